/*
 * Deserializes a JSON object with snake_case keys into nullable Kotlin properties using
 * kotlinx.serialization, keeping expiration and refresh times as unparsed strings.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.purchase.PromotionDto

/**
 * Every property except promotions defaults to null, so a missing key decodes without error.
 * Promotions has no default, so its key must appear in the input, though an explicit null value is
 * accepted.
 */
@Serializable
data class MetaInfo(
    @SerialName(value = "belverex_id")
    val belverexId: Long? = null,
    @SerialName(value = "default_subscription_offer")
    val defaultSubscriptionOffer: DefaultSubscriptionOffer? = null,
    @SerialName(value = "subscription_expiration_date")
    val subscriptionExpirationDate: String? = null,
    @SerialName(value = "belverex_expiration_date")
    val belverexExpirationDate: String? = null,
    @SerialName(value = "user_bonuses_info")
    val userBonusesInfo: UserBonusesInfo? = null,
    @SerialName(value = "last_used_rebill")
    val lastUsedRebill: LastUsedRebill? = null,
    @SerialName(value = "litres_subscription_id")
    val subscriptionId: Long? = null,
    @SerialName(value = "token_refresh_at")
    val nextFreeBookDate: String? = null,
    @SerialName(value = "webtoon_button_info")
    val webtoonButtonInfo: WebtoonButtonInfo? = null,
    @SerialName(value = "promotions")
    val promotions: List<PromotionDto>?,
)
