/*
 * Re-runs one of three composables when Compose restarts this scope, passing along the composer it
 * is handed. The index fixed at construction picks which composable runs. The flags argument is
 * unboxed but not used. Instead, the stored changed bits, with the lowest bit set, go through
 * updateChangedFlags to the composable.
 */
package app.previews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.chapterlist.ui.compose.chapter.ChaptersTabLayoutKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.PayButtonUiModelViewKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.loading.PurchaseCheckoutLoadingLayoutKt;

// Restart-scope callback; index selects which composable is re-invoked.
public final class CheckoutPreviewRenderer implements Function2 {
    /**
     * Changed bits captured from the original call; they are reused unchanged on every restart.
     */
    public final int changed;
    public final int index;

    public CheckoutPreviewRenderer(int changed, int index) {
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int index = this.index;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Indexes 0 and 1 have explicit cases; any other value, including a negative one, falls to
        // the default.
        switch (index) {
            case 0:
                PurchaseCheckoutLoadingLayoutKt.PurchaseCheckoutLoadingLayout(composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ChaptersTabLayoutKt.ChapterItemPreviewDownloading(composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                PayButtonUiModelViewKt.TopUpButtonLightThemePreview(composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
