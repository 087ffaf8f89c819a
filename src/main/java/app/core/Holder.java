/*
 * Declares an empty final class with no fields or behavior.
 */
package app.core;

public final class Holder {
}
