/*
 * Two display choices, Single and Multi, with no extra data.
 */
package xyz.dramenia.ui;

public enum ViewMode {
    Single,
    Multi;

}
