package ru.calvovel.android.core.models.subscription

/**
 * Every field is nullable, so each colour, logo or name may be absent independently.
 */
data class OperatorSubscriptionBrand(
    val subId: Long?,
    val name: String?,
    val nameRu: String?,
    val shortName: String?,
    val shortNameRu: String?,
    val primaryColor: String?,
    val primaryColorDark: String?,
    val primaryColorText: String?,
    val primaryColorTextDark: String?,
    val secondaryColor: String?,
    val secondaryColorDark: String?,
    val secondaryColorText: String?,
    val secondaryColorTextDark: String?,
    val urlLogoMini: String?,
    val urlLogoMiniDark: String?,
    val urlLogo: String?,
    val urlLogoDark: String?,
) {

    val bothNameAreEmpty
        get(): Boolean {
            // True only when both localized names are null or empty; one non-empty name of either
            // language makes it false.
            return (nameRu.isNullOrEmpty()) && (name.isNullOrEmpty())
        }
}
