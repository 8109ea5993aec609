package ab;

/** Stand-in for Firebase Performance's ApplicationProcessState (not served). */
public enum h_2 {
    FOREGROUND_BACKGROUND
}
