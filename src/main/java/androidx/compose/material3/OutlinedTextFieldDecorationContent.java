package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Decoration lambda for OutlinedTextField; it receives the inner text field and wraps it in the
 * outlined decoration box.
 */
public final class OutlinedTextFieldDecorationContent implements Function3 {
    public final TextFieldValue a;
    public final boolean b;
    public final boolean c;
    public final VisualTransformation d;
    public final MutableInteractionSource e;
    public final boolean f;
    public final Function2<Composer, Integer, Unit> g;
    public final Function2<Composer, Integer, Unit> h;
    public final Function2<Composer, Integer, Unit> i;
    public final Function2<Composer, Integer, Unit> j;
    public final Function2<Composer, Integer, Unit> k;
    public final Function2<Composer, Integer, Unit> l;
    public final Function2<Composer, Integer, Unit> m;
    public final TextFieldColors n;
    public final Shape o;

    public OutlinedTextFieldDecorationContent(MutableInteractionSource interactionSource, TextFieldColors colors, Shape shape, TextFieldValue textFieldValue, VisualTransformation visualTransformation, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean enabled, boolean singleLine, boolean isError) {
        this.a = textFieldValue;
        this.b = enabled;
        this.c = singleLine;
        this.d = visualTransformation;
        this.e = interactionSource;
        this.f = isError;
        this.g = label;
        this.h = placeholder;
        this.i = leadingIcon;
        this.j = trailingIcon;
        this.k = prefix;
        this.l = suffix;
        this.m = supportingText;
        this.n = colors;
        this.o = shape;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object innerTextFieldArg, Object composerArg, Object changedArg) {
        Function2 innerTextField = (Function2) innerTextFieldArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // If the caller gave no change state for innerTextField, it is worked out here: 4 means
        // changed and 2 means unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changedInstance(innerTextField) ? 4 : 2;
        }
        // The mask 19 covers the force bit and the innerTextField bits; the value 18 means
        // unchanged and not forced, so the body is skipped.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(674541106, changed, -1, "androidx.compose.material3.OutlinedTextField.<anonymous>.<anonymous> (OutlinedTextField.kt:606)");
            }
            // The field initialization effect comes from reading INSTANCE; the call also goes
            // through it.
            OutlinedTextFieldDefaults outlinedTextFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
            // Only the plain text is passed; the selection and composition of the TextFieldValue
            // are not used here.
            String text = this.a.getText();
            Shape shape = this.o;
            boolean enabled = this.b;
            boolean isError = this.f;
            MutableInteractionSource interactionSource = this.e;
            TextFieldColors colors = this.n;
            // Shifting left by 3 moves innerTextField's change bits into its argument slot; the
            // null leaves the content padding at its default; the container lambda captures
            // enabled, isError, interactionSource, colors and shape.
            outlinedTextFieldDefaults.DecorationBox(text, innerTextField, enabled, this.c, this.d, interactionSource, isError, this.g, this.h, this.i, this.j, this.k, this.l, this.m, colors, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1409265477, true, new jf(enabled, isError, interactionSource, colors, shape), composer, 54), composer, (changed << 3) & 112, 14155776, 32768);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The group must still be closed when its body is skipped.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
