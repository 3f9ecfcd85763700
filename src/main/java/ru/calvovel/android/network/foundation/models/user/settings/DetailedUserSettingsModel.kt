/*
 * Holds a user's detailed settings, read from and written to JSON under snake_case keys.
 */
package ru.calvovel.android.network.foundation.models.user.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Only profilePrivacy and isSafeModeEnabled have defaults, so only they may be left out of the
 * input; the other three keys must be present, and of those only isCookieAgreementAccepted may be
 * null.
 */
@Serializable
@OpenApiName("DetailedUserSettings")
data class DetailedUserSettingsModel(
    @SerialName("profile_privacy")
    val profilePrivacy: UserProfilePrivacy? = null,
    @SerialName("is_safemode_enabled")
    val isSafeModeEnabled: Boolean? = null,
    @SerialName("is_password_reset_required")
    val isPasswordResetRequired: Boolean,
    @SerialName("is_cookie_agreement_accepted")
    val isCookieAgreementAccepted: Boolean?,
    @SerialName("marketing_consent_status")
    val marketingConsentStatus: Int
)
