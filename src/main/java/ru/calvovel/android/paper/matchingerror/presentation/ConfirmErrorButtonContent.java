/*
 * Content lambda for the confirm button on the matching-error screen. It draws a default-style
 * button labelled from a string resource, and its click runs the onConfirmButtonClicked callback.
 * The body is skipped when the composer reports unchanged inputs.
 */
package ru.calvovel.android.paper.matchingerror.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.LitresButtonKt;
import ru.calvovel.android.paper.matchingerror.R;

public final class ConfirmErrorButtonContent implements Function2 {
    public final PaperMatchingErrorCallbacks callbacks;
    public final boolean enabled;

    public ConfirmErrorButtonContent(PaperMatchingErrorCallbacks callbacks, boolean enabled) {
        this.callbacks = callbacks;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Same skip rule as the cancel button: low bits equal to 2 mean no parameter changed, so
        // shouldExecute may return false.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1178051565, intValue, -1, "ru.calvovel.android.paper.matchingerror.presentation.PaperMatchingErrorLayout.<anonymous> (PaperMatchingErrorScreen.kt:98)");
            }
            // The type argument is null, so the button's own default style applies here. The
            // cancel button passes Secondary instead.
            LitresButtonKt.LitresButton(null, null, null, null,
                    StringResources_androidKt.stringResource(R.string.paperbook_confirm_error_button, composer, 0),
                    null,
                    this.callbacks.getOnConfirmButtonClicked(),
                    null, this.enabled, false, composer, 0, 687);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Keeps the previously composed button when execution is skipped.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
