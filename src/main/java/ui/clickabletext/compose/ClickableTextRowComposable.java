/*
 * Compose content body for a clickable text row: on each call it either skips, when the composer
 * reports nothing changed, or renders the view holder's row inside the app theme.
 */
package ui.clickabletext.compose;

import androidx.compose.material3.adaptive.layout.ThemeContentOrClickableRowLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bookcard.presentation.ui.recycler.clickabletext.ClickableTextRowViewHolder;
import ru.calvovel.android.design.compose.theme.LitresThemeKt;

public final class ClickableTextRowComposable implements Function2 {
    /**
     * Passed into the inner content lambda every time this body executes.
     */
    public final ClickableTextRowViewHolder viewHolder;

    public ClickableTextRowComposable(ClickableTextRowViewHolder clickableTextRowViewHolder) {
        this.viewHolder = clickableTextRowViewHolder;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // The changed mask's low two bits equal to 2 let the composer skip: changed=2 gives
        // (2&3)==2, so skipping is allowed, while changed=0 forces execution.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The trace event started here must be closed by the matching traceEventEnd below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-430794214, intValue, -1, "ru.calvovel.android.bookcard.presentation.ui.recycler.clickabletext.ClickableTextRowViewHolder.<anonymous> (ClickableTextRowViewHolder.kt:21)");
            }
            // rememberComposableLambda keeps one lambda instance across recompositions, so the
            // theme receives stable content.
            LitresThemeKt.LitresTheme(false, null,
                    ComposableLambdaKt.rememberComposableLambda(981934477, true, new ThemeContentOrClickableRowLambda(this.viewHolder, 3), composer, 54),
                    composer, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Leaves the previously emitted row in place without re-running it.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
