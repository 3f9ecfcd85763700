/*
 * Adds a mutable, nullable upsell data slot to the store callbacks.
 */
package ru.calvovel.android.store.listeners

import ru.calvovel.android.store.data.UpSaleData

interface UpsellBookListListeners : StoreBookListListeners {
    var upsellData: UpSaleData?
}
