/*
 * Holds every slot and setting of a text field layout (inner field, placeholder, label, icons,
 * prefix, suffix, supporting text, container and padding). When invoked with a Composer, it calls
 * TextFieldKt.TextFieldLayout with them. invoke ignores its Integer argument and converts both
 * stored flag words before the call. Both words pass through updateChangedFlags, but only the
 * first has its low bit set.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldLambda implements Function2 {
    public final Modifier modifier;
    public final Function2 innerTextField;
    public final Function2 placeholder;
    /**
     * The label is the only three-parameter function; the other slots take two. All of them are
     * forwarded without being called here.
     */
    public final Function3 label;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final boolean singleLine;
    public final TextFieldLabelPosition labelPosition;
    /**
     * The producer is passed on as an object; this class never reads its value.
     */
    public final FloatProducer labelProgress;
    public final Function2 supportingText;
    public final Function2 container;
    public final PaddingValues contentPadding;
    /**
     * First flag word. It gets bit 0 set, so a stored 12 becomes 13 before remapping.
     */
    public final int changedFlags;
    /**
     * Second flag word. It is remapped by updateChangedFlags without the OR, so a stored 12 goes
     * in as 12.
     */
    public final int extraFlags;

    public TextFieldLambda(Modifier modifier, Function2 innerTextField, Function2 placeholder, Function3 label, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, boolean singleLine, TextFieldLabelPosition labelPosition, FloatProducer labelProgress, Function2 supportingText, Function2 container, PaddingValues contentPadding, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.innerTextField = innerTextField;
        this.placeholder = placeholder;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.singleLine = singleLine;
        this.labelPosition = labelPosition;
        this.labelProgress = labelProgress;
        this.supportingText = supportingText;
        this.container = container;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // reads TextFieldKt so its statics are initialised
        float unused = TextFieldKt.a;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        // The argument order must match the constructor exactly. Many neighbouring fields share
        // the Function2 type, so a swap would compile and put content into the wrong slot.
        TextFieldKt.TextFieldLayout(this.modifier, this.innerTextField, this.placeholder, this.label, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.singleLine, this.labelPosition, this.labelProgress, this.supportingText, this.container, this.contentPadding, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
