/*
 * Passes a dialog button click, with the dialog and the pressed button's index, straight to
 * LibraryManager.dismissDialog.
 */
package app.ixdarix;

import android.content.DialogInterface;

import ru.calvovel.android.shared.library.LibraryManager;

public final class LibraryDialogConfirmListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LibraryManager.dismissDialog(dialog, which);
    }
}
