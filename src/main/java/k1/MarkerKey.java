package k1;

/** A key compared by identity (CallbackLambda's case 4). */
public final class MarkerKey {
}
