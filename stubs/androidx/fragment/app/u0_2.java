// Stand-in name: R8's short name of FragmentManager's static part (not a class the served library names).
package androidx.fragment.app;

/** R8's short name of FragmentManager's static part, as DispatchRunnable's kind 2 calls it. */
public final class u0_2 {
    private u0_2() {
    }

    public static boolean I(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }
}
