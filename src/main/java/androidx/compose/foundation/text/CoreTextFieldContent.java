/*
 * Composable content block of CoreTextField that builds the inner text-field composable and hands
 * it to the user's decoration box. When the runtime decides the block must run, all captured state
 * is packed into a CoreTextFieldLambda. That lambda is wrapped by rememberComposableLambda so one
 * lambda instance lives in the composition and is refreshed with new captures on each run, and it
 * is then passed to decorationBox. When nothing changed, the group is skipped and the previous
 * output stays in place. Trace start and end events bracket the work only while tracing is active.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CoreTextFieldContent implements Function2 {
    /**
     * Receives the inner text field as its content parameter and decides where it is placed. It is
     * the only captured value invoked directly here.
     */
    public final Function3 decorationBox;
    /**
     * This and the fields after it are not read here except to build CoreTextFieldLambda; they are
     * forwarded in the order that constructor expects.
     */
    public final LegacyTextFieldState state;
    public final TextStyle textStyle;
    public final int minLines;
    public final int maxLines;
    public final TextFieldScrollerPosition scrollerPosition;
    /**
     * Value shown in the field, paired with offsetMapping and visualTransformation inside the
     * inner lambda.
     */
    public final TextFieldValue value;
    public final VisualTransformation visualTransformation;
    public final Modifier outerModifier;
    public final Modifier focusModifier;
    public final Modifier scrollModifier;
    public final Modifier cursorModifier;
    public final BringIntoViewRequester bringIntoViewRequester;
    public final TextFieldSelectionManager selectionManager;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function1 onValueChange;
    public final OffsetMapping offsetMapping;
    public final Density density;

    /**
     * Pure field assignment; nothing is checked, so a null decorationBox fails only when invoke
     * reaches it.
     */
    public CoreTextFieldContent(Function3 decorationBox, LegacyTextFieldState state, TextStyle textStyle, int minLines, int maxLines, TextFieldScrollerPosition scrollerPosition,
                                TextFieldValue value, VisualTransformation visualTransformation, Modifier outerModifier, Modifier focusModifier, Modifier scrollModifier, Modifier cursorModifier,
                                BringIntoViewRequester bringIntoViewRequester, TextFieldSelectionManager selectionManager, boolean enabled, boolean readOnly, Function1 onValueChange, OffsetMapping offsetMapping, Density density) {
        this.decorationBox = decorationBox;
        this.state = state;
        this.textStyle = textStyle;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.scrollerPosition = scrollerPosition;
        this.value = value;
        this.visualTransformation = visualTransformation;
        this.outerModifier = outerModifier;
        this.focusModifier = focusModifier;
        this.scrollModifier = scrollModifier;
        this.cursorModifier = cursorModifier;
        this.bringIntoViewRequester = bringIntoViewRequester;
        this.selectionManager = selectionManager;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onValueChange = onValueChange;
        this.offsetMapping = offsetMapping;
        this.density = density;
    }

    @Override
    public final Object invoke(Object p1, Object value) {
        Composer composer = (Composer) p1;
        // The changed mask supplied by the runtime for this call; its low two bits drive the skip
        // decision below.
        int changed = ((Integer) value).intValue();
        // Runs the body unless the low two bits equal 2, which marks the parameters as unchanged;
        // bit 0 is passed as the force flag. For example, changed 3 gives (3 & 3) = 3, so the body
        // runs, while changed 2 with bit 0 clear lets the composer skip.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Reading the flag once avoids the cost of building trace events when no trace is
            // recording.
            boolean traceInProgress = ComposerKt.isTraceInProgress();

            if (traceInProgress) {
                // The key and the source-location string identify this group in a recorded trace.
                // A start must be paired with the traceEventEnd below.
                ComposerKt.traceEventStart(-814563849, changed, -1,
                        "androidx.compose.foundation.text.CoreTextField.<anonymous> (CoreTextField.kt:588)");
            }

            // Remembering by key and composer keeps one composable lambda across recompositions.
            // Each run swaps in a new CoreTextFieldLambda with the current captures, so readers of
            // the lambda see fresh values without getting a new instance.
            ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(
                -44346382, true,
                new CoreTextFieldLambda(
                        this.state,
                        this.textStyle,
                        this.minLines,
                        this.maxLines,
                        this.scrollerPosition,
                        this.value,
                        this.visualTransformation,
                        this.outerModifier,
                        this.focusModifier,
                        this.scrollModifier,
                        this.cursorModifier,
                        this.bringIntoViewRequester,
                        this.selectionManager,
                        this.enabled,
                        this.readOnly,
                        this.onValueChange,
                        this.offsetMapping,
                        this.density
                ), composer, 54
            );

            // The decoration box receives the inner lambda and a fixed changed mask; it is
            // expected to invoke the lambda wherever the editable text should appear.
            Function3 function3 = this.decorationBox;
            Integer i = 6;
            function3.invoke(lambda, composer, i);
            boolean traceInProgress2 = ComposerKt.isTraceInProgress();

            if (traceInProgress2) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the runtime allows skipping, this reuses the previously composed content of
            // this group instead of rebuilding the lambda or calling decorationBox.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
