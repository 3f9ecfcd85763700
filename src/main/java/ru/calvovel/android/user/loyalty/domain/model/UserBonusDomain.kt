package ru.calvovel.android.user.loyalty.domain.model

/**
 * The profile's bonus block: the bonus balance and the user's active gift certificates. The
 * bonuses response (UserBonusesData) carries no certificate data, so both certificate values stay
 * null until a source gives them; the profile shows "0" for null.
 */
data class UserBonusDomain(
    val bonusBalance: Int?,
    val activeCertificatesAmount: Int? = null,
    val activeCertificatesSum: Float? = null,
)
