/*
 * Click listener for a skip dialog button: it dismisses the given AlertDialog and then tells the
 * fragment's presenter to apply the skip.
 */
package ru.calvovel.android.belverex.fragments.subscription;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class SkipDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final BelverexFragment fragment;

    public SkipDialogClickListener(AlertDialog alertDialog, BelverexFragment belverexFragment) {
        this.dialog = alertDialog;
        this.fragment = belverexFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BelverexFragment.Companion companion = BelverexFragment.Companion;
        // Dismissal comes before the presenter call, so the dialog is already closed even if
        // onApplySkipClick throws.
        this.dialog.dismiss();
        this.fragment.getPresenter().onApplySkipClick();
    }
}
