/*
 * Declares no methods or constants; implementing it adds no behavior.
 */
package app.pelledor.coroutines;

public interface MarkerInterfaceTwo {
}
