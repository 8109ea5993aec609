/*
 * Empty interface declaring no methods, fields or constants of its own.
 */
package app.pelledor.coroutines;

public interface AssetFilterMarker {
}
