/*
 * Re-runs BookItem for one captured DiscountedBookUiModel. It uses the Composer passed in and the
 * mask saved at construction, not the one received.
 */
package ru.calvovel.android.features.brivito.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PpdDiscountedBookLambda implements Function2 {
    public final DiscountedBookUiModel book;
    public final int changedFlags;

    public PpdDiscountedBookLambda(DiscountedBookUiModel book, int changedFlags) {
        this.book = book;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        ((Integer) changedArgument).intValue();
        // This is reached only once the mask argument has passed the Integer cast; a non-Integer
        // throws ClassCastException first. The saved mask with bit 0 set takes its place.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BriviToLayoutsKt.BookItem(this.book, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
