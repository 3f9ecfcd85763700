/*
 * Composable content for the negative button of a confirm dialog. It draws a text button that
 * carries a test tag, calls the stored click callback, and builds its label content from the
 * stored text. The usual skip check and optional tracing wrap the body.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ConfirmDialogNegativeButtonLambda implements Function2 {
    public final Function0 onClick;
    public final String text;

    public ConfirmDialogNegativeButtonLambda(String text, Function0 onClick) {
        this.onClick = onClick;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int changed2 = ((Integer) changed).intValue();
        // When the low two bits of the changed mask equal 2, meaning no argument changed, and
        // skipping is allowed, the composer skips the body and jumps to the group end.
        if (c.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1741452289, changed2, -1, "ru.calvovel.android.design.compose.components.ConfirmAutoBookmarkView.<anonymous> (ConfirmAutoBookmarkView.kt:58)");
            }
            // testTag exposes this exact string to Compose UI test finders, so the value must stay
            // stable for them to match the button.
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "CONFIRM_AUTO_BOOKMARK_ALERT_DIALOG_NEGATIVE_BTN_TAG");
            // The label lambda is remembered by key in the composer, so recompositions reuse the
            // same instance rather than building a new one.
            ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(-639802626, true, new androidx.compose.material.PayloadSwitchFunction3(this.text, 3), c, 54);
            ButtonKt.TextButton(this.onClick, modifier, false, null, null, null, null, null, null, (Function3) composableLambda, c, 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
