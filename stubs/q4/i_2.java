package q4;

/** Stand-in for datatransport's TransportContext (not served): c gives it with another priority. */
public abstract class i_2 {
    public abstract i_2 c(n4.c_2 priority);
}
