package app.pelledor.coroutines;

/**
 * Declares no members, so implementing it adds no behaviour.
 */
public interface NoOpMarker {
}
