package events;

/** The type of AppUtils' static listener field. */
public interface Listener {
}
