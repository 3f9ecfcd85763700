/*
 * Holds a draft banner block on the main store page. It keeps the block for item access and does
 * no binding of its own.
 */
package ru.calvovel.android.store.holders

import android.view.View
import ru.calvovel.android.store.adapters.MainTabStoreAdapter
import ru.calvovel.android.store.data.MainBlock

class DraftBannerHolder(
    view: View,
) : MainTabStoreAdapter.MainStoreHolder<MainBlock.AnyBlock>(view) {

    private var block: MainBlock.AnyBlock? = null

    override var item: MainBlock.AnyBlock?
        get() = block
        set(item) {
            block = item
        }

    /**
     * The view is left as inflated. Nothing from the data is applied.
     */
    override fun onBind(data: MainBlock.AnyBlock) {
    }
}
