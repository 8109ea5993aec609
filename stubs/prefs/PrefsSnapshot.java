// Stand-in for the Firebase Sessions settings snapshot that SessionSettingsStore caches: Firebase is
// not served here. Nothing reads its members.
package prefs;

public final class PrefsSnapshot {
}
