package ab;

/** Stand-in for Firebase Performance's GaugeMetric.Builder (not served): g builds it. */
public abstract class x_2 {
    public abstract Object g();
}
