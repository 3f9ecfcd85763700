/*
 * Restarts buttonProgressIndicatorWithProgress for the ButtonType and float width captured at
 * construction. The boxed Integer passed to invoke is unboxed and thrown away. The stored changed
 * flags, with bit 0 set to force the re-run, go to the call. There is no default mask because the
 * target takes none.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LitresButtonTypeContent implements Function2 {
    public final int $$changed;
    public final ButtonType $type;
    public final float $width;

    public LitresButtonTypeContent(ButtonType buttonType, float width, int changed) {
        this.$type = buttonType;
        this.$width = width;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        ProvidableCompositionLocal<Color> localButtonBackground = LitresButtonKt.LocalButtonBackground;
        LitresButtonKt.buttonProgressIndicatorWithProgress(this.$type, this.$width
                , (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
