/*
 * Repeats an UpsellScreen call with the book id, close callback, view model and analytics source
 * it stored, pairing them with the Composer handed to invoke. The second argument of invoke is not
 * read.
 */
package ru.calvovel.android.reader.upsale.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.analytic.SourceInternal;

public final class UpsellScreenContent implements Function2 {
    public final long bookId;
    public final int $$changed;
    public final Function0 onClose;
    public final SourceInternal source;
    public final UpsellViewModel viewModel;

    public UpsellScreenContent(long bookId, Function0 onClose, UpsellViewModel viewModel, SourceInternal source, int changed) {
        this.bookId = bookId;
        this.onClose = onClose;
        this.viewModel = viewModel;
        this.source = source;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // OR-ing with 1 sets bit 0 of the stored mask before updateChangedFlags adjusts it, so a
        // mask of 6 enters as 7.
        UpsellScreenKt.UpsellScreen(this.bookId, this.onClose, this.viewModel, this.source, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
