package common;

/**
 * Stand-in for an unnamed Play services internal type (a return type only).
 */
public interface Platform {
}
