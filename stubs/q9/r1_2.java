// Stand-in for Firebase Crashlytics internals (CrashlyticsReport, under its R8 name): Firebase is not
// served here.
package q9;

public abstract class r1_2 {
}
