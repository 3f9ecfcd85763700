package ru.calvovel.android.subscription.core.domain.model

import kotlinx.serialization.Serializable

/**
 * Serializable, so renaming fields changes the stored or sent form.
 */
@Serializable
data class CumulativeDiscountDomain(
    /*
     * Shows whether discount is active or not
     **/
    val isActive: Boolean,
    /*
     * Discount value
     * */
    val value: Int,
    /*
     * Discount start
     **/
    val startAt: String?
)
