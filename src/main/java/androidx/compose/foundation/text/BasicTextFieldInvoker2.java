/*
 * Replays a BasicTextField call for the String-valued overload, using the same store-then-replay
 * pattern as BasicTextFieldInvoker. Unlike that class it captures no maxLines, so the callee's
 * argument list is one shorter and keeps that overload's own handling of line limits. invoke takes
 * the Composer, forces the first changed mask, normalises both masks and forwards every stored
 * value in declaration order. The result is always Unit.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BasicTextFieldInvoker2 implements Function2 {
    /**
     * Plain text for the String overload; there is no selection state here, unlike the
     * TextFieldValue variant.
     */
    public final String text;
    /**
     * Callback for text edits; with this overload it receives Strings rather than TextFieldValue
     * instances.
     */
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    /**
     * Only the lower line bound is kept. No maxLines field exists, so the arguments after minLines
     * shift by one position compared with the other invoker.
     */
    public final int minLines;
    public final VisualTransformation visualTransformation;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final Function3 decorationBox;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Forwarded unchanged; together with the two changed masks it must describe this overload's
     * parameter list, not the TextFieldValue one.
     */
    public final int defaults;

    /**
     * Arguments are stored as given. The constructor parameter value lands in the field text, so
     * callers pass the String first.
     */
    public BasicTextFieldInvoker2(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
                                  TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int minLines,
                                  VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource customInteractionSource, Brush brush,
                                  Function3 decorationBox, int changed, int changed1, int defaults) {
        this.text = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = customInteractionSource;
        this.cursorBrush = brush;
        this.decorationBox = decorationBox;
        this.changedFlags = changed;
        this.changedFlags2 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object value) {
        // The cast to Composer is the only type check; an Integer other than the expected one is
        // unboxed and ignored.
        Composer composer = (Composer) p1;
        ((Integer) value).intValue();
        // unused read of a BasicTextFieldKt static field
        int basicTextFieldValue = BasicTextFieldKt.b;
        // OR-ing 1 forces this replay to execute even if the runtime would otherwise consider the
        // arguments unchanged; updateChangedFlags then normalises the remaining bits.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Left unforced, because only the first mask carries the force bit.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        String s = this.text;
        Function1 function = this.onValueChange;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        boolean readOnly = this.readOnly;
        TextStyle textStyle = this.textStyle;
        KeyboardOptions keyboardOptions = this.keyboardOptions;
        KeyboardActions keyboardActions = this.keyboardActions;
        boolean singleLine = this.singleLine;
        int minLines = this.minLines;
        VisualTransformation transform = this.visualTransformation;
        Function1 onTextLayout = this.onTextLayout;
        MutableInteractionSource customInteractionSource = this.interactionSource;
        // Resolves to the String overload because s is a String and no maxLines argument is
        // present; adding one would select or require a different signature.
        BasicTextFieldKt.BasicTextField(
                s, function, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine,
                minLines, transform, onTextLayout, customInteractionSource, this.cursorBrush, this.decorationBox,
                composer, changed, changed1, this.defaults
        );
        // Kotlin function types returning Unit must return Unit.INSTANCE from invoke.
        return Unit.INSTANCE;
    }
}
