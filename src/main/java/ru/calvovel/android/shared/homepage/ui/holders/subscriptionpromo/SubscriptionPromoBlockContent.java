/*
 * Draws the subscription promo block from the view holder's current content block, without
 * observing any state flow. It reads the button title, the description and the bottom link title,
 * and replaces each missing one with an empty string. It passes them to SubscriptionPromoContainer
 * with the second argument false. Two click callbacks are bound to the view holder's view model
 * and kept in the composer's remembered slots. The container's inner content is a remembered
 * composable lambda built from PayloadSwitchFunction3 over the same view holder with the argument
 * 4.
 */
package ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo;

import androidx.compose.material.PayloadSwitchFunction3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSubscriptionPromoSlider;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder;

/**
 * Composable body invoked by Compose with the composer and a changed-flags mask; it holds only the
 * view holder whose content block and view model it reads on every run.
 */
public final class SubscriptionPromoBlockContent implements Function2 {
    public final SubscriptionPromoSliderViewHolder viewHolder;

    public SubscriptionPromoBlockContent(SubscriptionPromoSliderViewHolder subscriptionPromoSliderViewHolder) {
        this.viewHolder = subscriptionPromoSliderViewHolder;
    }

    /**
     * Returns Unit after either emitting the container or skipping the whole group.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        int i = SubscriptionPromoSliderViewHolder.$stable;
        // The body is skippable only when the low two bits of the mask equal 2; for example a mask
        // of 2 gives 2 != 2 = false and may skip, while 0 or 1 forces a run; bit 1 is passed on as
        // the force flag.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1098330769, intValue, -1, "ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder.<anonymous>.<anonymous>.<anonymous> (SubscriptionPromoSliderViewHolder.kt:74)");
            }
            // The content block is fetched and cast anew for each of the three fields below, so
            // all three must come from a block that is a ContentBlockSubscriptionPromoSlider.
            BlockViewHolder blockViewHolder = this.viewHolder;
            String buttonTitle = ((ContentBlockSubscriptionPromoSlider) blockViewHolder.getContentBlock()).getButtonTitle();
            if (buttonTitle == null) {
                // Empty strings keep the container's text arguments non-null.
                buttonTitle = "";
            }
            String description = ((ContentBlockSubscriptionPromoSlider) blockViewHolder.getContentBlock()).getDescription();
            if (description == null) {
                description = "";
            }
            String bottomLinkTitle = ((ContentBlockSubscriptionPromoSlider) blockViewHolder.getContentBlock()).getBottomLinkTitle();
            String str = bottomLinkTitle != null ? bottomLinkTitle : "";
            SubscriptionPromoSliderBlockViewmodel subscriptionPromoSliderBlockViewmodel = (SubscriptionPromoSliderBlockViewmodel) blockViewHolder.getViewModel();
            // The callback is rebuilt only when the view model is a different instance from the
            // one recorded at this slot, or on first composition when the slot holds the Empty
            // sentinel.
            boolean changedInstance = composer.changedInstance(subscriptionPromoSliderBlockViewmodel);
            // Remembered slots are read in call order, so this read must stay before the
            // about-tariff read; swapping them would hand each callback the other's stored value.
            Object tryTariffCallback = composer.rememberedValue();
            if (changedInstance || tryTariffCallback == Composer.Companion.getEmpty()) {
                SubscriptionPromoSliderViewHolder$3$1$1$1$1 newTryTariffCallback = new SubscriptionPromoSliderViewHolder$3$1$1$1$1(0, subscriptionPromoSliderBlockViewmodel, SubscriptionPromoSliderBlockViewmodel.class, "onTryTariffClick", "onTryTariffClick()V", 0);
                composer.updateRememberedValue(newTryTariffCallback);
                tryTariffCallback = newTryTariffCallback;
            }
            // The remembered object is both a function reference and a no-argument function, which
            // is the form the container expects.
            Function0 onTryTariffClick = (Function0) (KFunction) tryTariffCallback;
            SubscriptionPromoSliderBlockViewmodel aboutTariffViewmodel = (SubscriptionPromoSliderBlockViewmodel) blockViewHolder.getViewModel();
            boolean aboutChangedInstance = composer.changedInstance(aboutTariffViewmodel);
            Object aboutTariffCallback = composer.rememberedValue();
            if (aboutChangedInstance || aboutTariffCallback == Composer.Companion.getEmpty()) {
                SubscriptionPromoSliderViewHolder$3$1$1$2$1 newAboutTariffCallback = new SubscriptionPromoSliderViewHolder$3$1$1$2$1(0, aboutTariffViewmodel, SubscriptionPromoSliderBlockViewmodel.class, "onAboutTariffClick", "onAboutTariffClick()V", 0);
                composer.updateRememberedValue(newAboutTariffCallback);
                aboutTariffCallback = newAboutTariffCallback;
            }
            // Modifier null and the flag false are passed along with the three strings and both
            // callbacks; the inner content lambda is remembered under its own key.
            SubscriptionPromoContainerKt.SubscriptionPromoContainer(null, false, buttonTitle, description, str, onTryTariffClick, (Function0) (KFunction) aboutTariffCallback, (Function3) ComposableLambdaKt.rememberComposableLambda(82087356, true, new PayloadSwitchFunction3(blockViewHolder, 4), composer, 54), composer, 12582960, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previously emitted UI for this group unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
