/*
 * Shows a book card: a list of book items whose content is supplied by BookPresenter, a collapsing
 * app bar with the cover and a toolbar action button, a three-tab pager for details, quotes and
 * reviews, and a sticky bottom button container. onCreate copies the newInstance arguments into
 * BookPresenter and QuoteReviewPresenter. onViewCreated attaches the presenter and the app bar,
 * count and fragment-result listeners, and onDestroyView detaches them again before dropping the
 * view binding. The presenter then drives the screen through the BookView callbacks, chiefly
 * showBookItems, setupStickyBottomContainer and the progress methods. The app bar offset decides
 * whether the toolbar button or the sticky bottom container carries the main action. The payment
 * middlewares forward completed payments back to the presenter.
 */
package ru.calvovel.android.ui.bookcard.book

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.extended.StickyBottomButtonScreen
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.di.PropertyName
import ru.calvovel.android.commons.views.LoadingButtonView
import ru.calvovel.android.commons.views.shimmer.Shimmer
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.databinding.FragmentBookBinding
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.subscription.BuyByBalanceMiddleware
import ru.calvovel.android.subscription.CardProcessingMiddleware
import ru.calvovel.android.subscription.GooglePlaySubscriptionMiddleware
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemType
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemWithResourceHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.HeaderBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ListenFreeBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.PreorderBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.PurchaseBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReadByDomainSubscriptionBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReadFreeBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.header.BookHeaderHolder
import ru.calvovel.android.ui.bookcard.book.listeners.BookFragmentCallback
import ru.calvovel.android.ui.bookcard.book.listeners.OnCoverLoadingListener
import ru.calvovel.android.ui.bookcard.book.listeners.QuotesTotalCountListener
import ru.calvovel.android.ui.bookcard.book.listeners.ReviewsTotalCountListener
import ru.calvovel.android.ui.bookcard.book.menu.BookMenuItem
import ru.calvovel.android.ui.bookcard.setup
import ru.calvovel.android.ui.dialogs.DraftAboutDialog
import ru.calvovel.android.ui.dialogs.DrmAboutDialog
import ru.calvovel.android.ui.dialogs.LTDialog
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogs.ReferalProgramDialog
import ru.calvovel.android.ui.views.listeners.StickyButtonListener
import ru.calvovel.android.utils.BookPriceTextBuilder
import ru.calvovel.android.utils.GlideApp
import ru.calvovel.android.utils.Utils

/**
 * Acts as the BookView that the presenters call back, and as a coroutine scope for main-thread
 * work. It also listens for app bar offsets, cover loading, dialog results and quote and review
 * totals.
 */
class BookFragment : BaseFragment(), BookView, CoroutineScope, OnCoverLoadingListener,
    AppBarLayout.OnOffsetChangedListener, DrmAboutDialog.DialogListener,
    DraftAboutDialog.DialogListener, QuotesTotalCountListener, ReviewsTotalCountListener,
    StickyBottomButtonScreen {

    /**
     * A fresh MainScope context, so the block launched from onCoverLoaded runs on the main
     * dispatcher.
     */
    override val coroutineContext: CoroutineContext = MainScope().coroutineContext

    companion object {
        const val maxAdditionalItemsCount = 20
        const val maxAdditionalEpisodes = 10
        /**
         * Duration of one shimmer cycle on the cover placeholder, in milliseconds, used by
         * showCoverAndLabels.
         */
        const val shimmerAnimationDuration = 5000L

        @JvmStatic
        fun newInstance(
            bookId: Long,
            shouldOpen: Boolean,
            openFrom: String? = null
        ): BookFragment {
            // Short form for callers that know only the id: cover URL, title and both audio flags
            // are passed as null.
            return newInstance(bookId, shouldOpen, null, null, null, null, openFrom)
        }

        @JvmStatic
        fun newInstance(
            bookId: Long, shouldOpen: Boolean, bookCoverUrl: String?,
            bookTitle: String?, isAudio: Boolean?, isAnyPodcast: Boolean?,
            openFrom: String? = null
        ): BookFragment {
            val fragment = BookFragment()
            // These keys must match the ones read in onCreate and onCreateView. A null isAudio or
            // isAnyPodcast reads back through Bundle.getBoolean as false, and a null cover URL or
            // title becomes "" in onCreate.
            fragment.arguments = bundleOf(
                "bookIdKey" to bookId,
                "bookCoverUrlKey" to bookCoverUrl,
                "bookTitleKey" to bookTitle,
                "isAudioKey" to isAudio,
                "isAnyPodcastKey" to isAnyPodcast,
                "shouldOpenKey" to shouldOpen,
                "openFromKey" to openFrom
            )
            return fragment
        }
    }

    /**
     * Holds the give-book dialog so a second call can dismiss the first, and so onDestroyView can
     * close it together with the view.
     */
    internal var dialog: AlertDialog? = null

    /**
     * Created on the first getPresenter call by BookFragmentSpecialInlinedScopeInjectClosure. NONE
     * mode skips locking, so this must only be touched from the main thread, as every caller here
     * is.
     */
    private val presenterLazy: BookPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        BookFragmentSpecialInlinedScopeInjectClosure(this)
    )
    private val quoteReviewPresenterLazy: QuoteReviewPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        BookFragmentSpecialInlinedInjectDefaultClosure(this, null, null)
    )
    /**
     * Non-null only between onCreateView and onDestroyView. Every binding!! below therefore
     * assumes it runs inside that window.
     */
    var binding: FragmentBookBinding? = null
    /**
     * Built in onCreate rather than with the view, so the same adapter and its items survive a
     * view being destroyed and recreated.
     */
    internal lateinit var adapter: BookItemsAdapter
    internal var pagerAdapter: BookPagerAdapter? = null
    /**
     * Both are set in onCreateView. bottomContainer is the sticky action area that
     * stickyButtonListener animates in and out.
     */
    private lateinit var bottomContainer: ViewGroup
    private lateinit var stickyButtonListener: StickyButtonListener
    /**
     * Set by the first onCoverLoaded so later bitmaps are ignored. It is reset to false whenever a
     * view is created or destroyed.
     */
    private var coverLoading = false
    /**
     * Registered recursively in onCreate and unregistered in onDestroy, so it spans the fragment's
     * whole lifetime, not just one view.
     */
    private lateinit var childFragmentsCallback: BookFragmentCallback
    private val cardProcessingMiddleware: CardProcessingMiddleware by lazy(
        LazyThreadSafetyMode.NONE,
        BookFragmentSpecialInlinedInjectDefaultClosure2(this, null, null)
    )
    private val buyByBalanceMiddleware: BuyByBalanceMiddleware by lazy(
        LazyThreadSafetyMode.NONE,
        BookFragmentSpecialInlinedInjectDefaultClosure3(this, null, null)
    )
    private val googlePlayMiddleware: GooglePlaySubscriptionMiddleware by lazy(
        LazyThreadSafetyMode.NONE,
        BookFragmentSpecialInlinedInjectDefaultClosure4(this, null, null)
    )
    /**
     * Read once from the Koin property at construction, defaulting to false. On tablets the header
     * item fills the fragment's own cover area in showBookItems instead of competing for the
     * toolbar button.
     */
    private val isTablet = getKoin().getProperty(PropertyName.IS_TABLET.value, false)
    /**
     * Ordinal of the item type that last owned the toolbar button. showBookItems compares it with
     * the new winner to decide whether a running loading spinner should stay.
     */
    private var lastItemType = BookItemType.UNKNOWN.ordinal

    fun getPresenter() = presenterLazy

    fun getQuoteReviewPresenter() = quoteReviewPresenterLazy

    /**
     * Runs once per fragment instance. Missing arguments fall back to id 0, empty strings and
     * false, so the presenters are always primed before onViewCreated calls
     * getPresenter().onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = BookItemsAdapter(getPresenter(), this)
        childFragmentsCallback = BookFragmentCallback(getPresenter(), getQuoteReviewPresenter())
        getPresenter().bookId = arguments?.getLong("bookIdKey") ?: 0L
        // Lets the quote and review presenter hear about book loading done by the main presenter.
        getPresenter().addBookLoadingListener(getQuoteReviewPresenter())
        getQuoteReviewPresenter().bookId = arguments?.getLong("bookIdKey") ?: 0L
        getPresenter().bookCoverUrl = arguments?.getString("bookCoverUrlKey") ?: ""
        getPresenter().bookTitle = arguments?.getString("bookTitleKey") ?: ""
        getPresenter().shouldOpen = arguments?.getBoolean("shouldOpenKey") ?: false
        getPresenter().isAudio = arguments?.getBoolean("isAudioKey") ?: false
        getPresenter().isAnyPodcast = arguments?.getBoolean("isAnyPodcastKey") ?: false
        arguments?.getString("openFromKey")
        // The true flag also covers fragments nested inside child fragments, such as pager pages
        // and anything they host.
        childFragmentManager.registerFragmentLifecycleCallbacks(childFragmentsCallback, true)
        // A balance payment reported by the middleware is forwarded to the presenter's
        // pay-from-account handler.
        buyByBalanceMiddleware.setListener(this) {
            getPresenter().onPayBelverexFromAccountPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fields that hold views (binding, bottomContainer, stickyButtonListener, pagerAdapter)
        // are all replaced on each view creation.
        val view = inflater.inflate(R.layout.fragment_book, container, false)
        binding = FragmentBookBinding.bind(view)
        bottomContainer = view.findViewById<ViewGroup>(R.id.bottomActionButtonContainer)!!
        stickyButtonListener = StickyButtonListener(bottomContainer)
        // All menu items start hidden. Only the ones the presenter later passes to showMenuItems
        // are revealed.
        binding!!.bookToolbar.inflateMenu(R.menu.menu_book_card)
        val menu = binding!!.bookToolbar.menu
        for (i in 0 until menu.size()) {
            menu.getItem(i).isVisible = false
        }
        binding!!.bookToolbar.setNavigationOnClickListener(NavigationClickListener(this))
        binding!!.bookToolbar.setOnMenuItemClickListener(BookMenuListener(getPresenter()))
        binding!!.bookItemsList.adapter = adapter
        binding!!.bookItemsList.layoutManager = LinearLayoutManager(view.context)
        // The adapter reads the book id lazily from the arguments rather than capturing it, using
        // 0 when there are none.
        pagerAdapter = BookPagerAdapter(this) { arguments?.getLong("bookIdKey") ?: 0L }
        binding!!.bookPager.adapter = pagerAdapter
        // Tab order is details, quotes, reviews. onQuotesLoaded and onReviewsLoaded rely on quotes
        // sitting at index 1 and reviews at index 2.
        val integers = arrayOf(
            R.string.book_fragment_about_book_title,
            R.string.user_quotes_title,
            R.string.user_reviews_title
        )
        val mediator = TabLayoutMediator(
            binding!!.bookTabs,
            binding!!.bookPager, TabTitleStrategy(integers)
        )
        mediator.attach()
        // Either flag selects the audio placeholder. Both views are optional in the binding, so
        // layouts without a cover image simply skip this.
        if (arguments?.getBoolean("isAudioKey") == true
            || arguments?.getBoolean("isAnyPodcastKey") == true
        ) {
            binding!!.bookCoverImage?.setImageResource(R.drawable.book_cover_placeholder_audio)
        } else {
            binding!!.bookCoverImage?.setImageResource(R.drawable.book_cover_placeholder)
        }
        coverLoading = false
        return view
    }

    override fun onDestroy() {
        childFragmentManager.unregisterFragmentLifecycleCallbacks(childFragmentsCallback)
        super.onDestroy()
    }

    /**
     * Detaches every view-scoped listener and tears down both presenters before the binding is
     * nulled, so no callback reaches a null binding afterwards. onViewCreated re-adds all of them
     * for the next view.
     */
    override fun onDestroyView() {
        binding!!.bookAppbar.removeOnOffsetChangedListener(this)
        getQuoteReviewPresenter().removeQuotesTotalCountListener(this)
        getQuoteReviewPresenter().removeReviewsTotalCountListener(this)
        getPresenter().onDestroy()
        getQuoteReviewPresenter().onDestroy()
        dialog?.dismiss()
        dialog = null
        binding = null
        coverLoading = false
        super.onDestroyView()
    }

    /**
     * Runs for every app bar scroll step, and only matters when the adapter reports an action
     * button for the current sticky mode.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        if (view == null) return
        if (adapter.hasActionButton(getPresenter().isStickyButtonEnabled())) {
            // Collapse fraction: with a scroll range of 600, an offset of -600 gives 1.0 (fully
            // collapsed) and -300 gives 0.5. A range of 0 gives NaN or infinity, which never
            // equals 1.0, so that case takes the not-collapsed branch.
            val precentageMultiplier =
                Math.abs(offset).toFloat() / appBarLayout.totalScrollRange.toFloat()
            if (!getPresenter().isStickyButtonEnabled()) {
                // Without a sticky button, the toolbar button replaces the menu only when the bar
                // is fully collapsed.
                if (precentageMultiplier == 1.0f) {
                    val menu = binding!!.bookToolbar.menu
                    for (i in 0 until menu.size()) {
                        menu.getItem(i).isVisible = false
                    }
                    if (binding!!.bookToolbarButton.visibility != View.VISIBLE) {
                        binding!!.bookToolbarButton.visibility = View.VISIBLE
                    }
                } else {
                    // The visibility check makes this run once per expand transition, so
                    // onMenuPrepared is not called on every scroll step.
                    if (binding!!.bookToolbarButton.visibility != View.INVISIBLE) {
                        binding!!.bookToolbarButton.visibility = View.INVISIBLE
                        getPresenter().onMenuPrepared()
                    }
                }
            } else {
                // In sticky mode the bottom container takes the place of the toolbar button.
                updateStickyBottomContainer()
            }
        }
    }

    /**
     * Does nothing without a view. If the layout has no cover image, it returns after starting the
     * shimmer, so the discount and preorder labels are left as they were.
     */
    fun showCoverAndLabels(coverUrl: String, showDiscount: Boolean, showPreorder: Boolean) {
        val view = view
        if (view != null) {
            binding!!.bookCoverShimmer?.setShimmer(
                Shimmer.AlphaHighlightBuilder()
                    .setDuration(shimmerAnimationDuration).build()
            )
            binding!!.bookCoverShimmer?.startShimmer()
            val bookCoverImage = binding!!.bookCoverImage ?: return
            bookCoverImage.setOnClickListener(CoverClickListener(this))
            // Loads the cover as a bitmap with no transformation and hands it to
            // BookFragmentShowCoverAndLabelsClosure1x2, together with the cover view and this
            // fragment.
            GlideApp.with(view.context).asBitmap().load(coverUrl).dontTransform()
                .into(
                    BookFragmentShowCoverAndLabelsClosure1x2(
                        bookCoverImage,
                        this
                    )
                )
            binding!!.bookDiscountLabel?.isVisible = showDiscount
            binding!!.bookPreorderLabel?.isVisible = showPreorder
        }
    }

    /**
     * Hides every item and then reveals the listed ids. An id that is not in the inflated menu is
     * silently skipped because findItem returns null.
     */
    override fun showMenuItems(menuItems: List<BookMenuItem>) {
        val menu = binding!!.bookToolbar.menu
        menu?.let {
            for (i in 0 until it.size()) {
                it.getItem(i).isVisible = false
            }
        }
        for (item in menuItems) {
            binding!!.bookToolbar.menu?.findItem(item.menuId)?.isVisible = true
        }
    }

    /**
     * Mirrors the list's action button into the bottom container and shows it only while the app
     * bar is fully collapsed.
     */
    fun updateStickyBottomContainer() {
        if (!isAdded) return
        // An index of 0 or below leaves the container untouched, even though
        // setupStickyBottomContainer posts this call for index 0.
        if (stickyButtonListener.indexOfActionButton <= 0) return
        val actionButtonView =
            binding!!.bookItemsList.findViewHolderForAdapterPosition(stickyButtonListener.indexOfActionButton)
        val location = IntArray(2)
        actionButtonView?.itemView?.getLocationInWindow(location)
        if (actionButtonView is BookItemWithResourceHolder) {
            val ltLoadingButtonView = bottomContainer
                .findViewById<LoadingButtonView>(R.id.btnBelverexBottomActionButton)
            // Copies the row's colours, background, icon and text so the bottom button looks like
            // the action button it stands in for.
            val resources = actionButtonView.getBookItemResources()
            ltLoadingButtonView?.setAllCaps(true)
            ltLoadingButtonView?.setTextColorDirect(resources.textColor)
            ltLoadingButtonView?.setButtonsBackground(resources.background)
            ltLoadingButtonView?.setMainButtonIcon(resources.startDrawable)
            ltLoadingButtonView?.setText(actionButtonView.getText())
            val layoutParams = binding!!.bookAppbar.layoutParams as CoordinatorLayout.LayoutParams
            // The cast requires the app bar's layout params to carry an AppBarLayout.Behavior. Its
            // offset equals the total scroll range exactly when the bar is fully collapsed.
            val appBarLayoutBehavior = layoutParams.behavior as AppBarLayout.Behavior
            val currentOffset = abs(appBarLayoutBehavior.topAndBottomOffset)
            if (currentOffset == abs(binding!!.bookAppbar.totalScrollRange)) {
                stickyButtonListener.showBottomContainerWithAnimation {
                    // The animation callback can run after the view is destroyed, so binding
                    // and resources are touched only while the fragment is added and has its view.
                    if (isAdded && binding != null) {
                        (activity as? MainActivity)?.modifySnackBarIfNecessary()
                        // Padding is applied only while it is still 0, so repeated calls do not
                        // stack it. Example: a 200 px container and a 16 px shadow give 184 px,
                        // keeping pager content clear of the container.
                        if (binding!!.bookPager.paddingBottom == 0) {
                            binding!!.bookPager.setPadding(
                                binding!!.bookPager.paddingLeft,
                                binding!!.bookPager.paddingTop,
                                binding!!.bookPager.paddingRight,
                                bottomContainer.measuredHeight.minus(
                                    this@BookFragment.resources.getDimension(R.dimen.bottom_button_container_shadow_height)
                                        .toInt()
                                )
                            )
                        }
                    }
                }
            } else {
                // When not fully collapsed, the container is hidden and the pager's bottom padding
                // is cleared, but only if it was set.
                stickyButtonListener.hideBottomContainerWithAnimation()
                if (binding!!.bookPager.paddingBottom != 0) {
                    binding!!.bookPager.setPadding(
                        binding!!.bookPager.paddingLeft,
                        binding!!.bookPager.paddingTop,
                        binding!!.bookPager.paddingRight,
                        0
                    )
                }
            }
        }
    }

    /**
     * Called by the presenter whenever the action button's row changes. A negative index means
     * there is no action button.
     */
    override fun setupStickyBottomContainer(
        stickyBottomIndex: Int,
        onClickListener: View.OnClickListener?,
        termsClickListener: View.OnClickListener?,
        author: String,
        bookName: String
    ) {
        stickyButtonListener.indexOfActionButton = stickyBottomIndex
        if (stickyBottomIndex >= 0) {
            // Posted so the update runs after the list has laid out the new row and
            // findViewHolderForAdapterPosition can find it.
            view?.post(StickyBottomSetupRunnable(this))
        } else {
            stickyButtonListener.hideBottomContainerWithAnimation()
            if (binding!!.bookPager.paddingBottom != 0) {
                binding!!.bookPager.setPadding(
                    binding!!.bookPager.paddingLeft,
                    binding!!.bookPager.paddingTop,
                    binding!!.bookPager.paddingRight,
                    0
                )
            }
        }
        val bottomBookButton = bottomContainer
            .findViewById<LoadingButtonView>(R.id.btnBelverexBottomActionButton) ?: return
        bottomBookButton.setMainOnClickListener(onClickListener)
        val termsView = bottomContainer.findViewById<TextView>(R.id.tvTermsOfUsing) ?: return
        // The terms link is shown only when a listener is supplied, and is removed from layout
        // (GONE) otherwise.
        if (termsClickListener != null) {
            termsView.visibility = View.VISIBLE
            termsView.setOnClickListener(termsClickListener)
        } else {
            termsView.visibility = View.GONE
        }
        bottomContainer.findViewById<TextView>(R.id.tv_book_name_bottom_container)?.text = bookName
        bottomContainer.findViewById<TextView>(R.id.tv_book_author_bottom_container)?.text = author
    }

    override fun showLoadingError() {
        showSnack(R.string.book_list_error_unknown)
    }

    override fun showConnectionError() {
        showSnack(R.string.book_list_error_check_connection_toast)
    }

    override fun onCoverLoaded(coverBitmap: Bitmap) {
        // Only the first bitmap per view is handled. The flag is set even when there is no view,
        // so a late bitmap after the view is gone also blocks later ones until the next
        // onCreateView.
        if (coverLoading) return
        coverLoading = true
        view?.let {
            launch(block = BookFragmentOnCoverLoadedClosure1x1(it, coverBitmap, this))
        }
    }

    override fun showDeletedMessage(title: String) {
        val view = view ?: return
        // Inserts the title into the localized deleted-file message.
        val message = String.format(
            view.context.getString(R.string.book_download_file_deleted),
            title
        )
        showSnack(message)
    }

    override fun scrollToRating() {
        // Switches to the first tab and collapses the bar. The post lets RatingScrollRunnable run
        // after these changes have been laid out.
        binding!!.bookPager.setCurrentItem(0,true)
        binding!!.bookAppbar.setExpanded(false)
        view?.post(RatingScrollRunnable(this))
    }

    override fun showProgress() {
        // The progress dialog is handled by LTDialog's static helpers; hideProgress closes it.
        LTDialog.showProgressDialog()
    }

    /**
     * Puts the matching list row, the toolbar button and the sticky bottom button into loading
     * state together. hideBuyProgress reverses all three.
     */
    override fun showBuyProgress(inPurchaseType: BookItemType) {
        adapter.changeBuyProgress(inPurchaseType, true)
        binding!!.bookToolbarButton.showLoading()
        bottomContainer.findViewById<LoadingButtonView>(R.id.btnBelverexBottomActionButton)
            ?.showLoading()
    }

    override fun hideBuyProgress(inPurchaseType: BookItemType) {
        adapter.changeBuyProgress(inPurchaseType, false)
        binding!!.bookToolbarButton.hideLoading()
        bottomContainer.findViewById<LoadingButtonView>(R.id.btnBelverexBottomActionButton)
            ?.hideLoading()
    }

    override fun showDownloadProgress() {
        // Deferred through the fragment helper's executeOnVisible rather than touching views
        // directly.
        getFragmentHelper().executeOnVisible(DownloadProgressRunnable(this))
    }

    override fun updateDownloadProgress(totalProgressPercent: Int) {
        adapter.updateDownloadProgress(totalProgressPercent)
    }

    override fun showErrorLoading() {
        showSnack(R.string.book_card_error_load_failed)
    }

    override fun updatePostpone(postponed: Boolean) {
        adapter.updatePostpone(postponed)
    }

    override fun hideProgress() {
        LTDialog.closeProgressDialog()
    }

    override fun hideDownloadProgress() {
        // Also stops the toolbar spinner, but leaves the sticky bottom button as it is.
        adapter.hideDownloadingProgress()
        binding!!.bookToolbarButton.hideLoading()
    }

    override fun subscribeOnGooglePlayPaymentEvent() {
        // Registers interest only when the presenter asks. A completed Google Play subscription
        // calls back into onSubscribeByGooglePlay.
        googlePlayMiddleware.setListener(this) {
            getPresenter().onSubscribeByGooglePlay()
        }
    }

    override fun subscribeOnCardPaymentEvent() {
        cardProcessingMiddleware.setListener(this, BookFragmentSubscribeOnCardPaymentEventClosure(getPresenter()))
    }

    /**
     * Dismisses any previous dialog first, so at most one give-book dialog is held at a time. The
     * layout is inflated without a parent because the dialog supplies its own.
     */
    override fun showGiveBookBySubscriptionDialog(title: String) {
        dialog?.dismiss()
        val view = layoutInflater.inflate(R.layout.dialog_give_book, null)
        view.findViewById<TextView>(R.id.giveTitle)?.text = title
        view.findViewById<View>(R.id.cancelGive)
            ?.setOnClickListener(CancelGiveClickListener(this))
        view.findViewById<View>(R.id.closeGiveDialog)
            ?.setOnClickListener(CloseGiveClickListener(this))
        view.findViewById<View>(R.id.applyGive)
            ?.setOnClickListener(ApplyGiveClickListener(this))
        // Stored in the dialog field so onDestroyView can dismiss it with the view.
        dialog = MaterialAlertDialogBuilder(requireContext(), R.style.DialogStyle)
            .setView(view).create()
        dialog?.show()
    }


    override fun onStart() {
        super.onStart()
        // The presenter's start and stop follow the fragment's visible lifetime, separate from its
        // onCreate and onDestroy, which follow the view.
        getPresenter().onStart()
    }

    override fun onStop() {
        super.onStop()
        getPresenter().onStop()
    }

    override fun showSubscribedOnRelease() {
        adapter.showSubscribedOnRelease()
    }

    override fun showSubcsribedOnPodcast(isSubsr: Boolean) {
        adapter.showSubscribedOnPodcast(isSubsr)
    }

    override fun showSubscribedOnDraftRelease() {
        adapter.showSubscribedOnDraftRelease()
    }

    /**
     * Wires up the view-scoped listeners and hands this view to the presenter. It relies on
     * binding having been set in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.bookAppbar.addOnOffsetChangedListener(this)
        getPresenter().onCreate(this)
        getQuoteReviewPresenter().addQuotesTotalCountListener(this)
        getQuoteReviewPresenter().addReviewsTotalCountListener(this)

        // Acts only when the result bundle says the book was taken. A false or missing flag is
        // ignored.
        setFragmentResultListener("GetBookByBelverexDialog.REQUEST_KEY_GET_BOOK_BY_BELVEREX") {
                requestKey, bundle ->
            if (requestKey == "GetBookByBelverexDialog.REQUEST_KEY_GET_BOOK_BY_BELVEREX"
                && bundle.getBoolean("GetBookByBelverexDialog.ARG_BOOK_WAS_TAKEN_BY_BELVEREX")) {
                getPresenter().onApplyGetByBelverexClick()
            }
        }
    }

    fun openAudioChapterListFragment() {
        getPresenter().onTocClick()
    }

    fun updateBookRating(rating: Int) {
        getPresenter().updateBookRating(rating)
    }

    /**
     * Index 1 is the quotes tab in the order fixed in onCreateView. The title combines the total
     * count with the size of the loaded page.
     */
    override fun onQuotesLoaded(totalCount: Int, size: Int) {
        val view = view ?: return
        val quotesTab = binding!!.bookTabs.getTabAt(1)
        quotesTab?.text =
            Utils.getCountableTabTitle(totalCount, R.string.book_card_quotes_title,
                    size, view.context)
    }

    override fun onReviewsLoaded(totalCount: Int, size: Int) {
        val view = view ?: return
        // Index 2 is the reviews tab.
        val reviewsTab = binding!!.bookTabs.getTabAt(2)
        reviewsTab?.text =
            Utils.getCountableTabTitle(totalCount, R.string.book_card_review_title,
                    size, view.context)
    }

    /**
     * The whole list goes to the adapter. The toolbar button is then configured from the first
     * item whose type ordinal has a branch below, and the method returns at that item.
     */
    override fun showBookItems(bookItems: MutableList<BookItem>, toolbarButtonEnabled: Boolean) {
        adapter.items = bookItems
        val bookToolbarButton = binding!!.bookToolbarButton
        // Starts from the button's current loading state, so an action already in progress keeps
        // its spinner when the same item type still owns the button.
        var isRead = bookToolbarButton.isLoading
        bookToolbarButton.isVisible = false
        for (item in bookItems) {

            // On tablets the header feeds the fragment's own cover and min-age views and never
            // competes for the button.
            if (isTablet && item is HeaderBookItem) {
                showCoverAndLabels(item.coverUrl, item.showDiscount, item.showPreorder)
                view
                    ?.findViewById<ImageView>(R.id.bookMinAge)
                    ?.let { BookHeaderHolder.configureMinAgeView(it, item.minAgeDrawableRes) }
                continue
            }

            // Assigned in every branch of the when. Only items that produce a button end the loop.
            val isButtonExist: Boolean

            // Branches are keyed by BookItemType ordinals
            when (item.type.ordinal) {
                // These ordinals come from BookItemType's declaration order. Reordering or
                // inserting enum constants silently remaps these branches.
                4 -> {
                    isButtonExist = true
                    bookToolbarButton.setup(
                        R.drawable.btn_green,
                        R.string.action_obtain_from_reader,
                        ClickActions(8, this))
                }
                5 -> {
                    isButtonExist = true
                    bookToolbarButton.setup(
                        R.drawable.btn_green,
                        R.string.action_request,
                        ClickActions(4, this))
                }
                6 -> {
                    isButtonExist = true
                    bookToolbarButton.setup(
                        R.drawable.btn_green,
                        R.string.action_cancel_request,
                        ClickActions(5, this))
                }
                7 -> {
                    isButtonExist = true
                    // The cast assumes every item with this ordinal is a
                    // ReadByDomainSubscriptionBookItem; any other class throws ClassCastException.
                    // Its isAudio flag picks listen or read.
                    val textResId = if ((item as ReadByDomainSubscriptionBookItem).isAudio) {
                        R.string.action_listen
                    } else {
                        R.string.action_read
                    }
                    bookToolbarButton.setup(
                        R.drawable.btn_green_megafon,
                        textResId,
                        ClickActions(7, this))
                }
                9 -> {
                    isButtonExist = true
                    bookToolbarButton.setup(
                        R.drawable.btn_action_purple,
                        R.string.action_obtain,
                        ClickActions(10, this))
                }
                10 -> {
                    isButtonExist = true
                    bookToolbarButton.setup(
                        R.drawable.btn_action_purple,
                        R.string.action_obtain,
                        ClickActions(9, this))
                }
                13 -> {
                    isButtonExist = true
                    bookToolbarButton.setup(
                        R.drawable.btn_green,
                        R.string.action_get_as_present,
                        ClickActions(6, this))
                }
                // All these ordinals must be PurchaseBookItem instances. The label is the buy text
                // followed by the price, plus an asterisk when needAsterisk is set.
                14, 15, 16, 20, 21, 22, 23, 24, 25, 34 -> {
                    isButtonExist = true
                    val purchaseItem = item as PurchaseBookItem
                    val priceBuilder = BookPriceTextBuilder()
                        .setStartText(bookToolbarButton.context.getString(R.string.action_buy))
                        .setPrice(purchaseItem.price)
                        .addAsterisk(purchaseItem.needAsterisk)
                    val requireText = priceBuilder.build(requireContext()).toString()
                    bookToolbarButton.setup(
                        R.drawable.btn_green,
                        requireText,
                        PurchaseClicks(0, this, purchaseItem))
                }
                27, 29 -> {
                    isButtonExist = true
                    bookToolbarButton.setup(
                        R.drawable.btn_orange,
                        R.string.action_listen,
                        ClickActions(1, this))
                }
                28 -> {
                    isButtonExist = true
                    // Casts act as type checks: a mismatched class throws instead of falling
                    // through.
                    item as ListenFreeBookItem
                    bookToolbarButton.setup(
                        R.drawable.btn_orange,
                        R.string.action_listen,
                        ClickActions(3, this))
                }
                30 -> {
                    isButtonExist = true
                    bookToolbarButton.setup(
                        R.drawable.btn_orange,
                        R.string.action_read,
                        ClickActions(0, this))
                }
                31 -> {
                    isButtonExist = true
                    item as ReadFreeBookItem
                    bookToolbarButton.setup(
                        R.drawable.btn_green,
                        R.string.action_get_free,
                        ClickActions(2, this))
                }
                // This type gets an empty label and a no-op click. Setting lastItemType and isRead
                // here makes the check below always show the spinner: ordinal 32 equals
                // lastItemType 32 and isRead is true.
                32 -> {
                    isButtonExist = true
                    bookToolbarButton.setup(
                        R.drawable.btn_orange,
                        "",
                        {})
                    lastItemType = item.type.ordinal
                    isRead = true
                }
                33 -> {
                    isButtonExist = true
                    bookToolbarButton.setup(
                        R.drawable.btn_orange,
                        R.string.action_download,
                        ClickActions(11, this))
                }
                43 -> {
                    isButtonExist = true
                    // Preorder items reuse the purchase price label but pass their own click code
                    // to PurchaseClicks.
                    val purchaseItem: PurchaseBookItem = item as PreorderBookItem
                    val priceBuilder = BookPriceTextBuilder()
                        .setStartText(bookToolbarButton.context.getString(R.string.action_buy))
                        .setPrice(purchaseItem.price)
                        .addAsterisk(purchaseItem.needAsterisk)
                    val requireText = priceBuilder.build(requireContext()).toString()
                    bookToolbarButton.setup(
                        R.drawable.btn_green,
                        requireText,
                        PurchaseClicks(1, this, purchaseItem))
                }
                else -> {
                    isButtonExist = false
                }
            }
            val bottomBookButton = bottomContainer
                .findViewById<LoadingButtonView>(R.id.btnBelverexBottomActionButton)
            if (isButtonExist) {
                // Example: after a refresh that left lastItemType at 30 with the button loading, a
                // new list led by item 30 keeps the spinner, while one led by item 31 clears it.
                if (item.type.ordinal == lastItemType && isRead) {
                    bookToolbarButton.showLoading()
                    bottomBookButton?.showLoading()
                } else {
                    bookToolbarButton.hideLoading()
                    bottomBookButton?.hideLoading()
                }
                lastItemType = item.type.ordinal
                // Ends the scan at the first item that produced a button. If no item matches, the
                // button stays hidden and lastItemType keeps its old value.
                return
            }
        }
    }

    override fun showChangeInAppSubscriptionDialog() {
        // Forwards to the default implementation in BookView.
        super<BookView>.showChangeInAppSubscriptionDialog()
    }

    override fun onBuyBookBtnSelect() {
        // The list row is not known here, so UNKNOWN is passed as the purchase type.
        getPresenter().onBuy(BookItemType.UNKNOWN)
    }

    override fun showGiftSaleDialog(url: String, bookId: Long, bookTitle: String, authors: String) {
        // The dialog's cover is a high-quality image URL built from the book id, not the URL the
        // card loaded.
        LTDialogManager.getInstance().showDialog(
            ReferalProgramDialog.newBuilder()
                .setUrl(url)
                .setCoverUrl(LTBookDownloadManager.generateHighQualityImageUrl(bookId))
                .setAuthors(authors)
                .setTitle(bookTitle)
                .build()
        )
    }

    override fun showDraftDialogAbout(
        finalFreqUpdateFreq: Int,
        type: Int,
        bookType: Int, firstTimeSale: String
    ) {
        // Without a view no dialog is shown.
        view ?: return

        DraftAboutDialog.newBuilder().apply {
            setType(type)
            // Maps the book type: 1 becomes 2 and any other value becomes 1, so 0 and 3 both give
            // 1.
            setBookType(if (bookType == 1) 2 else 1)
            setTextPurchase(firstTimeSale, this@BookFragment.context, finalFreqUpdateFreq)
        }.also {
            LTDialogManager.getInstance().showDialog(it.build())
        }
    }

    override fun showMessage(errorMessageRes: Int) {
        // Skipped when detached or without a view, because the snackbar needs both.
        if (view == null || !isAdded) return
        showSnack(errorMessageRes)
    }
    override fun updateList(list: List<BookMainInfo>?) {
        super<BookView>.updateList(list)
    }

    /**
     * Reports the container's height only when the container is fully in place (translationY of
     * 0). During a slide, or with no view at all, it reports 0.
     */
    override fun getStickyBottomButtonHeight(): Int {
        view?.let {
            val button = it.findViewById<View>(R.id.bottomActionButtonContainer)
            return button?.takeIf { button.translationY == 0f }?.height ?: 0
        }
        return 0
    }

}
