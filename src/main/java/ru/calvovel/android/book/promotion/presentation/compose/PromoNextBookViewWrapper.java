/*
 * Keeps the UI model, active state, click callback, locale and both flag words from one
 * PromoNextBookView call. invoke repeats that call with the composer it is given and returns Unit.
 */
package ru.calvovel.android.book.promotion.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.book.promotion.presentation.model.PromoNextBookUiModel;

// Restart lambda that re-runs PromoNextBookView on recomposition.
public final class PromoNextBookViewWrapper implements Function2 {
    public final PromoNextBookUiModel uiModel;
    public final boolean isActive;
    public final Function0 onClick;
    public final Locale locale;
    public final int changedFlags;
    /**
     * This value is passed through unchanged as the last argument, unlike changedFlags, which is
     * adjusted before each replay.
     */
    public final int defaultFlags;

    public PromoNextBookViewWrapper(PromoNextBookUiModel uiModel, boolean isActive, Function0 onClick, Locale locale, int changedFlags, int defaultFlags) {
        this.uiModel = uiModel;
        this.isActive = isActive;
        this.onClick = onClick;
        this.locale = locale;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The argument invoke receives is unboxed and dropped. changedFlags, with its lowest bit
        // set, goes through updateChangedFlags instead.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        PromoNextBookViewKt.PromoNextBookView(uiModel, isActive, onClick, locale, $composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
