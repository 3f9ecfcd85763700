/*
 * Composable content for a DraftChapterViewHolder: it wraps a ShortennedSlotLambda, built from the
 * view holder and a KeyedObjectAction, in LitresTheme, and skips itself when the runtime reports
 * no change. Tracing events bracket the work only while a trace is running.
 */
package ui;

import androidx.compose.material.KeyedObjectAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedSlotLambda;
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.chapter.DraftChapterViewHolder;
import ru.calvovel.android.design.compose.theme.LitresThemeKt;

public final class DraftChapterContent implements Function2 {
    public final DraftChapterViewHolder viewHolder;
    public final KeyedObjectAction materialValue;

    public DraftChapterContent(DraftChapterViewHolder viewHolder, KeyedObjectAction materialValue) {
        this.viewHolder = viewHolder;
        this.materialValue = materialValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // For flags 2, the first argument is false and bit 0 is clear, so the composer can skip to
        // the group end; other low-bit values run the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1978062343, changed, -1, "ru.calvovel.android.bookcard.presentation.ui.recycler.draft.chapter.DraftChapterViewHolder.<anonymous> (DraftChapterViewHolder.kt:28)");
            }
            // rememberComposableLambda keeps the wrapped lambda in the composition under a fixed
            // key, so recompositions reuse one instance and only its captured block is refreshed.
            LitresThemeKt.LitresTheme(false, null, ComposableLambdaKt.rememberComposableLambda(2108129402, true, new ShortennedSlotLambda(2, this.viewHolder, this.materialValue), composer, 54), composer, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
