/*
 * Wraps a required payload and a priority as an immutable value that is compared, hashed and
 * printed by both fields.
 */
package transport.events;

import com.google.android.datatransport.Priority;

public final class Event {

    public final Object payload;

    public final Priority priority;

    /**
     * Only the payload is checked for null. Priority is stored as given, yet equals and hashCode
     * call methods on it, so they need it to be non-null.
     */
    public Event(Object obj, Priority priority) {
        if (obj != null) {
            this.payload = obj;
            this.priority = priority;
        } else {
            throw new NullPointerException("Null payload");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof Event) {
            Event event = (Event) obj;
            if (!this.payload.equals(event.payload) || !this.priority.equals(event.priority)) {
                equal = false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.payload.hashCode() ^ 0xd5009d89) * 1000003 ^ this.priority.hashCode();
    }

    @Override
    public final String toString() {
        // code is always printed as null because the class has no such field.
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
