package work;

/**
 * Stand-in for an unnamed Play services internal component type (a return type only).
 */
public interface Component {
}
