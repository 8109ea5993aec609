package n4;

/** Stand-in for datatransport's Priority (not served). */
public enum c_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
