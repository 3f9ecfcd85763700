package ru.calvovel.android.shared.inapp.domain.model

/**
 * The kind of a Play billing product: a one-time in-app purchase or a subscription.
 */
enum class InAppProductTypeDomain {
    INAPP,
    SUBS,
}
