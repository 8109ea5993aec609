package la;

/** Stand-in for a Firebase callable under R8's short name (not served): b computes its value. */
public interface q {
    Object b() throws Exception;
}
