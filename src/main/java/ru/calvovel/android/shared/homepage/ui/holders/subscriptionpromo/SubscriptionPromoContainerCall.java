/*
 * Captures every argument of one SubscriptionPromoContainer call so the runtime can replay that
 * call when its scope has to recompose. Invoke ignores the incoming mask and calls the container
 * again with the stored values, the stored changed mask and the stored defaults mask.
 */
package ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SubscriptionPromoContainerCall implements Function2 {
    public final Modifier $modifier;
    public final boolean $isAborting;
    public final String $buttonTitle;
    public final String $descriptionText;
    public final String $bottomLinkTitle;
    public final Function0 $onTryTariffClicked;
    public final Function0 $onAboutTariffClicked;
    public final Function3 $bodyContent;
    /**
     * Changed-flags mask from the original call, adjusted on each replay rather than reused as is.
     */
    public final int $$changed;
    /**
     * Defaults mask from the original call, passed back untouched so the same parameters fall back
     * to defaults.
     */
    public final int $$default;

    public SubscriptionPromoContainerCall(Modifier modifier, boolean isAborting, String buttonTitle, String descriptionText, String bottomLinkTitle, Function0 onTryTariffClicked, Function0 onAboutTariffClicked, Function3 bodyContent, int changed, int defaults) {
        this.$modifier = modifier;
        this.$isAborting = isAborting;
        this.$buttonTitle = buttonTitle;
        this.$descriptionText = descriptionText;
        this.$bottomLinkTitle = bottomLinkTitle;
        this.$onTryTariffClicked = onTryTariffClicked;
        this.$onAboutTariffClicked = onAboutTariffClicked;
        this.$bodyContent = bodyContent;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    // Recomposes the container with the arguments it was first called with.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing in 1 sets the force bit, for example 6 becomes 7, so the replayed container cannot
        // skip itself; updateChangedFlags then adjusts the mask for the new pass.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SubscriptionPromoContainerKt.SubscriptionPromoContainer(this.$modifier, this.$isAborting, this.$buttonTitle, this.$descriptionText, this.$bottomLinkTitle, this.$onTryTariffClicked, this.$onAboutTariffClicked, this.$bodyContent, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
