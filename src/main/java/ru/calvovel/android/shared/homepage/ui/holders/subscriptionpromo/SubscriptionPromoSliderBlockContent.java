/*
 * Draws the subscription promo block from the view holder's block state flow. It collects that
 * flow with lifecycle awareness, so each new block value recomposes this body. When the model or
 * its content block is absent, it emits nothing. Otherwise it reads the three texts, turning nulls
 * into empty strings, and remembers the two view-model click callbacks. It then calls
 * SubscriptionPromoContainer with the second argument false. The inner content is
 * ProcessingOrPromoSliderLambda built with 1, the content block and the view holder.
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

import norrovik.ProcessingOrPromoSliderLambda;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSubscriptionPromoSlider;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder;

/**
 * Composable body that keeps only the view holder; everything it draws comes from that holder's
 * state flow and view model.
 */
public final class SubscriptionPromoSliderBlockContent implements Function2 {
    public final SubscriptionPromoSliderViewHolder viewHolder;

    public SubscriptionPromoSliderBlockContent(SubscriptionPromoSliderViewHolder subscriptionPromoSliderViewHolder) {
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
        // Low two bits of the mask equal to 2 allow skipping; otherwise the body runs, with bit 1
        // as the force flag.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(612675897, intValue, -1, "ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder.<anonymous>.<anonymous>.<anonymous> (SubscriptionPromoSliderViewHolder.kt:51)");
            }
            BlockViewHolder blockViewHolder = this.viewHolder;
            // Reading the collected state's value here subscribes this scope, so a new
            // BlockUiModel from the flow triggers recomposition.
            BlockViewHolder.BlockUiModel blockUiModel = (BlockViewHolder.BlockUiModel) FlowExtKt.collectAsStateWithLifecycle((StateFlow) blockViewHolder.getBlockStateFlow(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7).getValue();
            // Nothing is drawn until the block has content.
            if (blockUiModel != null) {
                ContentBlockSubscriptionPromoSlider contentBlockSubscriptionPromoSlider = (ContentBlockSubscriptionPromoSlider) blockUiModel.getContentBlock();
                // A model can exist with a null content block; that case also draws nothing.
                if (contentBlockSubscriptionPromoSlider != null) {
                    // Each missing text becomes an empty string; for example a null description
                    // with a present title still renders the title.
                    if ((buttonTitle = contentBlockSubscriptionPromoSlider.getButtonTitle()) == null) {
                        buttonTitle = "";
                    }
                    if ((description = contentBlockSubscriptionPromoSlider.getDescription()) == null) {
                        description = "";
                    }
                    if ((bottomLinkTitle = contentBlockSubscriptionPromoSlider.getBottomLinkTitle()) == null) {
                        bottomLinkTitle = "";
                    }
                    SubscriptionPromoSliderBlockViewmodel subscriptionPromoSliderBlockViewmodel = (SubscriptionPromoSliderBlockViewmodel) blockViewHolder.getViewModel();
                    boolean changedInstance = composer.changedInstance(subscriptionPromoSliderBlockViewmodel);
                    // Slots are positional, so the try-tariff read must precede the about-tariff
                    // read, and both exist only on passes that reach this branch.
                    Object tryTariffCallback = composer.rememberedValue();
                    // The callback is rebuilt when the view model instance differs from the
                    // recorded one, or when the slot still holds the Empty sentinel on first use.
                    if (changedInstance || tryTariffCallback == Composer.Companion.getEmpty()) {
                        SubscriptionPromoSliderViewHolder$2$1$1$1$1 newTryTariffCallback = new SubscriptionPromoSliderViewHolder$2$1$1$1$1(0, subscriptionPromoSliderBlockViewmodel, SubscriptionPromoSliderBlockViewmodel.class, "onTryTariffClick", "onTryTariffClick()V", 0);
                        composer.updateRememberedValue(newTryTariffCallback);
                        tryTariffCallback = newTryTariffCallback;
                    }
                    Function0 onTryTariffClick = (Function0) (KFunction) tryTariffCallback;
                    SubscriptionPromoSliderBlockViewmodel aboutTariffViewmodel = (SubscriptionPromoSliderBlockViewmodel) blockViewHolder.getViewModel();
                    boolean aboutChangedInstance = composer.changedInstance(aboutTariffViewmodel);
                    Object aboutTariffCallback = composer.rememberedValue();
                    if (aboutChangedInstance || aboutTariffCallback == Composer.Companion.getEmpty()) {
                        SubscriptionPromoSliderViewHolder$2$1$1$2$1 newAboutTariffCallback = new SubscriptionPromoSliderViewHolder$2$1$1$2$1(0, aboutTariffViewmodel, SubscriptionPromoSliderBlockViewmodel.class, "onAboutTariffClick", "onAboutTariffClick()V", 0);
                        composer.updateRememberedValue(newAboutTariffCallback);
                        aboutTariffCallback = newAboutTariffCallback;
                    }
                    // The non-null content block is captured by the inner content lambda, so that
                    // lambda never sees a missing block.
                    SubscriptionPromoContainerKt.SubscriptionPromoContainer(null, false, buttonTitle, description, bottomLinkTitle, onTryTariffClick, (Function0) (KFunction) aboutTariffCallback, (Function3) ComposableLambdaKt.rememberComposableLambda(-531758196, true, new ProcessingOrPromoSliderLambda(1, contentBlockSubscriptionPromoSlider, blockViewHolder), composer, 54), composer, 12582960, 1);
                }
            }
            // Trace end runs whether or not the container was emitted, matching the trace start
            // above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skipped pass leaves whatever this group emitted last, including nothing,
            // unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
