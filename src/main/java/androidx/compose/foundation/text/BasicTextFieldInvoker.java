/*
 * Holds every argument of one BasicTextField call that takes a TextFieldValue, and replays that
 * call when invoked with a Composer. The constructor stores the arguments unchanged. invoke
 * re-derives the two changed masks, forcing the first one, and passes everything in the callee's
 * exact parameter order. The Function2 (Composer, Int) shape lets the object be handed to the
 * runtime as a callback that re-runs the text field with the same inputs.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BasicTextFieldInvoker implements Function2 {
    /**
     * Text plus selection state, forwarded as the first argument; this overload keeps the
     * selection rather than only a String.
     */
    public final TextFieldValue value;
    /**
     * Receives each new TextFieldValue produced by editing; it is stored here only and called by
     * BasicTextField.
     */
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int minLines;
    public final int maxLines;
    public final VisualTransformation visualTransformation;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final Function3 decorationBox;
    /**
     * First changed mask from the original call; invoke ORs in bit 0 before normalising it.
     */
    public final int changedFlags;
    /**
     * Second changed mask, for parameters that do not fit in the first; it is normalised but never
     * forced.
     */
    public final int changedFlags2;
    /**
     * Default-parameter mask, passed through untouched so BasicTextField substitutes the same
     * defaults as in the original call.
     */
    public final int defaults;

    /**
     * Only assigns fields: nothing is validated or copied, so null or mutable arguments reach
     * BasicTextField exactly as given.
     */
    public BasicTextFieldInvoker(TextFieldValue textFieldValue, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
                                 TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine,
                                 int minLines, int maxLines, VisualTransformation transform, Function1 onTextLayout, MutableInteractionSource customInteractionSource,
                                 Brush brush, Function3 decorationBox, int changed, int changed1, int defaults) {
        this.value = textFieldValue;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.visualTransformation = transform;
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
        // A non-Composer first argument fails here with ClassCastException; the Integer argument
        // is only unboxed, and the masks come from the stored fields instead.
        Composer composer = (Composer) p1;
        ((Integer) value).intValue();
        // unused read of a BasicTextFieldKt static field
        int basicTextFieldValue = BasicTextFieldKt.b;
        // Setting bit 0 asks the runtime to run the body rather than skip it; for example, a
        // stored mask of 0b0110 becomes 0b0111 before updateChangedFlags normalises it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        TextFieldValue textFieldValue = this.value;
        Function1 function = this.onValueChange;
        Modifier modifier = this.modifier;
        final boolean enabled = this.enabled;
        final boolean readOnly = this.readOnly;
        final TextStyle textStyle = this.textStyle;
        KeyboardOptions keyboardOptions = this.keyboardOptions;
        KeyboardActions keyboardActions = this.keyboardActions;
        final boolean singleLine = this.singleLine;
        final int minLines = this.minLines;
        final int maxLines = this.maxLines;
        final VisualTransformation transform = this.visualTransformation;
        final Function1 onTextLayout = this.onTextLayout;
        final MutableInteractionSource customInteractionSource = this.interactionSource;
        // The order must match this BasicTextField overload exactly, with the Composer after
        // decorationBox and then changed, changed1 and defaults. Swapping the two masks would
        // misreport which arguments changed.
        BasicTextFieldKt.BasicTextField(
                textFieldValue, function, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine,
                minLines, maxLines, transform, onTextLayout, customInteractionSource, this.cursorBrush, this.decorationBox,
                composer, changed, changed1, this.defaults
        );
        // Unit is returned because the Kotlin function type this object implements returns Unit.
        return Unit.INSTANCE;
    }
}
