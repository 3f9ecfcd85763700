/*
 * Callback for reporting a dialog's outcome: success, or failure with a result code.
 */
package ru.calvovel.android.commons.baseui.dialogs;

public interface DialogResultManager {
    void showSuccess();
    void showFail(int resultCode);
}
