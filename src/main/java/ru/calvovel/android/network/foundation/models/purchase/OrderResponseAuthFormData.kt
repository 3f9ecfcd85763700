/*
 * Carries an auth form's method, name and form_data fields; every property here is non-null and
 * required.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderResponseAuthFormData(
    val method: String,
    val name: String,
    @SerialName("form_data")
    val formData: List<OrderResponseAuthFormField>
)
