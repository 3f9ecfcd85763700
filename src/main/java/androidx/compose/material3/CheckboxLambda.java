/*
 * Holds one set of checkbox arguments and, when called with a Composer, makes the
 * CheckboxKt.Checkbox call again with them. The constructor only stores values. invoke derives a
 * fresh change mask from the stored one, makes the call and returns Unit. The Integer passed to
 * invoke is unboxed and ignored, so only the stored changedFlags decide the mask.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckboxLambda implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Stroke checkmarkStroke;
    public final Stroke boxOutlineStroke;
    public final Modifier modifier;
    public final boolean enabled;
    public final CheckboxColors colors;
    public final MutableInteractionSource interactionSource;
    /**
     * Change mask stored with the arguments. invoke never passes it on raw: it first sets the low
     * bit, then runs the result through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Passed to Checkbox unchanged as its last argument, after the derived mask.
     */
    public final int extraFlags;

    public CheckboxLambda(boolean checked, Function1 onCheckedChange, Stroke checkmarkStroke, Stroke boxOutlineStroke, Modifier modifier, boolean enabled, CheckboxColors colors, MutableInteractionSource interactionSource, int changedFlags, int extraFlags) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.checkmarkStroke = checkmarkStroke;
        this.boxOutlineStroke = boxOutlineStroke;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // reads CheckboxKt so its statics are initialised
        float unused = CheckboxKt.a;
        // Bit 0 is set first, so a stored mask of 6 (binary 110) becomes 7 (111) before
        // updateChangedFlags runs. A mask that is already odd is not changed by the OR.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CheckboxKt.Checkbox(this.checked, this.onCheckedChange, this.checkmarkStroke, this.boxOutlineStroke, this.modifier, this.enabled, this.colors, this.interactionSource, composer, updateChangedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
