/*
 * Gives the composable content for two kinds of view holder, picked by the variant. Variant 0
 * reads the art slider holder's block state and shows a shimmer with the block's title and
 * subtitle. Any other variant reads a sub-header holder's item state and shows its text. Both
 * branches follow the same pattern: skip if nothing changed, collect one state flow, and draw only
 * when every value on the chain is non-null.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art;

import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import ru.calvovel.android.bookcard.presentation.ui.compose.SimpleSubHeaderTextKt;
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.subheader.SimpleSubHeaderTextAdapterItem;
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.subheader.SimpleSubHeaderTextViewHolder;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider;
import ru.calvovel.android.shared.homepage.ui.block.list.compose.HorizontalBookListShimmerKt;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder;

public final class PlaceholderContent implements Function2 {
    // 0: art slider shimmer, otherwise: simple sub-header text
    public final int variant;
    /**
     * Cast on each invoke to ArtSliderViewHolder for variant 0, or to
     * SimpleSubHeaderTextViewHolder otherwise, so a mismatched pair throws ClassCastException.
     */
    public final RecyclerView.ViewHolder holder;

    public PlaceholderContent(RecyclerView.ViewHolder viewHolder, int i) {
        this.variant = i;
        this.holder = viewHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ArtSliderViewHolder artSliderViewHolder = (ArtSliderViewHolder) this.holder;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = ArtSliderViewHolder.$stable;
                // Skipping is allowed only if the low two flag bits equal 2, so flags 2 can skip
                // while 0, 1 or 3 always run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The trace opened here is closed on every return path below, always under the
                    // same tracing check.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1906783709, intValue, -1, "ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderViewHolder.<anonymous>.<anonymous>.<anonymous> (ArtSliderViewHolder.kt:52)");
                    }
                    // Only the block flow is collected here, because the shimmer needs the title
                    // and subtitle and no art content.
                    BlockViewHolder.BlockUiModel blockUiModel = (BlockViewHolder.BlockUiModel) FlowExtKt.collectAsStateWithLifecycle((StateFlow) artSliderViewHolder.getBlockStateFlow(), (LifecycleOwner) null, null, null, composer, 0, 7).getValue();
                    if (blockUiModel != null) {
                        ContentBlockSlider contentBlockSlider = (ContentBlockSlider) blockUiModel.getContentBlock();
                        if (contentBlockSlider != null) {
                            // A null title or subtitle is passed to the shimmer as is, and only a
                            // null block model or content block stops drawing.
                            HorizontalBookListShimmerKt.HorizontalBookListShimmer(contentBlockSlider.getTitle(), contentBlockSlider.getSubTitle(), composer, 0);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    // Reached when the block model or its content block is null, so no shimmer is
                    // drawn yet.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                // Skipping keeps the shimmer drawn earlier without collecting the flow again.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                // Any nonzero variant requires a SimpleSubHeaderTextViewHolder.
                SimpleSubHeaderTextViewHolder simpleSubHeaderTextViewHolder = (SimpleSubHeaderTextViewHolder) this.holder;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i2 = SimpleSubHeaderTextViewHolder.$stable;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1450823614, intValue2, -1, "ru.calvovel.android.bookcard.presentation.ui.recycler.draft.subheader.SimpleSubHeaderTextViewHolder.<anonymous>.<anonymous> (SimpleSubHeaderTextViewHolder.kt:20)");
                    }
                    // The item flow is collected with the same default lifecycle parameters, shown
                    // by mask 7, as the shimmer branch.
                    SimpleSubHeaderTextAdapterItem simpleSubHeaderTextAdapterItem = (SimpleSubHeaderTextAdapterItem) FlowExtKt.collectAsStateWithLifecycle((StateFlow) simpleSubHeaderTextViewHolder.getItemState(), (LifecycleOwner) null, null, null, composer2, 0, 7).getValue();
                    if (simpleSubHeaderTextAdapterItem != null) {
                        String text = simpleSubHeaderTextAdapterItem.getText();
                        // A null item or null text draws nothing, but an empty string is still
                        // passed on and drawn.
                        if (text != null) {
                            SimpleSubHeaderTextKt.SimpleSubHeaderText(text, composer2, 0);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    // Reached when there is no item or no text, and the trace still closes before
                    // returning.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                // Skipping leaves the sub-header from the last composition in place.
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
