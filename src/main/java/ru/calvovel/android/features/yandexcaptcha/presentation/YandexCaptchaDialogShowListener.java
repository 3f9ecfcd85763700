/*
 * When the dialog is shown, its window is stretched to fill the screen in both directions. A
 * dialog without a window is left unchanged.
 */
package ru.calvovel.android.features.yandexcaptcha.presentation;

import android.content.DialogInterface;
import android.view.Window;

public final class YandexCaptchaDialogShowListener implements DialogInterface.OnShowListener {

    public final YandexCaptchaAlertDialog dialog;

    public YandexCaptchaDialogShowListener(YandexCaptchaAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int i = YandexCaptchaAlertDialog.$stable;
        Window window = this.dialog.getWindow();
        if (window != null) {
            // Passing -1 for both width and height is ViewGroup.LayoutParams.MATCH_PARENT.
            window.setLayout(-1, -1);
        }
    }
}
