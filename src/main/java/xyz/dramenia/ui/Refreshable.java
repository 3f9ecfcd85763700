/*
 * Single-method callback with no arguments, called to ask the implementer to refresh.
 */
package xyz.dramenia.ui;

public interface Refreshable {
    void onRefresh();
}
