package ab;

/** Stand-in for Firebase Performance's GaugeMetric (not served). */
public final class a0_2 {
}
