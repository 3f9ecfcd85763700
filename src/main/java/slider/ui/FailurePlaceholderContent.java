/*
 * Composable slot lambda that draws FailurePlaceholder for one tile item and skips the work when
 * the runtime reports nothing changed.
 */
package slider.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.ArtSliderTileItem;
import ru.calvovel.android.slider.view.BookItemKt;

public final class FailurePlaceholderContent implements Function2 {
    public final ArtSliderTileItem item;

    public FailurePlaceholderContent(ArtSliderTileItem item) {
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // For flags 2, the first argument is false and bit 0 is clear, which lets the composer
        // skip to the group end. Flags 3 set bit 0, and flags 0 or 1 make the first argument true,
        // so the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-231078309, changed, -1, "ru.calvovel.android.slider.view.BookItem.<anonymous>.<anonymous> (BookItem.kt:107)");
            }
            // Passes 0 as FailurePlaceholder's own change flags.
            BookItemKt.FailurePlaceholder(this.item, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
