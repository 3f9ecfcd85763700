/*
 * Shows a clickable banner block on the main store page. Every click goes to the optional callback
 * from the constructor.
 */
package ru.calvovel.android.store.holders

import android.view.View
import ru.calvovel.android.store.adapters.MainTabStoreAdapter
import ru.calvovel.android.store.data.MainBlock

class BelverexBannerHolder(view: View, private val bannerListener: (() -> Unit)?) : MainTabStoreAdapter.MainStoreHolder<MainBlock.AnyBlock>(view) {

    private var block: MainBlock.AnyBlock? = null

    companion object {
        const val viewType = 0
    }

    override var item: MainBlock.AnyBlock?
        get() {
            return block
        }
        set(item) {
            block = item
        }

    override fun onBind(data: MainBlock.AnyBlock) {
        // The click handler is set again on every bind. If bannerListener is null, taps do
        // nothing.
        itemView.setOnClickListener { bannerListener?.invoke() }
    }
}
