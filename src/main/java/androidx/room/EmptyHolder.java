/*
 * Declares an empty final class with no fields or methods.
 */
package androidx.room;

public final class EmptyHolder {
}
