/*
 * Declares an empty interface that adds no methods to implementing types.
 */
package app.core;

public interface Marker {
}
