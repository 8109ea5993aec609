/*
 * Declares an empty interface that carries no members and no behavior.
 */
package app.pelledor.coroutines;

public interface ActionDestination {
}
