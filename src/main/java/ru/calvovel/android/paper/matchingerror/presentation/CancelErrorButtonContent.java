/*
 * Content lambda for the cancel button on the matching-error screen. It renders a secondary-style
 * button labelled from a string resource, and wires the button's click to the onDismissed
 * callback. When Compose reports that nothing changed, it skips the body. The captured enabled
 * flag feeds the button in negated form.
 */
package ru.calvovel.android.paper.matchingerror.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.ButtonType;
import ru.calvovel.android.design.compose.components.LitresButtonKt;
import ru.calvovel.android.paper.matchingerror.R;

public final class CancelErrorButtonContent implements Function2 {
    public final PaperMatchingErrorCallbacks callbacks;
    public final boolean enabled;

    public CancelErrorButtonContent(PaperMatchingErrorCallbacks callbacks, boolean enabled) {
        this.callbacks = callbacks;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // With the low two bits equal to 2, parametersChanged is false. For example, intValue 2
        // gives shouldExecute(false, 0) and lets the body be skipped, while intValue 3 gives
        // shouldExecute(true, 1) and runs it.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Trace start and end are emitted only while tracing is active, and must stay paired
            // around the button call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1783826347, intValue, -1, "ru.calvovel.android.paper.matchingerror.presentation.PaperMatchingErrorLayout.<anonymous> (PaperMatchingErrorScreen.kt:105)");
            }
            // !enabled goes in the tenth argument with false in the ninth. The confirm button uses
            // the opposite layout, passing enabled in the ninth and false in the tenth.
            LitresButtonKt.LitresButton(null, ButtonType.Secondary.INSTANCE, null, null,
                    StringResources_androidKt.stringResource(R.string.paperbook_cancel_error_button, composer, 0),
                    null,
                    this.callbacks.getOnDismissed(),
                    null, false, !this.enabled, composer, ButtonType.Secondary.$stable << 3, 429);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Tells the composer to reuse the previous output of this group instead of emitting it
            // again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
