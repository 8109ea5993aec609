package app.model;

/**
 * The state of the Pro purchase check; its subclasses are the states (ProStatus when known).
 */
public abstract class ProResult {
}
