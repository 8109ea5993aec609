package ya;

/** Stand-in for the task holder (an R8 name) of DispatchRunnable's default case. */
public final class b_2 {
    public Object a;
    public Object b;
}
