/*
 * Draws the subscription promo slider from the view holder's block state flow, collected with
 * lifecycle awareness so each new value recomposes it. Unlike the block variants, it always emits
 * the container. A missing model, a missing content block or missing texts all become empty
 * strings. Two click callbacks are bound to the view model and remembered per instance. The
 * container gets true as its second argument, and its inner content is a
 * SubscriptionPromoContainerLambda that captures the content block, possibly null, with 0.
 */
package ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

import kotlinx.coroutines.flow.StateFlow;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSubscriptionPromoSlider;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder;

/**
 * Composable body that holds only the view holder; its output depends on the holder's state flow
 * and view model.
 */
public final class SubscriptionPromoSliderContent implements Function2 {
    public final SubscriptionPromoSliderViewHolder viewHolder;

    public SubscriptionPromoSliderContent(SubscriptionPromoSliderViewHolder subscriptionPromoSliderViewHolder) {
        this.viewHolder = subscriptionPromoSliderViewHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        String buttonTitle;
        String description;
        String bottomLinkTitle;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        int i = SubscriptionPromoSliderViewHolder.$stable;
        // If the low two bits of the mask equal 2 the pass may skip; for example a mask of 6 has
        // low bits 2 and may skip, while 5 has low bits 1 and runs.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(502197889, intValue, -1, "ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder.<anonymous>.<anonymous> (SubscriptionPromoSliderViewHolder.kt:32)");
            }
            BlockViewHolder blockViewHolder = this.viewHolder;
            // Collecting here ties recomposition to the flow, and the value is null until a block
            // model exists.
            BlockViewHolder.BlockUiModel blockUiModel = (BlockViewHolder.BlockUiModel) FlowExtKt.collectAsStateWithLifecycle((StateFlow) blockViewHolder.getBlockStateFlow(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7).getValue();
            // A null model yields a null block, which every field read below checks for before
            // use.
            ContentBlockSubscriptionPromoSlider contentBlockSubscriptionPromoSlider = blockUiModel != null ? (ContentBlockSubscriptionPromoSlider) blockUiModel.getContentBlock() : null;
            // The short-circuit guards the getter; for example a null block or a block whose title
            // is null both yield an empty title.
            if (contentBlockSubscriptionPromoSlider == null || (buttonTitle = contentBlockSubscriptionPromoSlider.getButtonTitle()) == null) {
                buttonTitle = "";
            }
            if (contentBlockSubscriptionPromoSlider == null || (description = contentBlockSubscriptionPromoSlider.getDescription()) == null) {
                description = "";
            }
            if (contentBlockSubscriptionPromoSlider == null || (bottomLinkTitle = contentBlockSubscriptionPromoSlider.getBottomLinkTitle()) == null) {
                bottomLinkTitle = "";
            }
            // Click callbacks are remembered and only recreated when the view model instance changes.
            SubscriptionPromoSliderBlockViewmodel subscriptionPromoSliderBlockViewmodel = (SubscriptionPromoSliderBlockViewmodel) blockViewHolder.getViewModel();
            // Identity check against the instance recorded at this slot; an equal but different
            // view model still triggers a rebuild.
            boolean changedInstance = composer.changedInstance(subscriptionPromoSliderBlockViewmodel);
            // Remembered slots are consumed in order, so the two callback reads must keep their
            // relative order on every pass.
            Object tryTariffCallback = composer.rememberedValue();
            if (changedInstance || tryTariffCallback == Composer.Companion.getEmpty()) {
                SubscriptionPromoSliderViewHolder$1$1$1$1 newTryTariffCallback = new SubscriptionPromoSliderViewHolder$1$1$1$1(0, subscriptionPromoSliderBlockViewmodel, SubscriptionPromoSliderBlockViewmodel.class, "onTryTariffClick", "onTryTariffClick()V", 0);
                composer.updateRememberedValue(newTryTariffCallback);
                tryTariffCallback = newTryTariffCallback;
            }
            Function0 onTryTariffClick = (Function0) (KFunction) tryTariffCallback;
            SubscriptionPromoSliderBlockViewmodel aboutTariffViewmodel = (SubscriptionPromoSliderBlockViewmodel) blockViewHolder.getViewModel();
            boolean aboutChangedInstance = composer.changedInstance(aboutTariffViewmodel);
            Object aboutTariffCallback = composer.rememberedValue();
            if (aboutChangedInstance || aboutTariffCallback == Composer.Companion.getEmpty()) {
                SubscriptionPromoSliderViewHolder$1$1$2$1 newAboutTariffCallback = new SubscriptionPromoSliderViewHolder$1$1$2$1(0, aboutTariffViewmodel, SubscriptionPromoSliderBlockViewmodel.class, "onAboutTariffClick", "onAboutTariffClick()V", 0);
                composer.updateRememberedValue(newAboutTariffCallback);
                aboutTariffCallback = newAboutTariffCallback;
            }
            // The container is emitted even with all-empty texts, and the content block captured
            // by the inner lambda may be null.
            SubscriptionPromoContainerKt.SubscriptionPromoContainer(null, true, buttonTitle, description, bottomLinkTitle, onTryTariffClick, (Function0) (KFunction) aboutTariffCallback, (Function3) ComposableLambdaKt.rememberComposableLambda(879965134, true, new SubscriptionPromoContainerLambda(contentBlockSubscriptionPromoSlider, 0), composer, 54), composer, 12582960, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previously emitted slider group as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
