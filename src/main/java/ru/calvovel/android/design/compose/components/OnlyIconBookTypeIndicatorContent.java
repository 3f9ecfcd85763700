/*
 * Restarts typeWithOnlyIcon for a BookTypeUiModel.OnlyIcon, passing the stored background and text
 * colors exactly as captured. The Integer argument of invoke is unboxed and discarded. The target
 * takes a single changed-flags word, so no default mask is held.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.models.BookTypeUiModel;

public final class OnlyIconBookTypeIndicatorContent implements Function2 {
    public final int $$changed;
    public final long $backgroundColor;
    public final BookTypeUiModel.OnlyIcon $model;
    public final long $textColor;

    public OnlyIconBookTypeIndicatorContent(BookTypeUiModel.OnlyIcon model, long backgroundColor, long textColor, int changed) {
        this.$model = model;
        this.$backgroundColor = backgroundColor;
        this.$textColor = textColor;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        // Bit 0 is OR-ed in so the restarted indicator executes instead of being skipped.
        BookTypeIndicatorKt.typeWithOnlyIcon(this.$model, this.$backgroundColor
                , this.$textColor, (Composer) composerArg
                , RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
