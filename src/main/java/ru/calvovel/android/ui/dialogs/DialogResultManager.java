/*
 * Callback for reporting a dialog's outcome: failure with an int error message, or success.
 */
package ru.calvovel.android.ui.dialogs;

public interface DialogResultManager {

    void showFail(int errorMessage);

    void showSuccess();
}
