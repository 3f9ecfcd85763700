/*
 * A horizontal banner carousel built on RecyclerView, with a PagerSnapHelper paging one banner at
 * a time, that restores a remembered banner and auto-advances while the user can see it. Attach,
 * detach, fragment resume and parent scrolling each update availabilityState, and one collector
 * reduces that state to a single availability boolean. While it is true, each new value of
 * currentBannerFlow goes to waitBannerLoad, which sends a viewed event, waits five seconds and
 * posts slider to the main handler. onCallback scrolls to the next banner. The adapter is built
 * lazily and needs the view to sit inside a fragment, so initBannersView checks that before
 * touching it.
 */
package ru.calvovel.android.banner

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.banner.utils.AvailableBannerForUser
import ru.calvovel.android.banner.utils.BannerReplacePositionsListener
import ru.calvovel.android.banner.utils.BannerTouchListener
import ru.calvovel.android.banner.utils.Slider
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.banner.Banner
import ru.calvovel.android.core.models.banner.BannerFromServerDomain
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.core.utils.index
import ru.calvovel.android.logger.Logger
import kotlin.math.min

/**
 * Implements BannersCallback, whose onCallback advances the carousel, and KoinComponent, which
 * lets imageManager and logger be resolved through inject.
 */
class BannersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), BannersCallback, KoinComponent {

    companion object {
        /**
         * Time between a banner becoming current and the post of slider in waitBannerLoad.
         */
        const val SLIDE_DELAY_MILLIS = 5_000L
        const val TAG_BANNER_LOG: String = "banner_logs"
        /**
         * Kept in the companion so it can read private members. It casts layoutManager, so it must
         * not run before init installs the LinearLayoutManager. Being lazy, it first runs inside
         * scrollToBanner.
         */
        private fun BannersView.createPositionsListener() = BannerReplacePositionsListener(
            slider,
            mainHandler,
            currentBannerFlow,
            bannerAdapter,
            recycledViewPool,
            layoutManager as LinearLayoutManager
        )

        /**
         * Runs in doOnPreDraw after scrollToPosition has laid out the target. It adds the snap
         * helper's remaining distance so the banner ends snapped, then publishes it as current.
         * The scroll listener is removed before it is re-added, so it is never registered twice,
         * and it is re-added only when scrolling is enabled.
         */
        private fun scrollToBanner(
            manager: RecyclerView.LayoutManager,
            indexOfBannerToScroll: Int,
            bannersView: BannersView,
            itemToScroll: Banner
        ) {
            val viewScrollTo = manager.findViewByPosition(indexOfBannerToScroll)
            val sb = StringBuilder()
            bannersView.bannerAdapter.data.forEach {
                appendBannerInfo(sb, bannersView, it)
            }
            bannersView.logger.d(TAG_BANNER_LOG, "All banner:\n$sb")
            bannersView.logger.d(TAG_BANNER_LOG, "Should scroll to banner index in array: $indexOfBannerToScroll")
            bannersView.logger.d(TAG_BANNER_LOG, "View is null = ${viewScrollTo == null}")
            if (viewScrollTo != null) {
                val snapDistance = bannersView.snapHelper.calculateDistanceToFinalSnap(manager, viewScrollTo)
                // A zero distance in both axes means the view is already snapped, so no scroll is
                // issued.
                if (snapDistance != null && (snapDistance[0] != 0 || snapDistance[1] != 0)) {
                    bannersView.scrollBy(snapDistance[0], snapDistance[1])
                }
            }
            // StateFlow drops a value equal to the current one, so re-selecting the same banner
            // does not restart the auto-slide timer.
            bannersView.currentBannerFlow.value = itemToScroll
            bannersView.removeOnScrollListener(bannersView.bannerReplacePositionsListener)
            if (!bannersView.isScrollDisabled) {
                bannersView.addOnScrollListener(bannersView.bannerReplacePositionsListener)
            }
        }

        /**
         * The adapter is tied to the hosting fragment's lifecycle. findFragment throws when the
         * view is not inside a fragment.
         */
        private fun createBannerAdapter(bannersView: BannersView) =
            BannerRecyclerAdapter(
                bannersView.findFragment<Fragment>().lifecycle,
                bannersView.imageManager,
                object : BannerRecyclerAdapter.BannerItemEventListener {
                    override fun itemClicked(view: View, banner: Banner, position: Int) {
                        bannersView.openBanner(banner)
                    }

                    override fun onAdvertisingMarkClicked(
                        text: String,
                        transitionLink: String
                    ) {
                        bannersView.openAdvertisingBottomSheet(text, transitionLink)
                    }

                }
            )

        /**
         * Appends a line only for server banners. Other banner types add nothing.
         */
        private fun appendBannerInfo(sb: StringBuilder, bannersView: BannersView, banner: Banner) {
            if (banner is BannerFromServerDomain) {
                sb.append("Pos: ").append(banner.position).append(", title: ").append(banner.bannerTitle)
                    .append(", index in array: ").append(bannersView.bannerAdapter.data.indexOf(banner)).append("\n")
            }
        }

        /**
         * With no remembered id and more than one banner, the middle banner is chosen. For
         * example, with 5 banners, index 5/2 = 2.
         */
        private fun scrollToLastVisibleBannerInternal(bannersView: BannersView, lastVisibleBannerIdParam: Int?) {
            bannersView.logger.d(TAG_BANNER_LOG, "scrollToLastVisibleBannerInternal")
            // Without a remembered banner, start from the middle of the list
            val lastVisibleBannerId: Int? =
                if (lastVisibleBannerIdParam == null && bannersView.bannerAdapter.data.size > 1) {
                    bannersView.bannerAdapter.data[bannersView.bannerAdapter.data.size / 2].id
                } else {
                    lastVisibleBannerIdParam
                }

            // If the id is not in the data, for example a removed banner, the method returns.
            // currentBannerFlow is then not updated and the positions listener is not attached.
            val indexOfBannerToScroll =
                bannersView.bannerAdapter.data.indexOfFirst { it.id == lastVisibleBannerId }.takeIf { it >= 0 } ?: return
            val itemToScroll = bannersView.bannerAdapter.data[indexOfBannerToScroll]
            bannersView.logger.d(TAG_BANNER_LOG, "Scroll to: ")
            if (itemToScroll is BannerFromServerDomain) {
                bannersView.logger.d(
                    TAG_BANNER_LOG,
                    "Pos: ${itemToScroll.position}, title: ${itemToScroll.bannerTitle}" +
                            ", index in array: ${bannersView.bannerAdapter.data.indexOf(itemToScroll)}"
                )
            }
            val manager = bannersView.layoutManager ?: return
            // scrollToPosition only jumps to the item without snapping it, so the snap correction
            // waits until the next pre-draw.
            manager.scrollToPosition(indexOfBannerToScroll)
            bannersView.doOnPreDraw {
                scrollToBanner(manager, indexOfBannerToScroll, bannersView, itemToScroll)
            }
        }
    }

    /**
     * Used as a Runnable on mainHandler. Every place that pauses auto-slide removes it with
     * removeCallbacks.
     */
    internal val slider by lazy {
        Slider(this)
    }
    private var actionsListener: BannerActionsListener? = null

    /**
     * Collects current banners while the carousel is available to the user.
     */
    var availabilityJob: Job? = null
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Collects availabilityState. It is launched only when no active one exists, so re-attaching
     * does not start a second collector.
     */
    var subscriptionJob: Job? = null
    /**
     * Holds the pending viewed-event and delay for the current banner. It is replaced on every
     * banner change.
     */
    var bannerLoadJob: Job? = null

    /**
     * True on tablets in landscape. The positions listener is then never added.
     */
    val isScrollDisabled by lazy { isTablet(context) && context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE }

    private val snapHelper by lazy {
        PagerSnapHelper()
    }

    /**
     * True on tablets in portrait orientation. It is read in onMeasure.
     */
    private val tabletLandscape by lazy { isTablet(context) && context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT }
    private val imageManager: ImageManager by inject()
    internal val logger: Logger by inject()

    private val bannerReplacePositionsListener by lazy { createPositionsListener() }

    private val onItemTouchListener by lazy { BannerTouchListener(this) }

    /**
     * Runs its coroutines on the main thread, so they can touch views and the handler directly.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Every flag starts false, so nothing is available until attach, resume and visibility all
     * report in.
     */
    val availabilityState = MutableStateFlow(AvailableBannerForUser(false, false, false, false))
    /**
     * Auto-advance needs at least two banners.
     */
    private val ableToSwipe: Boolean
        get() = bannerAdapter.data.size > 1

    internal val bannerAdapter by lazy { createBannerAdapter(this) }
    val currentBannerFlow = MutableStateFlow<Banner?>(null)
    val flowCurrentBanner: StateFlow<Banner?> = currentBannerFlow

    /**
     * The snap helper gives one-banner-per-fling paging. With clipToPadding off, neighbouring
     * banners can draw into the padding.
     */
    init {
        snapHelper.attachToRecyclerView(this)
        val linearLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        this.clipToPadding = false
        this.layoutManager = linearLayoutManager
        this.addItemDecoration(ItemOffsetDecoration(context))
        this.addOnItemTouchListener(onItemTouchListener)
    }

    /**
     * Any change first removes a slide that is already posted. On true, a new collector starts
     * only when none is active. On false, both the pending timer and the collector are cancelled.
     */
    internal fun onBannerAvailableForUserChange(isAvailable: Boolean) {
        logger.d(TAG_BANNER_LOG, "isAvailableBannerForUser: $isAvailable")
        mainHandler.removeCallbacks(slider)
        if (isAvailable) {
            if (availabilityJob?.isActive != true) {
                availabilityJob?.cancel()
                availabilityJob = scope.launch {
                    // collect handles banners one at a time, so each waitBannerLoad, with its
                    // cancelAndJoin, finishes before the next banner is handled.
                    currentBannerFlow.filterNotNull().collect { waitBannerLoad(it) }
                }
            }
        } else {
            bannerLoadJob?.cancel()
            availabilityJob?.cancel()
        }
    }

    private fun openAdvertisingBottomSheet(text: String, transitionLink: String) {
        actionsListener?.openAdvertisingMark(text, transitionLink)
    }

    /**
     * Stores the id as a string under a fixed preference key and removes any posted slide before
     * handing the banner to the listener.
     */
    private fun openBanner(banner: Banner) {
        LTPreferences.getInstance()
            .putString("ru.calvovel.android.banner.PREF_LAST_OPENED_BANNER_ID", banner.id.toString())
        mainHandler.removeCallbacks(slider)
        actionsListener?.openAppForUri(banner)
    }

    /**
     * Fires only for server banners while the view is fully visible. The flag passed is true when
     * the adapter reports the banner's item as not loaded.
     */
    internal fun sendBannerWasViewedEvent(banner: Banner) {
        if (banner is BannerFromServerDomain && isFullyVisible()) {
            actionsListener?.sendBannerIsFullyVisibleEvent(banner, !bannerAdapter.itemIsLoaded(banner.id))
        }
    }

    /**
     * cancelAndJoin waits until the previous timer has fully stopped, so two timers never run at
     * once. For example, if A becomes current at 0 s and B at 3 s, A never posts, and B posts at 8
     * s.
     */
    internal suspend fun waitBannerLoad(banner: Banner) {
        mainHandler.removeCallbacks(slider)
        bannerLoadJob?.cancelAndJoin()
        bannerLoadJob = scope.launch {
            sendBannerWasViewedEvent(banner)
            delay(SLIDE_DELAY_MILLIS)
            mainHandler.post(slider)
        }
    }

    /**
     * When findFragment throws, neither the listener nor the data nor the adapter is set, and only
     * a log line is written.
     */
    fun initBannersView(items: List<Banner>, listener: BannerActionsListener?, lastVisibleBannerId: Int?) {
        kotlin.runCatching {
            this.findFragment<Fragment>()
        }.onSuccess {
            actionsListener = listener
            bannerAdapter.updateData(items)
            this.adapter = bannerAdapter
            scrollToLastVisibleBanner(lastVisibleBannerId)
            logger.d(TAG_BANNER_LOG, "initBannersView")
        }.onFailure {
            logger.d(TAG_BANNER_LOG, "Banner was not attached to fragment")
        }
    }

    /**
     * For example, with height 300 the top of the visible rect must be at most 250, and the bottom
     * edge must be on screen. A view clipped at the bottom never counts. One clipped at the top
     * counts if at least a sixth of it shows.
     */
    fun isFullyVisible(): Boolean {
        val rect = Rect()
        getLocalVisibleRect(rect)
        return rect.top <= (height / 1.2f) && rect.bottom == this.height
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        logger.d(TAG_BANNER_LOG, "onAttachedToWindow")
        // Visibility is re-measured on each attach, because the view may have moved while
        // detached.
        availabilityState.value = availabilityState.value.copy(isAttachedView = true, isVisibleOnScreen = isFullyVisible())
        if (subscriptionJob?.isActive != true) {
            subscriptionJob = scope.launch {
                availabilityState
                    .map { it.isAppResumed && it.isAttachedView && (it.isVisibleOnScreen || it.isVisibleAsRecyclerViewItem) }
                    .distinctUntilChanged()
                    .collect { onBannerAvailableForUserChange(it) }
            }
        }
    }

    /**
     * Example: with 4 items and position 3 the first completely visible, newPos is 4, which
     * reaches itemCount, so Int.MAX_VALUE / 2 is requested instead. If no item is completely
     * visible, pos is -1 and the scroll goes to 0.
     */
    override fun onCallback() {
        if (adapter == null || !ableToSwipe) return

        val linearLayoutManager = this.layoutManager as LinearLayoutManager
        val pos = linearLayoutManager.findFirstCompletelyVisibleItemPosition()

        val newPos = pos + 1
        val smoothScrollToPosition =
            if (newPos >= bannerAdapter.itemCount)
                Int.MAX_VALUE / 2
            else
                newPos
        this.smoothScrollToPosition(smoothScrollToPosition)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        logger.d(TAG_BANNER_LOG, "onDetachedFromWindow")
        // Setting isAttachedView to false makes the availability boolean false, which cancels the
        // timer and the collector.
        availabilityState.value = availabilityState.value.copy(isAttachedView = false, isVisibleOnScreen = isFullyVisible())
    }

    /**
     * On phones the height keeps a 260:640 ratio, for example width 1080 gives 438. On tablets it
     * is 300 dp plus 16 dp, capped at the padding plus 450 px. At density 2 that is 632, capped to
     * 482.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (tabletLandscape) {
            layoutParams = layoutParams
        }
        val height = if (!isTablet(context)) {
            (width * (260f / 640)).toInt()
        } else {
            val padding = dpToPx(16f, context.resources)
            (dpToPx(300f, context.resources) + padding).coerceAtMost(padding + 450)
        }
        setMeasuredDimension(width, height)
    }

    /**
     * A parent scrolling list calls this to report whether this view is showing as its item.
     */
    fun onParentScrolled(isVisibleAsRecyclerViewItem: Boolean) {
        availabilityState.value = availabilityState.value.copy(
            isVisibleOnScreen = isFullyVisible(),
            isVisibleAsRecyclerViewItem = isVisibleAsRecyclerViewItem
        )
    }

    /**
     * Records the fragment's resumed state, which the availability boolean requires.
     */
    fun onResumeFragment(isResumed: Boolean) {
        logger.d(TAG_BANNER_LOG, "onResumeFragment: $isResumed")
        availabilityState.value = availabilityState.value.copy(isAppResumed = isResumed, isVisibleOnScreen = isFullyVisible())
    }

    /**
     * Posting runs the restore on a later main-loop turn rather than inside the caller.
     */
    fun scrollToLastVisibleBanner(lastVisibleBannerId: Int?) {
        mainHandler.post { scrollToLastVisibleBannerInternal(this, lastVisibleBannerId) }
    }

    fun updateBanners(banners: List<Banner>, lastVisibleBannerId: Int?) {
        bannerAdapter.updateData(banners)
        scrollToLastVisibleBanner(lastVisibleBannerId)
    }

    /**
     * Adds 4 dp on each side, so adjacent banners sit 8 dp apart. It also sets each item's width
     * and height.
     */
    class ItemOffsetDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private var spacing = 0
        private var screenSize = 0
        private val isTablet = isTablet(context)
        private val isTabletLandscape =
            context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && isTablet

        init {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val screenSizeView = Point()
            windowManager.defaultDisplay.getSize(screenSizeView)
            // Uses the shorter screen side, so item width does not depend on orientation.
            this.screenSize = min(screenSizeView.x, screenSizeView.y)
            this.spacing = dpToPx(4f, context.resources)
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.left = spacing
            outRect.right = spacing
            if (isTablet) {
                if (isTabletLandscape) {
                    view.layoutParams.width = dpToPx(667f, parent.context.resources)
                } else {
                    view.layoutParams.width = (screenSize * 0.91f).toInt()
                }
                // Takes the smaller of 300 dp in pixels and 450 px. At density 2, 600 becomes 450.
                view.layoutParams.height = min(dpToPx(300f, view.context.resources).toDouble(), 450.0).toInt()
            } else {
                view.layoutParams.width = (screenSize * 0.91f).toInt()
                // For example, a shorter side of 1080 gives a width of 982 and a height of 398 at
                // the 260:640 ratio.
                view.layoutParams.height = (view.layoutParams.width * (260f / 640f)).toInt()
            }
        }
    }
}
