/*
 * Holder for the store list's loading row. onBind reads nothing from the block, so the row shows
 * only its inflated layout.
 */
package ru.calvovel.android.store.holders

import android.view.View
import ru.calvovel.android.store.adapters.MainTabStoreAdapter.MainStoreHolder
import ru.calvovel.android.store.data.MainBlock

class LoadingHolder(view: View) : MainStoreHolder<MainBlock.LoadingBlock>(view) {
    override var item: MainBlock.LoadingBlock? = null

    override fun onBind(data: MainBlock.LoadingBlock) {
    }
}
