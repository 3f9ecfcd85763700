/*
 * A no-argument callback that reports confirmation of the captured book id to the draft-download
 * view model, then runs the captured dismiss callback.
 */
package ru.calvovel.android.fb3reader.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmClickAction implements Function0 {
    public final long $bookId;
    public final Function0 $onDismiss;
    public final DownloadNewDraftFileViewModel $viewModel;

    public ConfirmClickAction(DownloadNewDraftFileViewModel viewModel, long bookId, Function0 onDismiss) {
        this.$viewModel = viewModel;
        this.$bookId = bookId;
        this.$onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The view model is told first, so the confirmation is handled before the dismiss callback
        // runs.
        this.$viewModel.onConfirmClick(this.$bookId);
        this.$onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
