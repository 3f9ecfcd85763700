/*
 * Gives the composable content of the art slider holder. It collects two state flows from the
 * holder, one with the block description and one with the loaded content. It draws the slider list
 * only when a slider block, an art list and a lazy list state are all available. When that draw
 * happens, it also tags the binding's root view with the block title. If any piece is missing it
 * draws nothing, so the composition stays empty until both flows deliver data.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;
import kotlinx.coroutines.flow.StateFlow;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder;
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState;
import ru.calvovel.android.slider.ArtSliderTileItem;
import ru.calvovel.android.slider.databinding.StoreMainTabBookListUpdatedBinding;

public final class ArtSliderStateContent implements Function2 {
    public final ArtSliderViewHolder holder;
    /**
     * Supplies only the root view that gets tagged, and plays no part in drawing.
     */
    public final StoreMainTabBookListUpdatedBinding binding;

    public ArtSliderStateContent(ArtSliderViewHolder artSliderViewHolder, StoreMainTabBookListUpdatedBinding storeMainTabBookListUpdatedBinding) {
        this.holder = artSliderViewHolder;
        this.binding = storeMainTabBookListUpdatedBinding;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int i = ArtSliderViewHolder.$stable;
        // The body is skipped only if the low two flag bits equal 2 and the composer agrees. For
        // example, flags 2 give 2 & 3 = 2 and allow skipping, while 3 forces execution.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Tracing starts only if a trace is running, and each return path below closes it
            // under the same check so start and end stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(6821278, intValue, -1, "ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderViewHolder.<anonymous>.<anonymous>.<anonymous> (ArtSliderViewHolder.kt:82)");
            }
            ArtSliderViewHolder artSliderViewHolder = this.holder;
            StateFlow blockStateFlow = (StateFlow) artSliderViewHolder.getBlockStateFlow();
            // The mask 7 leaves the lifecycle owner, minimum active state and coroutine context at
            // their defaults, so collection follows the composition's lifecycle.
            State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle(blockStateFlow, null, null, null, composer, 0, 7);
            State collectAsStateWithLifecycle2 = FlowExtKt.collectAsStateWithLifecycle((StateFlow) artSliderViewHolder.getContentStateFlow(), null, null, null, composer, 0, 7);
            // With a null block model or a null content block, the code skips to the trace end and
            // returns without drawing.
            BlockViewHolder.BlockUiModel blockUiModel = (BlockViewHolder.BlockUiModel) collectAsStateWithLifecycle.getValue();
            if (blockUiModel != null) {
                ContentBlockSlider contentBlockSlider = (ContentBlockSlider) blockUiModel.getContentBlock();
                if (contentBlockSlider != null) {
                    // The content flow must hold an ArtSliderLoadedState for the cast to succeed,
                    // and a null value draws nothing.
                    BlockLoadedState.ArtSliderLoadedState artSliderLoadedState = (BlockLoadedState.ArtSliderLoadedState) collectAsStateWithLifecycle2.getValue();
                    if (artSliderLoadedState != null) {
                        PersistentList<ArtSliderTileItem> artList = artSliderLoadedState.getArtList();
                        if (artList != null) {
                            // The block state is read a second time only to get the lazy list
                            // state, which lets the slider keep its scroll position across
                            // rebinds.
                            BlockViewHolder.BlockUiModel blockUiModel2 = (BlockViewHolder.BlockUiModel) collectAsStateWithLifecycle.getValue();
                            if (blockUiModel2 != null) {
                                LazyListState lazyListState = blockUiModel2.getLazyListState();
                                if (lazyListState != null) {
                                    // Zero changed flags mean the composable compares every
                                    // argument itself.
                                    artSliderViewHolder.viewHolderUi(contentBlockSlider.getTitle(), contentBlockSlider.getSubTitle(), artList, lazyListState, composer, 0);
                                    // The tag is set only after a full draw, so a holder still
                                    // waiting for data keeps any earlier tag.
                                    this.binding.getRoot().setTag(contentBlockSlider.getTitle());
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                    }
                    // Reached when the slider block exists but its content, art list or list state
                    // is still missing.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        // Skipping keeps the last drawn slider on screen without reading either flow again.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
