/*
 * Runnable counterpart of LoadingErrorCloseAction: run shows the book loading error dialog with a
 * callback bound to the activity's finish().
 */
package ru.calvovel.android.reader.readernew;

import ru.calvovel.android.reader.readernew.dialog.ReaderActivityDialogsKt;

public final class LoadingErrorCloseRunnable implements Runnable {
    public final NewAdsReaderViewActivity activity;

    public LoadingErrorCloseRunnable(NewAdsReaderViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ReaderActivityDialogsKt.showBookLoadingErrorAndClose(this.activity,
                new NewAdsReaderViewActivityOnCreateClosure10x1(0, this.activity, NewAdsReaderViewActivity.class,
                        "finish", "finish()V", 0));
    }
}
