/*
 * Holds one user record decoded from or encoded to JSON with kotlinx.serialization, where each
 * Kotlin property is bound to a snake_case key and each nested object is handled by its own
 * serializable model. Every property is non-null and has no default, so decoding fails when any of
 * the twelve keys is missing or null.
 */
package ru.calvovel.android.network.foundation.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.user.belverex.ShortUserBelverexModel
import ru.calvovel.android.network.foundation.models.user.account.ShortUserAccountModel
import ru.calvovel.android.network.foundation.models.user.phone.UserPhoneModel
import ru.calvovel.android.network.foundation.models.user.profile.ShortUserProfileModel
import ru.calvovel.android.network.foundation.models.user.settings.ShortUserSettingsModel
import ru.calvovel.android.network.foundation.models.user.socials.UserSocnetModel
import ru.calvovel.android.network.foundation.models.user.subscription.ShortUserLitresSubscriptionModel
import ru.calvovel.android.network.foundation.models.user.subscription.UserPartnerSubscriptionsModel
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * SerialName keeps the JSON keys fixed when properties are renamed, so "is_staff": true becomes
 * isStaff = true. The "ab_tests" and "socials" values must be JSON arrays, and an empty array
 * gives an empty list.
 */
@OpenApiName("ShortUserSerializer")
@Serializable
data class ShortUserData(
    @SerialName("id") val id: Long,
    @SerialName("login") val login: String,
    @SerialName("is_staff") val isStaff: Boolean,
    @SerialName("profile") val profile: ShortUserProfileModel,
    @SerialName("account") val account: ShortUserAccountModel,
    @SerialName("settings") val settings: ShortUserSettingsModel,
    @SerialName("belverex") val belverex: ShortUserBelverexModel,
    @SerialName("subscription") val subscription: ShortUserLitresSubscriptionModel,
    @SerialName("partner_subscriptions") val partnerSubscriptions: UserPartnerSubscriptionsModel,
    @SerialName("ab_tests") val abTests: List<UserAbTest>,
    @SerialName("socials") val socials: List<UserSocnetModel>,
    @SerialName("phone") val phone: UserPhoneModel
)
