/*
 * Holds per-partner display settings: a name, light and dark theme, text, widget and warning
 * colors, an error display flag and type, and two integer layout sizes. Gson and
 * kotlinx.serialization annotations both map each field to a key of the same name.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so kotlinx.serialization leaves any key missing
 * from the input as null instead of failing.
 */
@Serializable
data class PartnerProperty(
    @SerializedName("partnerName")
    val partnerName: String? = null,
    @SerializedName("themeColorLight")
    val themeColorLight: String? = null,
    @SerializedName("themeColorDark")
    val themeColorDark: String? = null,
    @SerializedName("textLightPrimary")
    val textLightPrimary: String? = null,
    @SerializedName("textDarkPrimary")
    val textDarkPrimary: String? = null,
    @SerializedName("textLightSecondary")
    val textLightSecondary: String? = null,
    @SerializedName("textDarkSecondary")
    val textDarkSecondary: String? = null,
    @SerializedName("widgetBackgroundColorLight")
    val widgetBackgroundColorLight: String? = null,
    @SerializedName("widgetBackgroundColorDark")
    val widgetBackgroundColorDark: String? = null,
    @SerializedName("warningColorLight")
    val warningColorLight: String? = null,
    @SerializedName("warningColorDark")
    val warningColorDark: String? = null,
    @SerializedName("isShowErrorOnMain")
    val isShowErrorOnMain: Boolean? = null,
    @SerializedName("errorType")
    val errorType: String? = null,
    @SerializedName("elkHorizontalPadding")
    val elkHorizontalPadding: Int? = null,
    @SerializedName("elkSpaceUserInfoMini")
    val elkSpaceUserInfoMini: Int? = null
) {
    /**
     * Empty companion that extension functions on the type can target.
     */
    companion object
}
