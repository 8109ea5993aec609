package k1;

/** An entry with the marker it was stored under. */
public final class MarkerEntry {
    public final MarkerKey marker;

    public MarkerEntry(MarkerKey marker) {
        this.marker = marker;
    }
}
