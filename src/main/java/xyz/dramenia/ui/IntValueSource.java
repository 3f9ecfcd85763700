/*
 * Supplies one int on demand; ParsedColorValue computes it from a colour string.
 */
package xyz.dramenia.ui;

public interface IntValueSource {
    int getIntValue();

}
