// Stand-in for Firebase Crashlytics internals (CrashlyticsReport.Session, under its R8 name): Firebase is not
// served here.
package q9;

public abstract class q1_2 {
}
