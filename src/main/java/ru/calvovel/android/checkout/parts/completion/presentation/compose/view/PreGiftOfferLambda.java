/*
 * Restart callback that Compose invokes to recompose the pre-gift section of the fourth-book offer
 * inside a column. It reuses the column scope, pre-gift model and click handler captured from the
 * original call, together with the stored change flags with the lowest bit set. The Integer passed
 * by Compose is unboxed but ignored.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.compose.view;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.parts.completion.presentation.model.FourthBookOfferUiModel;

public final class PreGiftOfferLambda implements Function2 {
    public final ColumnScope columnScope;
    public final FourthBookOfferUiModel.PreGift preGift;
    public final Function0 onClick;
    public final int changed;

    /**
     * Fields are stored typed, so type mismatches show up where the lambda is built and not when
     * Compose calls it.
     */
    public PreGiftOfferLambda(ColumnScope columnScope, FourthBookOfferUiModel.PreGift preGift, Function0 onClick, int changed) {
        this.columnScope = columnScope;
        this.preGift = preGift;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // No default-argument mask is passed because this view takes only the scope, model,
        // handler and flags.
        FourBookOfferViewKt.FourBookOfferPreGiftView(
                this.columnScope, this.preGift, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
