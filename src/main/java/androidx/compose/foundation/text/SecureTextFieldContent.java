/*
 * Composable body of a secure text field, called by the Compose runtime with a Composer and a
 * changed-flag word. It either skips, or builds the effective input transformation and renders a
 * single-line BasicTextField with the captured arguments. The secure flag and the controller only
 * decide whether a password transformation is appended. Every other captured value is passed
 * through unchanged. Trace start and end markers surround the work whenever tracing is active.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.InputTransformationKt;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SecureTextFieldContent implements Function2 {
    /**
     * Consulted only when secureEnabled is true, to get its password transformation.
     */
    public final SecureTextFieldController $controller;
    public final TextFieldDecorator $decorator;
    public final boolean $secureEnabled;
    public final TextFieldState $textFieldState;
    /**
     * Transformation supplied by the caller; it may be null.
     */
    public final InputTransformation $userTransformation;

    public SecureTextFieldContent(boolean secureEnabled, InputTransformation inputTransformation, SecureTextFieldController secureTextFieldController, TextFieldState textFieldState, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, Function2 content, MutableInteractionSource mutableInteractionSource, Brush brush, CodepointTransformation codepointTransformation, TextFieldDecorator textFieldDecorator, ScrollState scrollState) {
        this.$secureEnabled = secureEnabled;
        this.$userTransformation = inputTransformation;
        this.$controller = secureTextFieldController;
        this.$textFieldState = textFieldState;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$textStyle = textStyle;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActionHandler = keyboardActionHandler;
        this.$content = content;
        this.$interactionSource = mutableInteractionSource;
        this.$cursorBrush = brush;
        this.$codepointTransformation = codepointTransformation;
        this.$decorator = textFieldDecorator;
        this.$scrollState = scrollState;
    }

    /**
     * The fields from here down are set in the constructor above and reach BasicTextField
     * unchanged.
     */
    public final Modifier $modifier;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final TextStyle $textStyle;
    public final KeyboardOptions $keyboardOptions;
    public final KeyboardActionHandler $keyboardActionHandler;
    public final Function2 $content;
    public final MutableInteractionSource $interactionSource;
    public final Brush $cursorBrush;
    public final CodepointTransformation $codepointTransformation;
    public final ScrollState $scrollState;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // Skipping is allowed only when the low two bits of changed equal 2, as with changed = 2,
        // where bit 0 is also clear. Any other value, such as 0, 1 or 3, makes this block run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The key and label identify this lambda in composition traces, and each start is
                // matched by the end call below.
                ComposerKt.traceEventStart(135148049, changed, -1, "androidx.compose.foundation.text.BasicSecureTextField.<anonymous> (BasicSecureTextField.kt:192)");
            }
            boolean secureEnabled = this.$secureEnabled;
            InputTransformation transformation = this.$userTransformation;
            // With secure input on, the password transformation is chained after the user's one.
            if (secureEnabled) {
                InputTransformation passwordInputTransformation = this.$controller.getPasswordInputTransformation();
                // With no user transformation, the password one is used alone, and it may itself
                // be null. When both are present, the user one runs first and the password one
                // after it. A null password transformation leaves the user one as it is.
                if (transformation == null) {
                    transformation = passwordInputTransformation;
                } else if (passwordInputTransformation != null) {
                    transformation = InputTransformationKt.then(transformation, passwordInputTransformation);
                }
            }
            // Line limits are fixed to single line here, whatever the caller set, and the trailing
            // integer flag words are constants rather than derived from changed.
            BasicTextFieldKt.BasicTextField(this.$textFieldState, this.$modifier, this.$enabled, this.$readOnly, transformation, this.$textStyle, this.$keyboardOptions, this.$keyboardActionHandler, TextFieldLineLimits.SingleLine.INSTANCE, this.$content, this.$interactionSource, this.$cursorBrush, this.$codepointTransformation, null, this.$decorator, this.$scrollState, true, composer, 100663296, 1572864, 8192);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the output of the previous composition, so nothing here is rebuilt.
            composer.skipToGroupEnd();
        }
        // Unit is the Function2 result for a composable body.
        return Unit.INSTANCE;
    }
}
