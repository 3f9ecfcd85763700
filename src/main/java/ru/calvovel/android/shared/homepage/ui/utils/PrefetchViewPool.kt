/*
 * Keeps a RecyclerView pool of view holders filled ahead of time by a ViewHolderSupplier that
 * builds them off the main thread. setupSupplier must be called before clear, getRecycledView or
 * setPrefetchBound, since each of these reads the lateinit supplier. Built holders come back
 * through putViewFromSupplier into the normal recycle path, and every pool miss is reported to the
 * supplier as an outside creation.
 */
package ru.calvovel.android.shared.homepage.ui.utils

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import ru.calvovel.android.logger.Logger

class PrefetchViewPool(
    private val logger: Logger,
    private val defaultMaxRecycledViews: Int = DEFAULT_MAX_PREFETCH_COUNT,
) : RecyclerView.RecycledViewPool() {
    /**
     * Per view type capacity applied to the pool on each put, never lower than
     * defaultMaxRecycledViews.
     */
    private val prefetchBounds = mutableMapOf<Int, Int>()

    private lateinit var viewHolderSupplier: ViewHolderSupplier

    val needSetupSupplier get() = !this::viewHolderSupplier.isInitialized

    override fun clear() {
        super.clear()
        viewHolderSupplier.stop()
    }

    /**
     * A miss means RecyclerView will create the holder itself, so the supplier counts it as
     * created and prefetches one fewer.
     */
    override fun getRecycledView(viewType: Int): RecyclerView.ViewHolder? {
        val viewHolder = super.getRecycledView(viewType)
        if (viewHolder == null) {
            logger.d(PREFETCH_LOG_TAG, "ViewHolder in viewPool not found for $viewType. Create more.")
            viewHolderSupplier.onItemCreatedOutside(viewType)
        } else {
            logger.d(PREFETCH_LOG_TAG, "ViewHolder in viewPool found for $viewType")
        }

        return viewHolder
    }

    override fun putRecycledView(scrap: RecyclerView.ViewHolder) {
        val viewType = scrap.itemViewType
        // A type with no bound yet gets the default, e.g. 30, which is set before storing so the
        // pool has room for it.
        val prevBound = prefetchBounds.getOrPut(viewType) { defaultMaxRecycledViews }
        setMaxRecycledViews(viewType, prevBound)

        super.putRecycledView(scrap)
    }

    private fun putViewFromSupplier(viewHolder: RecyclerView.ViewHolder) {
        putRecycledView(viewHolder)
    }

    fun setPrefetchBound(viewType: Int, count: Int) {
        // With the default 30 and count 15, the pool keeps up to 30 of the type while the supplier
        // is asked to build only 15.
        prefetchBounds[viewType] = max(defaultMaxRecycledViews, count)
        viewHolderSupplier.setPrefetchBound(viewType, count)
    }

    /**
     * Only the first supplier is wired and started; later calls are ignored.
     */
    fun setupSupplier(viewHolderSupplier: ViewHolderSupplier) {
        if (needSetupSupplier) {
            this.viewHolderSupplier = viewHolderSupplier
            viewHolderSupplier.viewHolderConsumer = ::putViewFromSupplier
            viewHolderSupplier.start()
        }
    }

    companion object {
        const val PREFETCH_LOG_TAG = "prefetch"
        const val DEFAULT_MAX_PREFETCH_COUNT = 30
        const val DEFAULT_PREFETCH_COUNT = 15
    }
}
