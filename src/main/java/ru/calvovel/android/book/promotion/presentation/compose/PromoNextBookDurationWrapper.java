/*
 * Stores the arguments of one PromoNextBookDuration call, which are the timestamp, day count,
 * expiry state and locale. invoke replays that call with the composer it is given and returns
 * Unit.
 */
package ru.calvovel.android.book.promotion.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-runs PromoNextBookDuration on recomposition.
public final class PromoNextBookDurationWrapper implements Function2 {
    public final long timestampMillis;
    public final int days;
    public final boolean isExpired;
    public final Locale locale;
    public final int changedFlags;

    public PromoNextBookDurationWrapper(long timestampMillis, int days, boolean isExpired, Locale locale, int changedFlags) {
        this.timestampMillis = timestampMillis;
        this.days = days;
        this.isExpired = isExpired;
        this.locale = locale;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The second invoke argument is unboxed and discarded. Only the stored flags reach the
        // replayed call, with the lowest bit set and run through updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        PromoNextBookViewKt.PromoNextBookDuration(timestampMillis, days, isExpired, locale, $composer, changed);
        return Unit.INSTANCE;
    }
}
