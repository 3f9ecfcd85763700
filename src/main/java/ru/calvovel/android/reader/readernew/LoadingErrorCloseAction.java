/*
 * Shows the book loading error dialog when invoked as a Kotlin Function0, handing it a callback
 * bound to the activity's finish().
 */
package ru.calvovel.android.reader.readernew;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.dialog.ReaderActivityDialogsKt;

public final class LoadingErrorCloseAction implements Function0<Unit> {
    public final NewAdsReaderViewActivity activity;

    public LoadingErrorCloseAction(NewAdsReaderViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        ReaderActivityDialogsKt.showBookLoadingErrorAndClose(this.activity,
                new NewAdsReaderViewActivityOnCreateClosure6x1(0, this.activity, NewAdsReaderViewActivity.class,
                        "finish", "finish()V", 0));
        // A Function0<Unit> must return Unit.INSTANCE as its no-value result.
        return Unit.INSTANCE;
    }
}
