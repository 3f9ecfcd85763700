/*
 * Gson-mapped purchase button: JSON keys such as "type", "class" and "postfix" fill renamed
 * fields, and the nested "buttons" array becomes secondary buttons.
 */
package ru.calvovel.android.core.models

import com.google.gson.annotations.SerializedName

data class BookPurchaseMainButton(
    @SerializedName("type") val buttonType: String,
    @SerializedName("name") val name: String,
    @SerializedName("price") val price: String?,
    @SerializedName("class") val actionClass: String?,
    @SerializedName("postfix") val currencyMarker: String?,
    @SerializedName("price_comment") val priceComment: String?,
    @SerializedName("buttons") val buttons: List<BookPurchaseSecondaryButton> = emptyList()
)
