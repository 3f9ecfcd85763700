/*
 * Holds every argument of one PromoNextBookColumn call so Compose can replay it. invoke casts the
 * composer it receives, then repeats the call with the stored scope, duration, visibility, enabled
 * state, click callback and locale, and returns Unit.
 */
package ru.calvovel.android.book.promotion.presentation.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-runs PromoNextBookColumn on recomposition.
public final class PromoNextBookColumnWrapper implements Function2 {
    public final ColumnScope scope;
    public final long durationMillis;
    public final boolean isVisible;
    public final boolean isEnabled;
    public final Function0 onClick;
    public final Locale locale;
    /**
     * These are the changed flags from the first call, reused on every replay in place of the
     * flags argument that invoke receives.
     */
    public final int changedFlags;

    public PromoNextBookColumnWrapper(ColumnScope scope, long durationMillis, boolean isVisible, boolean isEnabled, Function0 onClick, Locale locale, int changedFlags) {
        this.scope = scope;
        this.durationMillis = durationMillis;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.locale = locale;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming flags are unboxed and ignored. The stored flags get their lowest bit set
        // and pass through updateChangedFlags before the call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        PromoNextBookViewKt.PromoNextBookColumn(scope, durationMillis, isVisible, isEnabled, onClick, locale, $composer, changed);
        return Unit.INSTANCE;
    }
}
