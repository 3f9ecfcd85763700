/*
 * Class with no fields, methods or behaviour of its own; it only serves as a type.
 */
package xyz.dramenia.ui;

public final class EmptyHolder {
}
