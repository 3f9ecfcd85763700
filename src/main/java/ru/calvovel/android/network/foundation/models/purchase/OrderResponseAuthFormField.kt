/*
 * Serializable holder for one form field: a required name plus a param that may be null.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable

@Serializable
data class OrderResponseAuthFormField(
    val name: String,
    val param: String?,
)
