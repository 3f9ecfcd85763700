/*
 * Gson-mapped secondary purchase option, where JSON keys such as "comment", "ref_text" and "class"
 * fill renamed fields.
 */
package ru.calvovel.android.core.models

import com.google.gson.annotations.SerializedName

data class BookPurchaseSecondaryButton(
    @SerializedName("type") val buttonType: String,
    @SerializedName("name") val name: String,
    @SerializedName("title") val title: String,
    @SerializedName("comment") val subtitle: String,
    @SerializedName("ref_text") val hypertext: String?,
    @SerializedName("price") val totalPrice: String?,
    @SerializedName("base_price") val basePrice: String?,
    @SerializedName("class") val classType: String?,
    @SerializedName("postfix") val postfix: String?,
    @SerializedName("price_comment") val priceComment: String?,
    @SerializedName("discount") val discount: String?,
    @SerializedName("cashback") val cashback: String?
)
