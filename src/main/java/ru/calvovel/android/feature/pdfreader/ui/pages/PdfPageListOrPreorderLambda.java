/*
 * Shares one class between two restart blocks and chooses between them by the variant field.
 * Variant 0 replays handlePdfActions for the reader, and any other variant replays the preorder
 * art block with its HomeTab and click handler. invoke casts the three untyped fields first,
 * second and third to the types the chosen branch needs, so callers must pass them in the matching
 * order.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.feature.pdfreader.ui.PdfReaderCallbacks;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSoonInSalesArtSlider;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose.PreorderArtsBlockKt;

public final class PdfPageListOrPreorderLambda implements Function2 {
    public final int variant;
    /**
     * Variant 0: LazyListState. Otherwise: ContentBlockSoonInSalesArtSlider.
     */
    public final Object first;
    /**
     * Variant 0: a State. Otherwise: a HomeTab.
     */
    public final Object second;
    /**
     * Variant 0: PdfReaderCallbacks. Otherwise: the Function0 click handler.
     */
    public final Object third;
    public final int changed;

    public PdfPageListOrPreorderLambda(Object first, Object second, Object third, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // All values other than 0 take the default branch. A wrong type in any field throws
        // ClassCastException when its cast runs.
        switch (this.variant) {
            case 0: {
                LazyListState lazyListState = (LazyListState) this.first;
                State state = (State) this.second;
                PdfReaderCallbacks callbacks = (PdfReaderCallbacks) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PdfPageListKt.handlePdfActions(lazyListState, state, callbacks, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                ContentBlockSoonInSalesArtSlider contentBlockSoonInSalesArtSlider = (ContentBlockSoonInSalesArtSlider) this.first;
                final HomeTab homeTab = (HomeTab) this.second;
                final Function0 onClick = (Function0) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // As in the first branch, bit 0 forces recomposition before updateChangedFlags
                // adjusts the mask.
                final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PreorderArtsBlockKt.PreorderArtsBlock(contentBlockSoonInSalesArtSlider, homeTab, onClick, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
