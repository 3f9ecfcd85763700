package ru.calvovel.android.adultdialog.presentation;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Returning true marks every key event as handled, Back included, so the dialog stays until a
 * button choice.
 */
public final class BlockingKeyListener implements DialogInterface.OnKeyListener {
        @Override
        public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // consume every key event so the dialog cannot be dismissed with keys
            return true;
        }
    }
