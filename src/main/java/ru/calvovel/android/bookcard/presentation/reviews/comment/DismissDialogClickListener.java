/*
 * Closes the dialog on any button press, whichever button it was.
 */
package ru.calvovel.android.bookcard.presentation.reviews.comment;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int it) {
    dialog.dismiss();
  }
}
