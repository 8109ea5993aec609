package s2;

/**
 * Stand-in for WorkManager's ConstraintController (internal there) under R8's short names: d is the
 * current value, e the callback, d(e, d) updates it.
 */
public abstract class b_2 {
    public Object d;
    public Object e;

    public abstract void d(Object callback, Object currentValue);
}
