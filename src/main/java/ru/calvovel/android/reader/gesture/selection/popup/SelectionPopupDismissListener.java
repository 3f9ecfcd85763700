package ru.calvovel.android.reader.gesture.selection.popup;

import android.widget.PopupWindow;

/**
 * Marks the selection popup as no longer shown once it is dismissed.
 */
public final class SelectionPopupDismissListener implements PopupWindow.OnDismissListener {
    public final SelectionPopupVisibilityCallbackImpl callback;

    public SelectionPopupDismissListener(SelectionPopupVisibilityCallbackImpl callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss() {
        callback.popupShown = false;
    }
}
