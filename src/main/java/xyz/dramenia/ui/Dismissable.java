/*
 * Single-method callback invoked on dismissal, taking no arguments and returning nothing.
 */
package xyz.dramenia.ui;

public interface Dismissable {

    void onDismiss();
}
