package k1;

/** The coroutines library's job under the name its callers use. */
public interface Cancellable extends kotlinx.coroutines.Job {
}
