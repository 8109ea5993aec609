package ya;

/** Stand-in for the Firebase internal target (an R8 name) of DispatchRunnable's default case: e takes a task's two values. */
public interface f_2 {
    void e(Object first, Object second);
}
