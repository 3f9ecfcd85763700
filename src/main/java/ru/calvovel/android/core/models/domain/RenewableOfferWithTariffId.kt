/*
 * Requires any implementing type to expose a read-only integer tariffId.
 */
package ru.calvovel.android.core.models.domain

interface RenewableOfferWithTariffId {
    val tariffId: Int
}
