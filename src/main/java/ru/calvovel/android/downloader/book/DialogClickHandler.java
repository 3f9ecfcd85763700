/*
 * Dialog click listener whose behaviour is chosen by an action code given at construction, and the
 * expected type of the target object depends on that code.
 */
package ru.calvovel.android.downloader.book;

import android.content.DialogInterface;

import java.util.List;

import ru.calvovel.android.downloader.data.DownloadItem;
import ru.calvovel.android.splash.SplashActivity;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Action 0 expects the target to be a list of DownloadItem and reports each item as failed
        // with code 13 before dismissing; any other action expects a SplashActivity and calls
        // onUpdateGoogleServicesFail on its splash view model, leaving the dialog open.
        switch (this.action) {
            case 0:
                for (DownloadItem downloadItem : (List<DownloadItem>) this.target) {
                    LTBookDownloadManager.INSTANCE.notifyDownloadFail(downloadItem, 13);
                }
                dialogInterface.dismiss();
                return;
            default:
                SplashActivity.Companion companion = SplashActivity.Companion;
                ((SplashActivity) this.target).getSplashViewModel().onUpdateGoogleServicesFail();
                return;
        }
    }
}
