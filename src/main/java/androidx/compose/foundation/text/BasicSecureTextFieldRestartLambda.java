/*
 * Re-runs a BasicSecureTextField call when the Compose runtime restarts its scope. It holds every
 * argument of one call, that call's two changed-flag words and its default mask. Each invoke
 * passes them, with the Composer it receives, to the library method again. The int second argument
 * of invoke is unboxed but not used. Any failure of the reflective call reaches the caller as a
 * RuntimeException, and the result is always Unit.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * All state is set once in the constructor, so repeated restarts replay identical arguments.
 */
public final class BasicSecureTextFieldRestartLambda implements Function2 {
    public final InputTransformation $inputTransformation;
    public final TextFieldState $textFieldState;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final TextStyle $textStyle;
    public final KeyboardOptions $keyboardOptions;
    public final KeyboardActionHandler $keyboardActionHandler;
    public final Function2 $content;
    public final MutableInteractionSource $interactionSource;
    public final Brush $cursorBrush;
    public final TextFieldDecorator $decorator;
    public final int $lineLimit;
    public final char $mask;
    public final ScrollState $scrollState;
    /**
     * First changed-flag word of the original call; invoke sets bit 0 on it before handing it on.
     */
    public final int $$changed;
    /**
     * Second changed-flag word, forwarded without any extra bits.
     */
    public final int $$changed1;
    /**
     * Mask of the parameters the caller left at their defaults, forwarded unchanged.
     */
    public final int $$default;

    /**
     * The argument order here differs from the field declaration order; each value goes to the
     * field of the same role, and inputTransformation comes fifth, as in the library call.
     */
    public BasicSecureTextFieldRestartLambda(TextFieldState textFieldState, Modifier modifier, boolean enabled, boolean readOnly, InputTransformation inputTransformation, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, Function2 content, MutableInteractionSource mutableInteractionSource, Brush brush, TextFieldDecorator textFieldDecorator, int lineLimit, char mask, ScrollState scrollState, int changed, int changed1, int defaults) {
        this.$textFieldState = textFieldState;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$inputTransformation = inputTransformation;
        this.$textStyle = textStyle;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActionHandler = keyboardActionHandler;
        this.$content = content;
        this.$interactionSource = mutableInteractionSource;
        this.$cursorBrush = brush;
        this.$decorator = textFieldDecorator;
        this.$lineLimit = lineLimit;
        this.$mask = mask;
        this.$scrollState = scrollState;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Setting bit 0 forces the re-run call to execute instead of skipping. The second flags
        // word goes through updateChangedFlags without it, and the default mask is passed as is,
        // so defaulted parameters stay defaulted.
        // The library method's JVM name is mangled ("BasicSecureTextField-ltb6GB4"), which Java
        // source cannot name, so the same method is called by reflection.
        try {
            // The target is static, so the receiver is null. The parameter types must match the
            // library signature exactly, or getMethod throws NoSuchMethodException, which the last
            // catch wraps.
            BasicSecureTextFieldKt.class.getMethod("BasicSecureTextField-ltb6GB4", TextFieldState.class, Modifier.class,
                    boolean.class, boolean.class, InputTransformation.class, TextStyle.class, KeyboardOptions.class,
                    KeyboardActionHandler.class, Function2.class, MutableInteractionSource.class, Brush.class,
                    TextFieldDecorator.class, int.class, char.class, ScrollState.class, Composer.class, int.class, int.class,
                    int.class).invoke(null, this.$textFieldState, this.$modifier, this.$enabled, this.$readOnly, this.$inputTransformation, this.$textStyle, this.$keyboardOptions, this.$keyboardActionHandler, this.$content, this.$interactionSource, this.$cursorBrush, this.$decorator, this.$lineLimit, this.$mask, this.$scrollState, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Runtime exceptions thrown inside the composable are rethrown as themselves, so
            // callers see the same type as with a direct call.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            // Any other cause, such as an Error or a checked exception, is wrapped, and the
            // reflection wrapper itself is dropped.
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // Lookup or access failures, for example a method that is not found, also surface
            // unchecked.
            throw new RuntimeException(e);
        }
        // Function2 must return an object, and Unit marks that the call produced no value.
        return Unit.INSTANCE;
    }
}
