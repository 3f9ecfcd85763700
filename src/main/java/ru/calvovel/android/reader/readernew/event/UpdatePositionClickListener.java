/*
 * Dialog click listener that moves the reader to the position carried by a
 * ShowUpdatePositionDialog event, then can also hide the interface.
 */
package ru.calvovel.android.reader.readernew.event;

import android.content.DialogInterface;

import ru.calvovel.android.core.models.reader.BookPosition;
import ru.calvovel.android.reader.readernew.contract.ReaderBridge;
import ru.calvovel.android.reader.readernew.contract.ReaderEvent;

public final class UpdatePositionClickListener implements DialogInterface.OnClickListener {
    public final ReaderEventRouter router;
    public final ReaderEvent.ShowUpdatePositionDialog dialogEvent;
    public final boolean hideInterface;

    public UpdatePositionClickListener(ReaderEventRouter router, ReaderEvent.ShowUpdatePositionDialog dialogEvent, boolean hideInterface) {
        this.router = router;
        this.dialogEvent = dialogEvent;
        this.hideInterface = hideInterface;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ReaderEventRouter currentRouter = this.router;
        ReaderBridge readerBridge = currentRouter.getBridge();
        BookPosition bookPosition = this.dialogEvent.getBookPosition();
        // A missing book position is not skipped: navigateToPointer is still called, with a null
        // pointer.
        readerBridge.navigateToPointer(bookPosition != null ? bookPosition.getPointer() : null);
        // Hiding happens after navigation, and the bridge is fetched from the router again rather
        // than reusing readerBridge.
        if (hideInterface) {
            currentRouter.getBridge().hideInterface();
        }
    }
}
