// Stand-in for Firebase Crashlytics internals (CrashlyticsReport.FilesPayload, under its R8 name): Firebase is not
// served here.
package q9;

public abstract class a1_2 {
}
