package gf;

/** A logger, as the timeout plugin holds it. */
public interface Logger {
}
