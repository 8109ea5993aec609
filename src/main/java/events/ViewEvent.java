package events;

/** The event type SharedUtils' onEvent takes. */
public interface ViewEvent {
}
