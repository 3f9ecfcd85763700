/*
 * Defines the kotlinx.serialization model for a detailed user record, decoded in one pass into a
 * tree of nested models for profile, account, settings, basket, subscriptions, social links,
 * phone, library info and loyalty. Snake_case JSON keys map to camelCase properties through
 * SerialName. The class holds only data, with the generated equals, hashCode and copy.
 */
package ru.calvovel.android.network.foundation.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.user.belverex.DetailedUserBelverexModel
import ru.calvovel.android.network.foundation.models.user.account.DetailedUserAccountModel
import ru.calvovel.android.network.foundation.models.user.basket.UserBasketModel
import ru.calvovel.android.network.foundation.models.user.library.UserLibraryInfo
import ru.calvovel.android.network.foundation.models.user.phone.UserPhoneModel
import ru.calvovel.android.network.foundation.models.user.profile.DetailedUserProfileModel
import ru.calvovel.android.network.foundation.models.user.settings.DetailedUserSettingsModel
import ru.calvovel.android.network.foundation.models.user.socials.UserSocnetModel
import ru.calvovel.android.network.foundation.models.user.subscription.DetailedUserLitresSubscriptionModel
import ru.calvovel.android.network.foundation.models.user.subscription.UserPartnerSubscriptionsModel
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Only referralPartner and isNeedShowRecommendationsPoll have defaults, so a JSON object missing
 * any other key fails to decode with MissingFieldException. If those two keys are absent, the
 * values become null and false. referralPartner is the only nullable property, so a literal null
 * is accepted there. Properties without SerialName use their Kotlin name as the key: "profile"
 * fills profile, while "is_staff": true sets isStaff.
 */
@OpenApiName(value = "DetailedUserSerializer")
@Serializable
data class DetailedUserData (
    val id: Long,
    val login: String,
    @SerialName("is_staff")
    val isStaff: Boolean,
    @SerialName("is_tester")
    val isTester: Boolean,
    val profile: DetailedUserProfileModel,
    val account: DetailedUserAccountModel,
    val settings: DetailedUserSettingsModel,
    val basket: UserBasketModel,
    val belverex: DetailedUserBelverexModel,
    val subscription: DetailedUserLitresSubscriptionModel,
    @SerialName("partner_subscriptions")
    val partnerSubscriptions: UserPartnerSubscriptionsModel,
    @SerialName("ab_tests")
    val abTests: List<UserAbTest>,
    val socials: List<UserSocnetModel>,
    val phone: UserPhoneModel,
    @SerialName("bought_collections")
    val boughtCollections: List<UserItemCollection>,
    @SerialName("referral_partner")
    val referralPartner: Int? = null,
    @SerialName("is_user_referral")
    val isUserReferral: Boolean,
    @SerialName("is_reader_partner")
    val isReaderPartner: Boolean,
    @SerialName("library_info")
    val libraryInfo: UserLibraryInfo,
    @SerialName("country_code")
    val countryCode: String,
    @SerialName("megafon_payment_is_allowed")
    val megafonPaymentIsAllowed: Boolean,
    val loyalty: LoyaltyModel,
    @SerialName("is_need_show_recommendations_poll")
    val isNeedShowRecommendationsPoll: Boolean = false
)
