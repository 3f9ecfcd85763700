/*
 * Shows banners in a RecyclerView with a single view type, each row built through AsyncView.
 * Callers change the list through updateData, addItem and removeItem, which keep items and the
 * adapter notifications in step. Each bind starts an image load whose callback records the banner
 * id in loadedItems and republishes the set through stateLoadBanners. Row and advertising-mark
 * clicks go to BannerItemEventListener with the banner the holder last bound.
 */
package ru.calvovel.android.banner

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.banner.databinding.StoreListitemBannerBinding
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.banner.Banner
import ru.calvovel.android.core.models.banner.BannerFromServerDomain
import ru.calvovel.android.core.ui.async.AsyncView
import ru.calvovel.android.design.gone

class BannerRecyclerAdapter(
    private val lifecycle: Lifecycle,
    private val imageManager: ImageManager,
    @JvmField internal val listener: BannerItemEventListener,
) : RecyclerView.Adapter<BannerRecyclerAdapter.ServerBannerViewHolder>() {

    /**
     * Ids whose image finished loading; this adapter only adds to it, so an id stays marked after
     * its banner leaves the list.
     */
    internal val loadedItems = HashSet<Int>()
    /**
     * Set by the image loader callback to a copy of [loadedItems], so each newly loaded id reaches
     * collectors.
     */
    internal val mutableLoadBanners = MutableStateFlow(emptySet<Int>())
    val stateLoadBanners: StateFlow<Set<Int>> = mutableLoadBanners

    private val items = ArrayList<Banner>()
    /**
     * Returns the backing list itself, not a copy.
     */
    val data: List<Banner> get() = items

    fun contains(targetBanner: Banner): Boolean = items.any { it.id == targetBanner.id }

    /**
     * Update adapter with new list items using diff util
     */
    fun updateData(banners: List<Banner>) {
        // The callbacks index into items, so the diff runs while it still holds the old list. For
        // example, old ids [1,2] and new ids [2,3] give a removal of 1 and an insertion of 3.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                items[oldItemPosition].id == banners[newItemPosition].id

            // Only id and transitionLink are compared, so a change in any other field, such as the
            // image URL, does not rebind the row.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = items[oldItemPosition]
                val newItem = banners[newItemPosition]

                return oldItem.id == newItem.id &&
                        newItem.transitionLink == oldItem.transitionLink
            }

            override fun getOldListSize() = items.size

            override fun getNewListSize() = banners.size

            // A non-null payload lets the default item animator reuse the existing holder for a
            // change; onBindViewHolder with payloads is not overridden, so the full bind runs.
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
                return Any()
            }
        }).dispatchUpdatesTo(this)
        items.clear()
        items.addAll(banners)
    }

    /**
     * pos must lie in 0..items.size, otherwise ArrayList.add throws before any notification is
     * sent.
     */
    fun addItem(pos: Int, item: Banner) {
        items.add(pos, item)
        notifyItemInserted(pos)
    }

    fun removeItem(id: Int) {
        items.forEachIndexed { index, item ->
            if (item.id == id) {
                items.removeAt(index)
                notifyItemRemoved(index)
                // Returning right after removeAt keeps forEachIndexed from advancing its iterator
                // over the changed list, which could throw ConcurrentModificationException; only
                // the first matching id is removed.
                return
            }
        }
    }

    fun getItem(position: Int): Banner = items[position]

    fun itemIsLoaded(bannerId: Int): Boolean = loadedItems.contains(bannerId)

    override fun getItemViewType(position: Int): Int = SERVER_BANNER

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerBannerViewHolder {
        val context = parent.context
        val asyncView = AsyncView(
            lifecycle, context, R.layout.store_listitem_banner,
            StoreListitemBannerBinding::bind,
        )
        return ServerBannerViewHolder(asyncView)
    }

    override fun onBindViewHolder(holder: ServerBannerViewHolder, position: Int) {
        // itemCount equals items.size, so the modulo leaves position unchanged: position 3 with 5
        // items binds item 3.
        holder.bind(getItem(position % itemCount))
    }

    inner class ServerBannerViewHolder(val asyncView: AsyncView<StoreListitemBannerBinding>) :
        RecyclerView.ViewHolder(asyncView) {
        /**
         * Read by the click listeners at click time, so they follow rebinding; while it is null,
         * row and trim-mark clicks are ignored.
         */
        @JvmField var currentBanner: Banner? = null

        init {
            asyncView.contentAsync.whenBindingReady { binding -> binding.run {
                mainLayout.imageOverlay.gone()
                errorInfoText.gone()
                journalIndicator.gone()
                mainLayout.clipToOutline = true
                root.setOnClickListener {
                    currentBanner?.let {
                        // adapterPosition is read at click time and may be NO_POSITION.
                        listener.itemClicked(
                            mainLayout.imageView(),
                            it,
                            adapterPosition
                        )
                    }
                }
                // This listener fires even before the first bind and then passes an empty
                // transitionLink.
                privateChallengeImageView.setOnClickListener {
                    listener.onAdvertisingMarkClicked(
                        text = root.context.getString(R.string.advertising_mark_tooltip_portrait),
                        transitionLink = currentBanner?.transitionLink.orEmpty()
                    )
                }

                advertisingMarkIcon.apply {
                    setOnClickListener {
                        currentBanner?.let {
                            listener.onAdvertisingMarkClicked(
                                text = context.getString(R.string.advertising_mark_tooltip_trim),
                                transitionLink = it.transitionLink.orEmpty()
                            )
                        }
                    }
                }
            } }
        }

        fun bind(banner: Banner) {
            currentBanner = banner

            asyncView.contentAsync.whenBindingReady { binding -> binding.run {
                // Recycled holders can still show overlays left by a previous banner, so all of
                // them are hidden before the new load.
                errorInfoText.gone()
                mainLayout.imageOverlay.gone()
                privateChallengeImageView.gone()
                journalIndicator.gone()
                advertisingMarkIcon.gone()

                mainLayout.imageView().adjustViewBounds = false
                mainLayout.setFoundationImageManager(imageManager)
                mainLayout.setSaturation(1f)

                // Banners that are not BannerFromServerDomain give transformUrl a null URL. Each
                // bind creates a new callback that carries the banner it was started for.
                mainLayout.setImageUrl(
                    url = mainLayout.transformUrl((banner as? BannerFromServerDomain)?.imageUrl),
                    loaderListener = BannerRecyclerAdapterServerBannerViewHolderInternalBindClosure(
                        holder = this@ServerBannerViewHolder,
                        banner = banner,
                        adapter = this@BannerRecyclerAdapter,
                    )
                )
            } }
        }
    }

    companion object {
        const val SERVER_BANNER = 1

        const val TABLET_LANDSCAPE_WIDTH_DP = 667
        const val TABLET_HEIGHT_DP = 300
        const val TABLET_MAX_HEIGHT_PX = 450
        const val TABLET_CONTAINER_ADDITION_HEIGHT_DP = 16

        const val PHONE_PICTURE_HEIGHT = 260
        const val PHONE_PICTURE_WIDTH = 640
    }

    /**
     * Every method has a no-op default, so implementers override only the events they need.
     */
    interface BannerItemEventListener {
        fun itemLoaded(banner: Banner, position: Int) = Unit

        fun itemClicked(view: View, banner: Banner, position: Int) = Unit

        fun onAdvertisingMarkClicked(text: String, transitionLink: String) = Unit
    }
}
