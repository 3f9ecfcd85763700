/*
 * Holds the arguments of a PromoBadge call so Compose can restart that composable by itself:
 * invoke replays the stored amount, count, flag and locale with the Composer it is given.
 */
package ru.calvovel.android.book.promotion.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PromoBadgeLambda implements Function2 {
    public final boolean flag;
    public final int changedFlags;
    public final long amount;
    public final Locale locale;
    public final int count;

    public PromoBadgeLambda(long amount, int count, boolean flag, Locale locale, int changedFlags) {
        this.amount = amount;
        this.count = count;
        this.flag = flag;
        this.locale = locale;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // Setting the lowest bit, e.g. 6 | 1 = 7, marks the restarted call as forced before
        // updateChangedFlags adjusts the stored parameter bits; the incoming changed value plays
        // no part.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PromoNextBookViewKt.PromoBadge(this.amount, this.count, this.flag, this.locale, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
