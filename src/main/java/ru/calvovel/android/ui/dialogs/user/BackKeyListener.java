package ru.calvovel.android.ui.dialogs.user;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Read-free sign-up dialog: swallows the back key, so the countdown close button is the only way
 * out (as the read-free ads dialog does).
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
