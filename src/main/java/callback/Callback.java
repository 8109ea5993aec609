package callback;

/** The callback AppHelpers' dispatch takes. */
public interface Callback {
}
