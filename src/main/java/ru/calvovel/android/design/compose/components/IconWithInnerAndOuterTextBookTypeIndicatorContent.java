/*
 * Restarts typeIconWithInnerAndOuterText for one BookTypeUiModel.IconWithInnerAndOuterText, using
 * the background and text colors captured at construction. invoke receives a Composer and an
 * Integer. The Integer is unboxed and dropped. No default mask is stored because the target takes
 * only a single changed-flags word.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.models.BookTypeUiModel;

public final class IconWithInnerAndOuterTextBookTypeIndicatorContent implements Function2 {
    public final int $$changed;
    public final long $backgroundColor;
    public final BookTypeUiModel.IconWithInnerAndOuterText $model;
    public final long $textColor;

    public IconWithInnerAndOuterTextBookTypeIndicatorContent(BookTypeUiModel.IconWithInnerAndOuterText model, long backgroundColor, long textColor, int changed) {
        this.$model = model;
        this.$backgroundColor = backgroundColor;
        this.$textColor = textColor;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        // Bit 0 is set on the stored flags so the replay is forced rather than skipped, and the
        // colors keep their constructor order.
        BookTypeIndicatorKt.typeIconWithInnerAndOuterText(this.$model, this.$backgroundColor
                , this.$textColor, (Composer) composerArg
                , RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
