/*
 * Captures a timestamp, a locale and changed flags. On each invoke it calls PromoNextBookDate with
 * them and the supplied composer, then returns Unit.
 */
package ru.calvovel.android.book.promotion.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-runs PromoNextBookDate on recomposition.
public final class PromoNextBookLocaleWrapper implements Function2 {
    public final long timestampMillis;
    public final Locale locale;
    public final int changedFlags;

    public PromoNextBookLocaleWrapper(long timestampMillis, Locale locale, int changedFlags) {
        this.timestampMillis = timestampMillis;
        this.locale = locale;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags passed to invoke are unboxed but unused. The flags captured at construction
        // are passed on instead, with the lowest bit set and adjusted by updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        PromoNextBookViewKt.PromoNextBookDate(timestampMillis, locale, $composer, changed);
        return Unit.INSTANCE;
    }
}
