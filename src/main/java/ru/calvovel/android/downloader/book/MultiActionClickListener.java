/*
 * Serves three unrelated dialog click actions through one listener, chosen by actionId; target is
 * cast to a different type in each branch, so the pair given to the constructor must match.
 */
package ru.calvovel.android.downloader.book;

import android.content.DialogInterface;

import java.util.Iterator;
import java.util.List;

import ru.calvovel.android.downloader.data.DownloadItem;
import ru.calvovel.android.player.shared.view.DialogOfferNewPlayerPosition;
import ru.calvovel.android.splash.SplashActivity;

public final class MultiActionClickListener implements DialogInterface.OnClickListener {
    // Selects the action: 0 - fail downloads, 1 - player position offer, other - splash screen
    public final int actionId;
    public final Object target;

    public MultiActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int actionId = this.actionId;
        Object target = this.target;
        switch (actionId) {
            case 0:
                // In this branch target must be a List of DownloadItem; another type makes the
                // cast throw.
                List list = (List) target;
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    // Each item is reported as failed with code 13, in list order.
                    LTBookDownloadManager.INSTANCE.notifyDownloadFail((DownloadItem) iterator.next(), 13);
                }
                // The dialog is dismissed only after every item has been reported.
                dialogInterface.dismiss();
                return;
            case 1:
                // The dialog and the pressed button index are passed on unchanged.
                DialogOfferNewPlayerPosition.onOfferButtonClick((DialogOfferNewPlayerPosition) target, dialogInterface, which);
                return;
            default:
                // Any actionId other than 0 or 1, for example 5, lands here, so target must then
                // be a SplashActivity.
                SplashActivity splashActivity = (SplashActivity) target;
                SplashActivity.Companion companion = SplashActivity.Companion;
                splashActivity.getSplashViewModel().onUpdateGoogleServicesFail();
                return;
        }
    }
}
