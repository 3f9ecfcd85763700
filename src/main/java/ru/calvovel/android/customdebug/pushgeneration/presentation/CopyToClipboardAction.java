/*
 * Copies a fixed plain-text value to the system clipboard and then shows a short toast, wrapped as
 * a no-argument function so a UI click handler can run it later.
 */
package ru.calvovel.android.customdebug.pushgeneration.presentation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyToClipboardAction implements Function0 {
    public final Context $context;
    public final String $label;
    public final String $text;
    public final String $toastMessage;

    public CopyToClipboardAction(Context context, String label, String text, String toastMessage) {
        this.$context = context;
        this.$label = label;
        this.$text = text;
        this.$toastMessage = toastMessage;
    }

    @Override
    public final Object invoke() {
        Context context = this.$context;
        // ContextCompat.getSystemService returns null when the service is unavailable; the clip is
        // then skipped, but the toast below still shows.
        ClipboardManager clipboardManager = ContextCompat.getSystemService(context, ClipboardManager.class);
        ClipData newPlainText = ClipData.newPlainText(this.$label, this.$text);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, this.$toastMessage, 0).show();
        return Unit.INSTANCE;
    }
}
