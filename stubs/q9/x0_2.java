// Stand-in for Firebase Crashlytics internals (CrashlyticsReport.ApplicationExitInfo, under its R8 name): Firebase is not
// served here.
package q9;

public abstract class x0_2 {
}
