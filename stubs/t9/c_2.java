package t9;

/** Stand-in for Crashlytics' ReportQueue (no Firebase artifact is served): h is its transport. */
public final class c_2 {
    public q4.q h;
}
