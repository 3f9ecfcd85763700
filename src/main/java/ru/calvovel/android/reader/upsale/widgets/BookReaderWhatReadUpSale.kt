/*
 * A sliding-panel view that gets upsell data, either directly or from an Rx Observable, and shows
 * it as a list of store blocks. Data goes through loadData into UpSalePresenter. Results come back
 * through the UpsaleView methods: updateHeaderBlocks builds the adapter, onBlocksLoaded appends to
 * it, and updateNextBookData refreshes its next-book item. Download-manager events ask the
 * presenter to refresh the next book in the sequence. Attaching to the window registers the
 * delegate and starts the presenter with the stored data; detaching undoes both and cancels any
 * pending subscription.
 */
package ru.calvovel.android.reader.upsale.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import kotlinx.coroutines.Dispatchers

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.analytics.ReaderUpsaleAnalytics
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.purchasecommon.di.PurchaseDependencyProvider
import ru.calvovel.android.reader.upsale.R
import ru.calvovel.android.reader.upsale.UpsellDependencyProvider
import ru.calvovel.android.shared.homepage.di.StoreDependencyProvider
import ru.calvovel.android.slider.SliderDependencyProvider
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.store.adapters.MainTabStoreAdapter
import ru.calvovel.android.store.adapters.UpsellAdapter
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.data.UpSaleData
import ru.calvovel.android.store.data.UpsellContentType
import ru.calvovel.android.store.holders.UpsellHeaderHolder
import ru.calvovel.android.store.listeners.UpsellBookListListeners
import ru.calvovel.android.store.presenter.UpSalePresenter

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class BookReaderWhatReadUpSale @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : BaseReaderUpsale<UpSaleData>(context, attrs, defStyleAttr), UpSalePresenter.UpsaleView,
    LTBookDownloadManager.Delegate, KoinComponent {

    companion object {
        /**
         * The same duration, in milliseconds, is used for both the toolbar fade-in and the
         * fade-out.
         */
        const val TOOLBAR_ANIMATION_DURATION = 300
    }

    internal var recyclerView: RecyclerView? = null
    internal var closeButton: ImageView? = null
    private var errorView: View? = null
    private var loaderView: View? = null
    private var nextBookLayout: ConstraintLayout? = null
    /**
     * Holds the subscription made by the Observable overload of loadData; hidePanel and
     * onDetachedFromWindow cancel it.
     */
    private var subscription: Subscription? = null
    /**
     * Filled only by the first loadData call that receives non-null data; later calls leave it
     * unchanged. It is also passed to the presenter on attach and on download events, so it may
     * still be null there.
     */
    private var upsaleData: UpSaleData? = null
    private val bookListClickListener: UpsellBookListListeners by inject()
    private val storeComponentsBridge: StoreDependencyProvider by inject()
    private val purchaseDependencyProvider: PurchaseDependencyProvider by inject()
    private val sliderDependencyProvider: SliderDependencyProvider by inject()
    private val upSaleAnalytics: ReaderUpsaleAnalytics by inject()
    private val appNavigator: AppNavigator by inject()
    /**
     * Building the presenter here reads the lazily injected providers, so Koin resolves them while
     * the view is being constructed rather than on first use.
     */
    private val upSalePresenter = UpSalePresenter(Dispatchers.Main,
        Dispatchers.Default, storeComponentsBridge, purchaseDependencyProvider
    )
    private val logger: Logger by inject()
    private val imageManager: ImageManager by inject()
    private val artSliderItemMapper: ArtSliderItemMapper by inject()

    /**
     * Resolved eagerly with get(), unlike the delegated fields above.
     */
    private val upsellDependencyProvider: UpsellDependencyProvider = get()

    @SuppressLint("ClickableViewAccessibility")
    override fun init(context: Context?) {
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.dialog_upsale, this, true)
        recyclerView = findViewById(R.id.recycler)
        closeButton = findViewById(R.id.toolbar_close)
        findViewById<TextView>(R.id.tv_upsale_title)
        findViewById<TextView>(R.id.tv_listen_next_book)
        findViewById<TextView>(R.id.tv_book_title)
        findViewById<ImageView>(R.id.img_book)
        findViewById<Button>(R.id.btn_buy)
        findViewById<ImageView>(R.id.postpone_image)
        errorView = findViewById(R.id.error_view)
        nextBookLayout = findViewById(R.id.next_book_layout)
        loaderView = findViewById(R.id.loader)
        setOrientation(resources.configuration.orientation)
        val appBarLayout = findViewById<AppBarLayout>(R.id.appbar)
        // The toolbar starts fully transparent and takes no space; only the scroll listener below
        // makes it visible.
        appBarLayout.alpha = 0f
        appBarLayout.visibility = View.GONE
        closeButton!!.setOnClickListener { hidePanel() }
        // The toolbar fades in once the list is scrolled past its first item and fades out again at the top
        recyclerView?.viewTreeObserver?.addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {

            private var lastScrollY = 0
            // True while the toolbar has been faded in and false while it is hidden; checking it
            // keeps each scroll event from restarting the same animation.
            private var isToolbarHidden = false

            override fun onScrollChanged() {
                val newScrollY = recyclerView?.scrollY ?: 0
                if (lastScrollY != newScrollY) {
                    lastScrollY = newScrollY
                }
                val hasLayoutManager = recyclerView?.layoutManager != null
                if (hasLayoutManager) {
                    val currentLayoutManager =
                        recyclerView?.layoutManager as? LinearLayoutManager
                    // Position 0 visible means the list is at its top. If the layout manager is
                    // not a LinearLayoutManager, the cast yields null and the else branch shows
                    // the toolbar.
                    if (currentLayoutManager != null && currentLayoutManager.findFirstVisibleItemPosition() == 0) {
                        if (isToolbarHidden) {
                            isToolbarHidden = false
                            // Visibility is set to GONE only in the end action, so the toolbar
                            // keeps its space until the fade-out has finished.
                            appBarLayout.animate().alpha(0f).setDuration(
                                TOOLBAR_ANIMATION_DURATION.toLong()
                            ).withEndAction {
                                appBarLayout.visibility = View.GONE
                            }.start()
                        }
                    } else {
                        if (!isToolbarHidden) {
                            isToolbarHidden = true
                            // The toolbar is made visible before animating, because a GONE view
                            // would not show the fade-in from alpha 0.
                            appBarLayout.visibility = View.VISIBLE
                            appBarLayout.animate().alpha(1f).setDuration(
                                TOOLBAR_ANIMATION_DURATION.toLong()
                            ).start()
                        }
                    }
                }
            }
        })
    }

    /**
     * Setting the height to 0 as well as HIDDEN collapses the panel completely. It also cancels an
     * Observable load that is still pending. It is called by the close button, by the header's
     * close listener and by loadData when the data says no upsell is needed.
     */
    fun hidePanel() {
        mSlidingUpPanelLayout?.panelHeight = 0
        mSlidingUpPanelLayout?.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        if (subscription != null) {
            subscription!!.unsubscribe()
        }
    }

    /**
     * Tells the sliding panel which child scrolls, so that dragging the panel and scrolling the
     * list can be told apart.
     */
    override fun setScrollableView() {
        mSlidingUpPanelLayout.setScrollableView(recyclerView)
    }

    /**
     * Each call replaces the whole adapter and layout manager. Content is set before the adapter
     * is attached, and the view is then made visible.
     */
    override fun updateHeaderBlocks(blocks: List<MainBlock>) {
        val adapter: MainTabStoreAdapter = UpsellAdapter(
            bookListClickListener,
            storeComponentsBridge,
            purchaseDependencyProvider,
            sliderDependencyProvider,
            object : UpsellHeaderHolder.OnCloseUpsellClickedListener {
                override fun onCloseClicked() {
                    hidePanel()
                }
            }, upSalePresenter, upSaleAnalytics, logger, artSliderItemMapper, imageManager
        )
        val layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager
        adapter.setContent(blocks)
        recyclerView?.adapter = adapter
        recyclerView?.visibility = View.VISIBLE
        val isNextBookBlockExist = blocks.any { it.storeType == UpsellContentType.UPSELL_NEXT_BOOK }
        // The next-book analytics event fires only when at least one block has the
        // UPSELL_NEXT_BOOK type.
        if(isNextBookBlockExist) upSaleAnalytics.trackShowNextBook()
    }

    /**
     * The passed data is not handed on. The current adapter refreshes its own next-book item, and
     * nothing happens until updateHeaderBlocks has installed an UpsellAdapter.
     */
    override fun updateNextBookData(upsaleData: UpSaleData) {
        if (context != null && upsaleData != null) {
            val upsellAdapter = (recyclerView?.adapter as? UpsellAdapter)
            if (upsellAdapter != null) {
                upsellAdapter.updateNextBookItem()
            }
        }
    }

    override fun loadData(upsaleData: UpSaleData?) {
        // Hiding the panel does not stop the rest of the method. On a first call, data that does
        // not need an upsell is still stored and its block is still loaded.
        if(upsaleData != null && !upsaleData.needToShowUpsale()) hidePanel()
        // Runs on every call, including calls the guard below ignores.
        recyclerView?.scrollToPosition(0)
        // A null argument shows the error view but leaves the field null, so a later call with
        // real data is still accepted. Once data is stored, further calls only scroll and possibly
        // hide.
        if (this.upsaleData == null) {
            this.upsaleData = upsaleData
            bookListClickListener.setUpsellData(upsaleData)
            nextBookLayout?.visibility = View.GONE
            recyclerView?.visibility = View.GONE
            if (upsaleData != null) {
                upSalePresenter.loadBlock(upsaleData)
            } else if (context != null) {
                errorView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the loader and delivers the result on the main thread. Success passes it to the
     * nullable overload and then hides the loader; failure shows the error view instead.
     */
    override fun loadData(upsaleData: Observable<UpSaleData>) {
        loaderView?.visibility = View.VISIBLE
        subscription = upsaleData
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    loadData(it)
                    loaderView?.visibility = View.GONE
                },
                {
                    errorView?.visibility = View.VISIBLE
                    loaderView?.visibility = View.GONE
                }
            )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LTBookDownloadManager.addDelegate(this)
        // Passes whatever data is stored now, which is null if the view is attached before
        // loadData has succeeded.
        upSalePresenter.onCreate(this, upsaleData)
    }

    /**
     * The bookId is ignored; any completed download triggers a refresh of the next sequence book.
     */
    override fun onDownloadCompleted(bookId: Long) {
        upSalePresenter.requestAndUpdateNextSequenceBook(upsaleData)
    }

    /**
     * Deletions trigger the same refresh as completed downloads, whatever bookId and notify are.
     */
    override fun onBookDeleted(bookId: Long, notify: Boolean) {
        upSalePresenter.requestAndUpdateNextSequenceBook(upsaleData)
    }

    /**
     * The show event is tracked first. The lists are appended only if an UpsellAdapter is already
     * installed; otherwise they are dropped.
     */
    override fun onBlocksLoaded(mainBlocks: List<MainBlock>) {
        upSaleAnalytics.trackShowUpsale()
        val upsellAdapter: UpsellAdapter? = recyclerView?.adapter as? UpsellAdapter
        upsellAdapter?.addUpsellLists(mainBlocks)
    }

    /**
     * Navigates to the main screen before opening the book card, with "upsale" and
     * EbookTrialUpsale as the source. The optional action runs last.
     */
    override fun openBookCard(book: BookInfoDomain, action: Runnable?) {
        upSaleAnalytics.trackOpenBookCardFromUpsale()
        upsellDependencyProvider.navigateToMainScreen(context)
        appNavigator.openBookCardFragment(
            book.hubId,
            false,
            book.isAudio,
            book.isAnyPodcast,
            "upsale",
            SourceInternal.EbookTrialUpsale
        )
        action?.run()
    }

    /**
     * Cancels the pending load, destroys the presenter and removes the download delegate
     * registered in onAttachedToWindow.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription?.unsubscribe()
        upSalePresenter.onDestroy()
        LTBookDownloadManager.removeDelegate(this)
    }
}
