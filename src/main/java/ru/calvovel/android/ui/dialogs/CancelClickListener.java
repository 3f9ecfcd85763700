/*
 * Turns a dialog button click into an OnCancelListener call, passing the clicked dialog along and
 * ignoring which button was pressed.
 */
package ru.calvovel.android.ui.dialogs;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final DialogInterface.OnCancelListener listener;

    public CancelClickListener(DialogInterface.OnCancelListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		listener.onCancel(dialog);
	}
}
