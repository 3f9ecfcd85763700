/*
 * Captures the arguments of one bookOptionEreaderPromoArrow call so that, when invoked with a
 * Composer, it runs that composable again with the same colors, modifier and flags.
 */
package drawing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.book.options.presentation.ui.compose.BookOptionEreaderPromoLayoutKt;

public final class PromoLayoutContent implements Function2 {
    public final long startColor;
    public final long endColor;
    public final Modifier modifier;
    public final int changedFlags;

    public PromoLayoutContent(long startColor, long endColor, Modifier modifier, int changedFlags) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object obj, Object changed) {
        Composer composer2 = (Composer) obj;
        ((Integer) changed).intValue();
        // Sets bit 0 of the captured flags before normalizing them, so changedFlags 6 becomes 7
        // before updateChangedFlags runs.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BookOptionEreaderPromoLayoutKt.bookOptionEreaderPromoArrow(this.startColor, this.endColor, this.modifier, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
