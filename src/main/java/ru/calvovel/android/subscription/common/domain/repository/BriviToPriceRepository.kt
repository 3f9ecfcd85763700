/*
 * Looks up a price per art id; null means none available.
 */
package ru.calvovel.android.subscription.common.domain.repository

interface BriviToPriceRepository {
    suspend fun getBriviToPrice(artId: Long): Float?
}
