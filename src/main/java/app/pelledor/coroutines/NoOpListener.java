package app.pelledor.coroutines;

/**
 * Declares no methods, so implementers take on no obligations.
 */
public interface NoOpListener {
}
