/*
 * Holds the gift id returned after a gift is received.
 */
package ru.calvovel.android.features.talleza.domain.model

data class ReceiveTalleZaDomain(
    val giftId: Long
)
