/*
 * Holds the time until which ads stay off, as one Long value.
 */
package ru.calvovel.android.shared.adsfree.domain.model

data class AdsFreeStatusDomain(
    val untilMillis: Long
)
