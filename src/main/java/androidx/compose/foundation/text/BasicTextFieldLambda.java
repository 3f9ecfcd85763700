/*
 * Re-runs BasicTextFieldKt.BasicTextField with every argument captured when the object was built,
 * as a Function2 that takes a Composer and an Integer. The constructor stores each parameter in a
 * final field, and invoke copies them back out and passes them in the same order, adding the
 * Composer from its first argument. The call's flags come only from the three stored int words.
 * The Integer second argument is cast and unboxed but its value is never forwarded.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BasicTextFieldLambda implements Function2 {
    public final TextFieldState state;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final InputTransformation inputTransformation;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler keyboardActionHandler;
    public final TextFieldLineLimits lineLimits;
    public final Function2 decorator;
    public final MutableInteractionSource interactionSource;
    public final Brush brush;
    public final OutputTransformation outputTransformation;
    public final TextFieldDecorator textFieldDecorator;
    public final ScrollState scrollState;
    /**
     * Raw first flag word as the caller supplied it. invoke ORs in 1 and runs it through
     * updateChangedFlags on every call, so each invoke passes the same derived value.
     */
    public final int changed;
    /**
     * Second flag word. It goes through updateChangedFlags but gets no extra bit.
     */
    public final int changed1;
    /**
     * Third int word. It is passed to BasicTextField exactly as stored and never goes through
     * updateChangedFlags.
     */
    public final int changed2;

    /**
     * Parameters are stored in the order BasicTextField takes them, and invoke relies on that
     * order. The Function2 parameter lands in decorator, which is a separate field from the
     * TextFieldDecorator held in textFieldDecorator.
     */
    public BasicTextFieldLambda(TextFieldState textFieldState, Modifier modifier, boolean enabled, boolean readOnly, InputTransformation inputTransformation, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, TextFieldLineLimits textFieldLineLimits, Function2 function2, MutableInteractionSource mutableInteractionSource, Brush brush, OutputTransformation outputTransformation, TextFieldDecorator textFieldDecorator, ScrollState scrollState, int changed, int changed1, int changed2) {
        this.state = textFieldState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.inputTransformation = inputTransformation;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.lineLimits = textFieldLineLimits;
        this.decorator = function2;
        this.interactionSource = mutableInteractionSource;
        this.brush = brush;
        this.outputTransformation = outputTransformation;
        this.textFieldDecorator = textFieldDecorator;
        this.scrollState = scrollState;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int basicTextFieldValue = BasicTextFieldKt.b;
        // Bit 0 of the first word is always set before conversion. The Compose runtime reads that
        // bit as a request to run the body rather than skip it. For example, a stored 6 (0b0110)
        // becomes 7 (0b0111) and is then mapped by updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Only the first word gets the extra bit; this one is converted as stored.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        TextFieldState textFieldState = this.state;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        boolean readOnly = this.readOnly;
        InputTransformation inputTransformation = this.inputTransformation;
        TextStyle textStyle = this.textStyle;
        KeyboardOptions keyboardOptions = this.keyboardOptions;
        KeyboardActionHandler keyboardActionHandler = this.keyboardActionHandler;
        TextFieldLineLimits textFieldLineLimits = this.lineLimits;
        Function2 function2 = this.decorator;
        MutableInteractionSource mutableInteractionSource = this.interactionSource;
        Brush brush = this.brush;
        OutputTransformation outputTransformation = this.outputTransformation;
        TextFieldDecorator textFieldDecorator = this.textFieldDecorator;
        ScrollState scrollState = this.scrollState;
        int changed2 = this.changed2;
        // The Composer sits after scrollState and before the three flag words. Adding, removing or
        // reordering a captured value means changing the constructor, the fields and this call
        // together.
        BasicTextFieldKt.BasicTextField(textFieldState, modifier, enabled, readOnly, inputTransformation, textStyle, keyboardOptions, keyboardActionHandler, textFieldLineLimits, function2, mutableInteractionSource, brush, outputTransformation, textFieldDecorator, scrollState, composer, updateChangedFlags, updateChangedFlags2, changed2);
        return Unit.INSTANCE;
    }
}
