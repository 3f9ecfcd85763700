/*
 * Dialog click listener that may hide the reader interface through the router's bridge.
 */
package ru.calvovel.android.reader.readernew.event;

import android.content.DialogInterface;

public final class HideInterfaceClickListener implements DialogInterface.OnClickListener {
    public final boolean hideInterface;
    public final ReaderEventRouter router;

    public HideInterfaceClickListener(ReaderEventRouter router, boolean hideInterface) {
        this.hideInterface = hideInterface;
        this.router = router;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Neither the dialog nor the button index is read, so every button using this listener
        // acts the same; false turns the click into a no-op.
        if (hideInterface) {
            router.getBridge().hideInterface();
        }
    }
}
