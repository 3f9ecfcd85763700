/*
 * Holds the load-more row at the end of the main store list and keeps its block for item access.
 */
package ru.calvovel.android.store.holders

import android.view.View
import ru.calvovel.android.store.adapters.MainTabStoreAdapter
import ru.calvovel.android.store.data.MainBlock

class LoadMoreHolder(view: View) : MainTabStoreAdapter.MainStoreHolder<MainBlock.LoadMoreBlock>(view) {

    private var block: MainBlock.LoadMoreBlock? = null

    override fun getItem(): MainBlock.LoadMoreBlock? {
        return block
    }

    override fun setItem(item: MainBlock.LoadMoreBlock?) {
        block = item
    }

    /**
     * Binding applies nothing from the block. The row looks the same for every LoadMoreBlock.
     */
    override fun onBind(data: MainBlock.LoadMoreBlock) {
    }
}
