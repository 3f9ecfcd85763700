package ru.calvovel.android.core.models.subscription

/**
 * Every field is nullable, so each colour, logo or name may be absent independently. The names,
 * logos and main colours come from the server's brand identity; the display and toggle names and the
 * button and slider colours come from the default brand config.
 */
data class OperatorSubscriptionBrand(
    val subId: Long? = null,
    val name: String? = null,
    val nameRu: String? = null,
    val shortName: String? = null,
    val shortNameRu: String? = null,
    val primaryColor: String? = null,
    val primaryColorDark: String? = null,
    val primaryColorText: String? = null,
    val primaryColorTextDark: String? = null,
    val secondaryColor: String? = null,
    val secondaryColorDark: String? = null,
    val secondaryColorText: String? = null,
    val secondaryColorTextDark: String? = null,
    val urlLogoMini: String? = null,
    val urlLogoMiniDark: String? = null,
    val urlLogo: String? = null,
    val urlLogoDark: String? = null,
    val displayNameGlobal: String? = null,
    val displayNameRu: String? = null,
    val activeButtonNameGlobal: String? = null,
    val activeButtonNameRu: String? = null,
    val subscriptionSliderColor: String? = null,
    val subscriptionSliderColorNight: String? = null,
    val activeButtonTextColor: String? = null,
    val activeButtonTextColorNight: String? = null,
    val readActiveSubscriptionButtonColor: String? = null,
    val readActiveSubscriptionButtonColorNight: String? = null,
    val readActiveSubscriptionTextColor: String? = null,
    val readActiveSubscriptionTextColorNight: String? = null,
) {

    val bothNameAreEmpty
        get(): Boolean {
            // True only when both localized names are null or empty; one non-empty name of either
            // language makes it false.
            return (nameRu.isNullOrEmpty()) && (name.isNullOrEmpty())
        }
}
