/*
 * Serializable holder for one nullable integer, the purchase set id, mapped to the serial name
 * purchase_set_id.
 */
package ru.calvovel.android.network.foundation.models.inapps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@OpenApiName("Extra")
@Serializable
data class PurchaseInAppRequestExtra(
    @SerialName("purchase_set_id")
    val purchaseSetId: Int?
)
