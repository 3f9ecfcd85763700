/*
 * Recalls SequenceDetailInfoKt.InfoText with a held modifier, text and max-width function whenever
 * Compose invokes it. It carries two changed masks. The boxed Function2 invoke unwraps the Integer
 * into the int overload.
 */
package ru.calvovel.android.sequence.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SequenceDetailInfoContent implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final int $$changed1;
    public final String $text;
    public final Function1 $textMaxWidth;
    /**
     * The modifier given to the constructor, passed to InfoText as its first argument ahead of the
     * text.
     */
    public final Modifier $this_InfoText;

    public SequenceDetailInfoContent(String text, Modifier modifier, Function1 textMaxWidth, int changed, int changed1) {
        this.$text = text;
        this.$this_InfoText = modifier;
        this.$textMaxWidth = textMaxWidth;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    public final void invoke(Composer composer, int changed) {
        // The text and modifier come in as the constructor's first two arguments but go out in
        // swapped order. Only $$changed gets the low bit and updateChangedFlags, and $$changed1
        // passes through unchanged.
        SequenceDetailInfoKt.InfoText(this.$this_InfoText, this.$text, this.$textMaxWidth, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
