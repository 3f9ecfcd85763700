package ru.calvovel.android.belverex.cancel.domain.entity

/**
 * Represents one reason of why the user cancels subscription.
 */
data class BelverexCancelReasonEntity(
    val id: String,
    val text: String
)
