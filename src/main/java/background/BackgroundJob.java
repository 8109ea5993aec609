package background;

/**
 * Work run in the background whose failures CrashLogHandler ignores (its kind 1); it carries no
 * members of its own.
 */
public interface BackgroundJob {
}
