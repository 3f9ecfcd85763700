/*
 * Captures one ReaderTextField call so Compose can replay it when the scope restarts. invoke
 * passes the text, change callback, modifier, label, enabled flag and both masks back in the same
 * order.
 */
package ru.calvovel.android.reader.uikit.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReaderTextFieldLambda implements Function2 {
    /**
     * Original change mask. invoke sets its lowest bit so the replayed call is recomposed, not
     * skipped.
     */
    public final int $$changedFlags;
    /**
     * Defaults mask, forwarded exactly as captured.
     */
    public final int $$defaultFlags;
    public final boolean $enabled;
    public final Function1 $onValueChange;
    public final String $label;
    public final Modifier $modifier;
    /**
     * Text captured at construction, so every replay passes this same string.
     */
    public final String $text;

    public ReaderTextFieldLambda(String text, Function1 onValueChange, Modifier modifier, String label, boolean enabled, int changedFlags, int defaultFlags) {
        this.$text = text;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$label = label;
        this.$enabled = enabled;
        this.$$changedFlags = changedFlags;
        this.$$defaultFlags = defaultFlags;
    }

    /**
     * The changed value handed in is unboxed and dropped, and only the captured masks are used.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        ReaderTextFieldKt.ReaderTextField(this.$text, this.$onValueChange, this.$modifier, this.$label, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1), this.$$defaultFlags);
        return Unit.INSTANCE;
    }
}
