/*
 * Holds the display values for one subscription plan: prices as Float, optional promo and discount
 * fields, plan identifiers, and a click callback that is set after construction. A companion
 * getter builds a fixed sample plan, and isPromoTrial reads the promo fields to decide whether the
 * plan counts as a free promo trial.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.model

import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

data class SubscriptionPlanUiModel(
    val subscriptionType: SubscriptionPlanUiType,
    val subscriptionPeriodType: SubscriptionPlanPeriodUiType,
    val promoPrice: Float?,
    val periodPrice: Float,
    val prolongPrice: Float,
    val monthPrice: Float,
    val monthPriceWithoutDiscount: Float,
    val discount: Int?,
    val promoCounter: Int?,
    val classId: Int,
    val tariffId: Int,
    val duration: Int,
    val isTrialAvailableForThisPlan: Boolean,
    val bookCount:String,
    val isTrial: Boolean,
    val inAppName: String?,
    val formattedInAppPrice: String?,
    val isGlobalSubscription: Boolean,
    val introductoryPeriod: IntroductoryPeriodUiModel?,
    val appliedPromocode: AppliedPromocodeUi?,
    val basePrice: Float,
) {

    /**
     * Declared in the class body rather than the constructor, so equals, hashCode and copy ignore
     * it; a copied instance starts with a null listener that must be assigned again.
     */
    var onClickListener: ((SubscriptionPlanUiModel) -> Unit)? = null

    /**
     * The sample also calls the stub getters of IntroductoryPeriodUiModel and AppliedPromocodeUi,
     * so it carries their sample values.
     */
    companion object {
        // A new stub instance is built on every access
        val subscriptionPlanUiModelStub: SubscriptionPlanUiModel
            get() = SubscriptionPlanUiModel(
                subscriptionType = SubscriptionPlanUiType.getUiModelFromDomain(SubscriptionPlanTypeDomain.OPTIMAL),
                subscriptionPeriodType = SubscriptionPlanPeriodUiType.MONTHLY,
                promoPrice = 0.0F,
                periodPrice = 399.0F,
                prolongPrice = 399.0F,
                monthPrice = 399.0F,
                monthPriceWithoutDiscount = 0.0F,
                discount = null,
                promoCounter = null,
                classId = 1,
                tariffId = 0,
                duration = 12,
                isTrialAvailableForThisPlan = true,
                bookCount= "800 000+",
                isTrial = false,
                inAppName = null,
                formattedInAppPrice = null,
                isGlobalSubscription = false,
                introductoryPeriod = IntroductoryPeriodUiModel.introductoryPeriodUiModelStub,
                appliedPromocode = AppliedPromocodeUi.relativeAppliedPromocodeUiStub,
                basePrice = 2222.0F,
            )
    }

    /**
     * The smart cast on promoCounter works because it is a val. For example, promoCounter 1 with
     * promoPrice 0F gives true. A counter of 0 or null gives false, and so does a null promoPrice,
     * since null never equals 0.0F.
     */
    fun isPromoTrial() = promoCounter != null && promoCounter > 0 && promoPrice == 0.0F

}
