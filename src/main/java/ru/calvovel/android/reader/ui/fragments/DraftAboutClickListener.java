/*
 * Opens the draft info dialog on each click: it builds a new dialog with book type 1 and purchase
 * text made from the ToC fragment's start date, the stored context and the purchase kind, then
 * hands it to the shared dialog manager.
 */
package ru.calvovel.android.reader.ui.fragments;

import android.content.Context;
import android.view.View;

import ru.calvovel.android.ui.dialogs.DraftAboutDialog;
import ru.calvovel.android.ui.dialogs.LTDialogManager;

/** Shows the draft info dialog. */
public final class DraftAboutClickListener implements View.OnClickListener {

    public final ReaderTocListFragment fragment;
    public final Context context;
    public final int purchaseKind;

    public DraftAboutClickListener(ReaderTocListFragment fragment,
                                   Context context,
                                   int purchaseKind) {
        this.fragment = fragment;
        this.context = context;
        this.purchaseKind = purchaseKind;
    }

    @Override
    public void onClick(View view) {
        ReaderTocListFragment frag = this.fragment;
        DraftAboutDialog.Builder builder = DraftAboutDialog.newBuilder();
        builder.setBookType(1);
        // The start date is read from the fragment at click time, not at construction, so a value
        // set after this listener was created is still used.
        builder.setTextPurchase(frag.startDate, context, purchaseKind);
        LTDialogManager.getInstance().showDialog(builder.build());
    }
}
