/*
 * Shows a library's block reason in a cancelable Material alert dialog with a single OK button
 * when the "why blocked" text is tapped. The dialog gets the E-ink background before it is shown,
 * and after showing, its message view is switched to link movement so the links built into the
 * reason text can be tapped.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.design.dialog.DialogEinkKt;

import app.booklist.ui.DialogOkClickListener;

public final class BlockedReasonClickListener implements View.OnClickListener {

    public final LibrariesRecyclerAdapter adapter;

    public final SpannableString reasonText;

    public BlockedReasonClickListener(LibrariesRecyclerAdapter librariesRecyclerAdapter, SpannableString spannableString) {
        this.adapter = librariesRecyclerAdapter;
        this.reasonText = spannableString;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.adapter.context;
        // Without a context nothing is shown and the tap is ignored.
        if (context != null) {
            AlertDialog dialog = new MaterialAlertDialogBuilder(context, R.style.DialogStyle).setCancelable(true).setPositiveButton(R.string.reader_label_ok, new DialogOkClickListener(1)).setTitle(R.string.library_blocked_dialog_title).setMessage(this.reasonText).create();
            DialogEinkKt.applyEinkBackground(dialog);
            dialog.show();
            // Looked up after show(), once the dialog's content views have been created; before
            // that the lookup can return null.
            TextView textView = (TextView) dialog.findViewById(android.R.id.message);
            if (textView != null) {
                // Without this movement method the link spans in the reason would render but not
                // respond to taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }
}
