/*
 * Interleaves ads into a list of adapter items. The list is cut into groups of four, and each
 * group is followed by one ad picked at random from the given ads. With no ads, the input list
 * comes back unchanged.
 */
package ru.calvovel.android.advertising.domain

import kotlin.random.Random
import ru.calvovel.android.advertising.AdvertisingItem
import ru.calvovel.android.advertising.ui.adapters.AdvertisingDelegateAdapterItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class AddTilesItemsScenario {
    companion object {
        @Deprecated("Always add as the last element")
        const val ITEMS_WITHOUT_ADS = 4
    }

    operator fun invoke(list: List<DelegateAdapterItem>, adsList: List<AdvertisingItem>): List<DelegateAdapterItem> {
        return if (adsList.isNotEmpty()) {
            // For 10 items the groups hold 4, 4 and 2, giving 13 items, with an ad after the short
            // last group too.
            list.chunked(ITEMS_WITHOUT_ADS)
                .map {
                    val adPosition = Random.nextInt(0, adsList.size)
                    val newlist = it.toMutableList()
                    // bindItem is copied by hand because the data-class constructor carries only
                    // the title.
                    newlist.add(AdvertisingDelegateAdapterItem(adsList[adPosition].title).also {  item->
                        item.bindItem = adsList[adPosition].bindItem
                    })
                    newlist
                }.flatten()
        } else {
            list
        }
    }
}
