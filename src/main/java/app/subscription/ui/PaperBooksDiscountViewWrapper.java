/*
 * Restart lambda that redraws the paper-books discount view from the callback, long value and flag
 * masks captured when the scope was created. Each invoke casts the composer, checks that the
 * second argument is an Integer, and calls the view with the stored values.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.common.presentation.compose.view.PaperBooksDiscountViewKt;

public final class PaperBooksDiscountViewWrapper implements Function2 {
    public final Function0 callback;
    public final int changedFlags;
    public final int defaultsFlags;
    /**
     * Passed through unchanged as the long argument of the view call.
     */
    public final long value;
    public PaperBooksDiscountViewWrapper(long value, int changedFlags, int defaultsFlags, Function0 callback) {
        this.callback = callback;
        this.value = value;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedInt) {
        Composer currentComposer;
        currentComposer = (Composer) composer;
        ((Integer) changedInt).intValue();
        // Bit 0 is set before the update so the restart counts as forced; defaultsFlags goes
        // through as is, keeping the record of which parameters took their defaults.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        PaperBooksDiscountViewKt.PaperBooksDiscountView_iJQMabo(this.callback, this.value, currentComposer, updateChangedFlags, this.defaultsFlags);
        return Unit.INSTANCE;
    }
}
