/*
 * Replays typeIconWithInnerText for a BookTypeUiModel.IconWithInnerText with the captured
 * background and text colors whenever Compose restarts that scope. invoke unboxes its Integer
 * argument but does not use it. The call takes only one changed-flags word, so there is no default
 * mask to keep.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.models.BookTypeUiModel;

public final class IconWithInnerTextBookTypeIndicatorContent implements Function2 {
    public final int $$changed;
    public final long $backgroundColor;
    public final BookTypeUiModel.IconWithInnerText $model;
    public final long $textColor;

    public IconWithInnerTextBookTypeIndicatorContent(BookTypeUiModel.IconWithInnerText model, long backgroundColor, long textColor, int changed) {
        this.$model = model;
        this.$backgroundColor = backgroundColor;
        this.$textColor = textColor;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        // Passes the stored flags through updateChangedFlags with the force bit set, so this
        // re-execution is never skipped.
        BookTypeIndicatorKt.typeIconWithInnerText(this.$model, this.$backgroundColor
                , this.$textColor, (Composer) composerArg
                , RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
