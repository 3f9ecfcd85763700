/*
 * Stores the amount and locale given to PromoNextBook so Compose can re-invoke that composable
 * with the same inputs when its scope restarts, returning Unit as Kotlin's Function2 contract
 * requires.
 */
package ru.calvovel.android.book.promotion.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PromoNextBookLambda implements Function2 {
    public final long amount;
    public final int changedFlags;
    public final Locale locale;

    public PromoNextBookLambda(long amount, Locale locale, int changedFlags) {
        this.amount = amount;
        this.locale = locale;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // The captured flags, not the caller's changed argument, feed the call, with the low bit
        // forced on.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PromoNextBookViewKt.PromoNextBook(this.amount, this.locale, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
