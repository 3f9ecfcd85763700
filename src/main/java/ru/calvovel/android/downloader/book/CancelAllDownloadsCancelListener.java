/*
 * Reacts to a dialog being cancelled by reporting every DownloadItem in the held list as a failed
 * download with code 13, then dismissing the dialog.
 */
package ru.calvovel.android.downloader.book;

import android.content.DialogInterface;

import java.util.Iterator;
import java.util.List;

import ru.calvovel.android.downloader.data.DownloadItem;

public final class CancelAllDownloadsCancelListener implements DialogInterface.OnCancelListener {
    public final List items;

    public CancelAllDownloadsCancelListener(List items) {
        this.items = items;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        List list = this.items;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Items go through the manager's failure path one at a time, in list order; a
            // non-DownloadItem element makes the cast throw.
            LTBookDownloadManager.INSTANCE.notifyDownloadFail((DownloadItem) iterator.next(), 13);
        }
        dialogInterface.dismiss();
    }
}
