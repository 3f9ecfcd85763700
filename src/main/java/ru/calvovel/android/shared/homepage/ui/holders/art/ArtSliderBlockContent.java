/*
 * Acts as a restart callback that calls the ArtsSliderBlock composable again with the block, tab,
 * action and list state it captured at creation. Compose can then re-run that call on its own
 * during recomposition.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;

public final class ArtSliderBlockContent implements Function2 {
    public final ContentBlockSlider block;
    public final HomeTab tab;
    public final Function0 onAction;
    public final LazyListState listState;
    /**
     * Holds the changed-bit flags the original caller passed, which the restart turns into flags
     * for the repeated call.
     */
    public final int changedFlags;

    public ArtSliderBlockContent(ContentBlockSlider contentBlockSlider, HomeTab homeTab, Function0 function0, LazyListState lazyListState, int i) {
        this.block = contentBlockSlider;
        this.tab = homeTab;
        this.onAction = function0;
        this.listState = lazyListState;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // OR-ing in 1 sets the lowest flag bit before updateChangedFlags turns the captured flags
        // into ones fit for a restarted call.
        int i = this.changedFlags | 1;
        // The Composer arrives as the first argument. The second is only null-checked through
        // getClass and plays no other part.
        ArtSliderBlockKt.ArtsSliderBlock(this.block, this.tab, this.onAction, this.listState, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
