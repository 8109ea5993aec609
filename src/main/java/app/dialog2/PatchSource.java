package app.dialog2;

/** The flags that ImeDoneListener's type 1 (the rename dialog) reads, as R8 left the class's initialisation; it reads them only. */
public final class PatchSource {
    public static final int DEFAULT_FLAGS = 0;

    private PatchSource() {
    }
}
