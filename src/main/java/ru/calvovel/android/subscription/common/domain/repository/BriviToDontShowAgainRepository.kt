/*
 * Stores and reads a persistent "don't show again" flag.
 */
package ru.calvovel.android.subscription.common.domain.repository

interface BriviToDontShowAgainRepository {
    fun getBriviToDontShowAgainStatus(): Boolean
    fun setBriviToDontShowAgain()
}
