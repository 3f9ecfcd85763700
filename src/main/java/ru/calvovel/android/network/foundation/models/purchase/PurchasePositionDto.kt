/*
 * Models one purchasable position as a sealed hierarchy of three variants: a renewable
 * subscription, an art item and a money top-up. Each variant is its own @Serializable data class,
 * whose JSON keys come from its @SerialName annotations. PurchasePositionSerializer handles the
 * sealed base type.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.subscription.IntroductoryPeriodDto
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * When the base type is decoded, PurchasePositionSerializer picks the variant, not a discriminator
 * generated for the sealed class.
 */
@Serializable(with = PurchasePositionSerializer::class)
sealed class PurchasePositionDto {

    /**
     * The nullable fields have no defaults, so with default Json settings their keys must still be
     * present, though their values may be null.
     */
    @Serializable
    @OpenApiName("SubscriptionProductForPurchase")
    data class Renewable(
        @SerialName("tariff_id")
        val tariffId: Int,
        @SerialName("plan_id")
        val planId: Long,
        @SerialName("duration")
        val duration: RenewableDurationDto,
        @SerialName("renewal_info")
        val renewalInfo: RenewableRenewalInfoDto,
        @SerialName("discounted_price")
        val discountedPrice: MoneyDto,
        @SerialName("original_price")
        val originalPrice: MoneyDto,
        @SerialName("is_in_grace_period")
        val isInGracePeriod: Boolean?,
        @SerialName("is_trial_period_available")
        val isTrialPeriodAvailable: Boolean?,
        @SerialName("applied_promocode_info")
        val appliedPromocodeInfo: AppliedPromocodeInfoDto?,
        @SerialName("is_renew")
        val isRenew: Boolean?,
        @SerialName("introductory_period")
        val introductoryPeriod: IntroductoryPeriodDto?,
    ) : PurchasePositionDto()

    /**
     * Art type and discounted price type stay raw Ints. The cover URL may be null, but the cover
     * ratio is still required.
     */
    @Serializable
    @OpenApiName("ArtInfoForPurchase")
    data class Art(
        @SerialName("art_id")
        val artId: Long,
        @SerialName("title")
        val title: String,
        @SerialName("art_type")
        val artType: Int,
        @SerialName("cover_url")
        val coverUrl: String?,
        @SerialName("cover_ratio")
        val coverRatio: Float,
        @SerialName("authors")
        val authors: List<PurchaseAuthorShortDto>,
        @SerialName("discounted_price_type")
        val discountedPriceType: Int?,
        @SerialName("original_price")
        val originalPrice: MoneyDto,
        @SerialName("discounted_price")
        val discountedPrice: MoneyDto,
    ) : PurchasePositionDto()

    /**
     * Unlike the other variants, this one has no price of its own. The suggested amounts list may
     * be empty.
     */
    @Serializable
    @OpenApiName("PutMoneyInfoForPurchase")
    data class PutMoney(
        @SerialName("restrictions")
        val restrictions: PutMoneyRestrictionsDto,
        @SerialName("suggestions")
        val suggestions: List<MoneyDto>,
    ) : PurchasePositionDto()
}
