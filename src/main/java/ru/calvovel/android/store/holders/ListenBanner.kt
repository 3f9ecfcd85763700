/*
 * Shows a banner whose button sends the user to the other app mode. In the listen configuration
 * the button calls runRead, and in any other configuration it calls runListen. The mode is read
 * once, when the holder is created.
 */
package ru.calvovel.android.store.holders

import android.view.View
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.store.adapters.MainTabStoreAdapter
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.databinding.StoreItemReadBannerBinding
import ru.calvovel.android.store.di.StoreDependencyProvider

class ListenBanner(
    view: View,
    private val storeDependencyProvider: StoreDependencyProvider
) : MainTabStoreAdapter.MainStoreHolder<MainBlock.AnyBlock>(view) {

    private val binding = StoreItemReadBannerBinding.bind(view)
    /**
     * Captured at construction, so a configuration change later does not affect holders that
     * already exist.
     */
    private val listenMode = CoreDependencyStorage.coreDependency.appConfiguration == AppConfiguration.LISTEN

    private var block: MainBlock.AnyBlock? = null

    companion object {
        /**
         * Same value as BelverexBannerHolder.viewType.
         */
        const val viewType = 0
    }

    init {
        // Set once in init instead of in onBind, so the handler does not depend on the bound
        // block.
        binding.btnApp.setOnClickListener {
            if (listenMode) {
                storeDependencyProvider.runRead(view.context)
            } else {
                storeDependencyProvider.runListen(view.context)
            }
        }
    }

    override var item: MainBlock.AnyBlock?
        get() {
            return block
        }
        set(item) {
            block = item
        }

    override fun onBind(data: MainBlock.AnyBlock) {
    }
}
