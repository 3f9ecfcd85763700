/*
 * Restarts outlinedLitresButton with the full set of captured arguments: modifier, type, size,
 * icon, text, click handler, loader, enabled and loading flags, and a content slot. Compose calls
 * invoke with a Composer and a boxed Integer. The Integer is unboxed and discarded, and the stored
 * changed flags, with bit 0 forced, are passed instead. No default mask is kept, so every argument
 * is replayed exactly as stored.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LitresButtonFullContent implements Function2 {
    public final int $$changed;
    /**
     * A composable content slot taking a Composer and Integer flags. It is forwarded untouched,
     * after the loading flag.
     */
    public final Function2<? super Composer, ? super Integer, Unit> $content;
    public final boolean $enabled;
    public final Painter $icon;
    public final boolean $loading;
    public final ButtonLoader $loader;
    public final Function0<Unit> $onClick;
    /**
     * Holds the Modifier, which is passed first.
     */
    public final Modifier $this_outlinedLitresButton;
    /**
     * Holds the ButtonSize, which is passed third, after the type.
     */
    public final ButtonSize $this_outlinedLitresButton$delegate;
    public final String $text;
    public final ButtonType $type;

    public LitresButtonFullContent(Modifier modifier, ButtonType buttonType, ButtonSize buttonSize, Painter painter, String text, Function0<Unit> onClick, ButtonLoader buttonLoader, boolean enabled, boolean loading, Function2<? super Composer, ? super Integer, Unit> content, int changed) {
        this.$this_outlinedLitresButton = modifier;
        this.$type = buttonType;
        this.$this_outlinedLitresButton$delegate = buttonSize;
        this.$icon = painter;
        this.$text = text;
        this.$onClick = onClick;
        this.$loader = buttonLoader;
        this.$enabled = enabled;
        this.$loading = loading;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        ProvidableCompositionLocal<Color> localButtonBackground = LitresButtonKt.LocalButtonBackground;
        // Arguments follow constructor order. Reordering either list would hand values to the
        // wrong parameters, because several neighbours share a type, such as the two booleans.
        LitresButtonKt.outlinedLitresButton(this.$this_outlinedLitresButton, this.$type
                , this.$this_outlinedLitresButton$delegate, this.$icon, this.$text
                , this.$onClick, this.$loader, this.$enabled, this.$loading, this.$content
                , (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
