/*
 * Models whether the offer can be shown: either unavailable, or available at a Float price.
 */
package ru.calvovel.android.subscription.common.domain.usecase

sealed interface BriviToAvailability {

    data object Unavailable : BriviToAvailability

    data class Available(
        val price: Float
    ) : BriviToAvailability
}
