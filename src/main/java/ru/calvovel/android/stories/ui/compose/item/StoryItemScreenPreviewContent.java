/*
 * Renders StoryItemScreenKtKt.StoryItemScreen for a given story and view model as preview content,
 * and skips that work when the Composer reports nothing to do.
 */
package ru.calvovel.android.stories.ui.compose.item;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.Story;

public final class StoryItemScreenPreviewContent implements Function2 {
    public StoryItemScreenPreviewContent(Story $story, StoryItemViewModel $viewModel) {
        this.$story = $story;
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object value) {
        Composer $composer = (Composer) obj;
        int $changed = (Integer) value;
        // With $changed = 2 the low two bits equal 2, so the first argument is false and the
        // Composer may skip to the group end; 0 or 3 give true and run the body.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // Start and end trace calls are paired and made only while a trace is running.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-548880695, $changed, -1, "ru.calvovel.android.stories.ui.compose.item.StoryItemScreenPreview.<anonymous>.<anonymous> (StoryItemScreenPreview.kt:55)");
            }
            // No scope holder is passed; default mask 2 sets the bit for that second parameter,
            // and 0 change flags are given.
            StoryItemScreenKtKt.StoryItemScreen($story, null, $viewModel, $composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Story $story;
    public final StoryItemViewModel $viewModel;
}
