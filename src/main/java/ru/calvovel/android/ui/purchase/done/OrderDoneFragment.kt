/*
 * Shows the screen after an order completes, listing the order's books through OrderDoneAdapter, a
 * bottom button that follows a book download, and a bottom sheet with the four-book gift offer.
 * Arguments built by createArguments are read back in onViewCreated, which sets up the list, the
 * sheet and two coroutines that run while the view is resumed. Every way of leaving the screen
 * turns off back-button tracking, presses back on the activity, then calls notifyCheckoutClosed.
 * Download callbacks act only for currentBookId and are unregistered in onDestroyView.
 */
package ru.calvovel.android.ui.purchase.done

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton

import org.koin.android.ext.android.inject

import ru.calvovel.android.R
import ru.calvovel.android.billing.LTPurchaseManager
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.commons.baseui.extended.StickyBottomButtonScreen
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.analytics.OrderDoneAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.order.done.OrderDoneParams
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.databinding.FragmentOrderDoneBinding
import ru.calvovel.android.downloader.book.DownloadBookScenario
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookBoughtArt
import ru.calvovel.android.shared.fourthbook.domain.usecase.GetFourthBookOfferUseCase
import ru.calvovel.android.ui.bookcard.book.services.BooksService

/**
 * Bundle keys shared by createArguments, onSaveInstanceState and onViewCreated; renaming one in a
 * single place breaks the read-back.
 */
private const val ORDER_DONE_ITEM_KEY = "orderDoneItemKey"
private const val REBILL_INFO_KEY = "rebillInfoKey"
private const val BOOK_ID_KEY = "bookIdKey"
private const val EARNED_BONUSES_KEY = "earnedBonusesKey"
private const val CHAPTERS_RANGE_KEY = "chaptersRangeKey"
class OrderDoneFragment : BaseFragment(R.layout.fragment_order_done),
    OrderDoneAdapter.Delegate, LTBookDownloadManager.Delegate, StickyBottomButtonScreen {

    internal val getFourthBookOfferUseCase by inject<GetFourthBookOfferUseCase>()
    internal val booksService by inject<BooksService>()
    internal val downloadManager by inject<LTBookDownloadManager>()
    private val currencyManager by inject<LTCurrencyManager>()
    val analytics by inject<OrderDoneAnalytics>()
    private val purchaseManager by inject<LTPurchaseManager>()
    internal val imageManager by inject<ImageManager>()
    internal val getListBookItemUseCase by inject<GetListBookItemUseCase>()
    private val navigation by inject<OrderDoneNavigation>()
    internal val downloadBookScenario : DownloadBookScenario by inject()
    internal val coroutineDispatcherProvider : CoroutineDispatcherProvider by inject()
    internal val logger : Logger by inject()
    /**
     * Holds the view binding only between onViewCreated and onDestroyView.
     */
    private var _binding: FragmentOrderDoneBinding? = null
    /**
     * Throws a NullPointerException if read outside the view's lifetime, for example from a late
     * download callback.
     */
    internal val binding: FragmentOrderDoneBinding
        get() = _binding!!

    private lateinit var bottomSheetBehavior : BottomSheetBehavior<View>

    /**
     * Book whose download callbacks this screen reacts to; 0 when no book id was passed.
     */
    internal var currentBookId: Long = 0
    private var earnedBonuses = 0F
    internal var book: BookInfoDomain?= null
    private var chaptersRange: String? = null
    /**
     * Lets only the first exit send the back-button analytics event and the checkout-closed
     * notice; each programmatic exit clears it before calling activity?.onBackPressed().
     */
    internal var isBackButtonTrackingEnabled = true

    /**
     * A book can be read now only if it is neither preordered nor soon in market.
     */
    internal fun canReadNow(book: BookInfoDomain): Boolean {
        return !book.isPreordered && !book.isSoonInMarket
    }

    internal fun loadBookImage(
        imageView: ImageView,
        bookBought: FourthBookBoughtArt?,
        @DrawableRes defaultImageRes: Int,
        progressBar: ProgressBar,
        imageManager: ImageManager
    ) {
        // A missing art or a missing cover URL both fall back to the default drawable and hide the
        // spinner; otherwise the image loads asynchronously, fit-centred, into
        // OrderDoneFragmentLoadBookImageClosure with the spinner and view.
        val imagePath = bookBought?.coverUrl
        if (bookBought == null || imagePath == null) {
            progressBar.visibility = View.GONE
            imageView.setImageResource(defaultImageRes)
        } else {
            imageManager.loadAsync(imagePath, imageView, imageView.context.applicationContext).fitCenter()
                .into(OrderDoneFragmentLoadBookImageClosure(progressBar, imageView))
        }
    }

    /**
     * Styles one button in a single call: label, background tint and text colour from resources,
     * plus the click action.
     */
    internal fun MaterialButton.setup(
        @StringRes textRes: Int,
        @ColorRes backgroundRes: Int,
        @ColorRes textRes2: Int,
        onClick: () -> Unit
    ) {
        setText(textRes)
        backgroundTintList = ContextCompat.getColorStateList(context,backgroundRes)
        setTextColor(ContextCompat.getColor(context,textRes2))
        setOnClickListener {
            onClick.invoke()
        }
    }

    /**
     * Reports 0 once the view is gone, because _binding is read null-safely here.
     */
    override val stickyBottomButtonHeight: Int
        get() = _binding?.llOrderDoneBottomActionButtonContainer?.height ?: 0
    
    companion object {
        /**
         * Pairs with onViewCreated: the OrderDoneParams entry is required there, and a null bookId
         * is stored as 0.
         */
        @JvmStatic
        fun createArguments(
            orderDoneParams: OrderDoneParams, rebillInfo: RebillDomain?,
            bookId: Long?,
            earnedBonuses : Float,
            chaptersRange: String?
        ): Bundle {
            return Bundle().apply {
                putParcelable(ORDER_DONE_ITEM_KEY, orderDoneParams)
                putParcelable(REBILL_INFO_KEY, rebillInfo)
                putLong(BOOK_ID_KEY, bookId ?: 0)
                putFloat(EARNED_BONUSES_KEY, earnedBonuses)
                putString(CHAPTERS_RANGE_KEY, chaptersRange)
            }
        }
    }

    /**
     * Tracking is switched off before the back press so the press is not logged as a back-button
     * click; the book is then opened and the checkout reported closed.
     */
    override fun onBookClick(book: BookInfoDomain) {
        isBackButtonTrackingEnabled = false
        analytics.trackOrderDoneBookClick(book.hubId)
        activity?.onBackPressed()
        navigation.openBook(book)
        notifyCheckoutClosed()
    }

    /**
     * Only the first back press while tracking is on logs the event and reports checkout closed;
     * the base class decides the returned value.
     */
    override fun onBackPressed(): Boolean {
        if (isBackButtonTrackingEnabled) {
            isBackButtonTrackingEnabled = false
            analytics.trackOrderDoneBackButtonClick()
            notifyCheckoutClosed()
        }
        return super.onBackPressed()
    }

    /**
     * Always reports the checkout as closed with false passed to the purchase manager.
     */
    internal fun notifyCheckoutClosed() {
        purchaseManager.onNewCheckoutClosedWithPurchase(false)
    }

    internal fun notifyAboutNeedOpenWebtoon() {
        // Does nothing while book is null; otherwise its progress must be a
        // Progress.WebtoonChapterProgress, or the cast throws ClassCastException.
        book?.let { book ->
            requireActivity().supportFragmentManager.setFragmentResult(
                "OPEN_WEBTOON_CHAPTER_RESULT_KEY",
                bundleOf(
                    "OPEN_WEBTOON_CHAPTER_ARG_KEY_PARENT_ID" to
                        (book.progress as Progress.WebtoonChapterProgress).parentWebtoonId,
                    "OPEN_WEBTOON_CHAPTER_ARG_KEY_CHAPTER_ID" to book.hubId
                )
            )
        }
    }

    /**
     * Publishes the subscription result on the activity's fragment manager so a listener
     * registered there under the same key receives the campaign id.
     */
    internal fun notifyAboutPurchaseSubscriptionSuccess(campaign: Campaign) {
        requireActivity().supportFragmentManager.setFragmentResult(
            "PURCHASE_SUBSCRIPTION_FRAGMENT_RESULT_KEY",
            bundleOf(
                "SubscriptionFragment.PURCHASE_SUBSCRIPTION_CREDIT_CARD" to true,
                "PURCHASE_SUBSCRIPTION_FRAGMENT_RESULT_ARG_KEY_CAMPAIGN_ID" to campaign.id
            )
        )
    }

    /**
     * Outside the default currency the user is sent to the main store tab instead; both branches
     * report checkout closed.
     */
    internal fun openFourBooksPresent(collectionId: Long) {
        analytics.trackOrderDoneFourBookGiftButtonClick()
        isBackButtonTrackingEnabled = false
        activity?.onBackPressed()
        // The four-book collection is only offered in the default currency
        if (LTCurrencyManager.DEFAULT_CURRENCY == currencyManager.currency) {
            navigation.openFourBookCollection(collectionId)
            notifyCheckoutClosed()
            return
        }
        navigation.openMainStoreTab()
        notifyCheckoutClosed()
    }

    /**
     * Follows the same exit order as the other open methods: analytics, tracking off, back press,
     * navigation, checkout closed.
     */
    internal fun openMyBooks() {
        analytics.trackOrderDoneStickyButtonClick()
        isBackButtonTrackingEnabled = false
        activity?.onBackPressed()
        navigation.openMyBooks()
        notifyCheckoutClosed()
    }

    /**
     * Logs the same analytics event as openFourBooksPresent, so the two buttons are not told apart
     * in tracking.
     */
    internal fun openRecommendations() {
        analytics.trackOrderDoneFourBookGiftButtonClick()
        isBackButtonTrackingEnabled = false
        activity?.onBackPressed()
        navigation.openPopular()
        notifyCheckoutClosed()
    }

    /**
     * The download manager may report other books, so progress is shown only for currentBookId.
     */
    override fun onDownloadProgressChanged(bookId: Long, totalProgressPercent: Int) {
        if (currentBookId == bookId) {
            binding.btnOrderDoneActionBottom?.updateProgress(totalProgressPercent)
        }
    }

    override fun onDownloadStarted(bookId: Long) {
        if (currentBookId == bookId) {
            binding.btnOrderDoneActionBottom?.updateProgress(0)

        }
    }

    /**
     * On completion the button shows 100 before the screen closes and the downloaded book is
     * opened through booksService.
     */
    override fun onDownloadCompleted(bookId: Long) {
        if (currentBookId == bookId) {
            binding.btnOrderDoneActionBottom?.updateProgress(100)
            isBackButtonTrackingEnabled = false
            activity?.onBackPressed()
            booksService.openBook(bookId)
            notifyCheckoutClosed()
        }
    }

    /**
     * Cancellation, failure, deletion of the book and deletion of a fragment all close the screen
     * in the same way.
     */
    override fun onDownloadCancelled(bookId: Long, notify: Boolean) {
        if (currentBookId == bookId) {
            closeScreen()
        }
    }

    override fun onDownloadFailed(bookId: Long, errorCode: Int) {
        if (currentBookId == bookId) {
            closeScreen()
        }
    }

    override fun onBookDeleted(bookId: Long, notify: Boolean) {
        if (currentBookId == bookId) {
            closeScreen()
        }
    }

    override fun onFragmentDeleted(bookId: Long) {
        if (currentBookId == bookId) {
            closeScreen()
        }
    }

    /**
     * Stops the button's loading state, then turns tracking off and reports checkout closed before
     * the back press, so onBackPressed does not repeat them.
     */
    fun closeScreen(){
        binding.btnOrderDoneActionBottom.hideLoading()
        isBackButtonTrackingEnabled = false
        notifyCheckoutClosed()
        activity?.onBackPressed()
    }

    /**
     * The binding is cleared and this fragment is removed as a download delegate, so callbacks
     * that read binding stop arriving.
     */
    override fun onDestroyView() {
        _binding = null
        downloadManager.removeDelegate(this@OrderDoneFragment)
        super.onDestroyView()
    }

    /**
     * Restores the activity's bottom navigation and its shadow, which onResume hides while this
     * screen is in front.
     */
    override fun onPause() {
        super.onPause()
        activity?.findViewById<View>(R.id.bottom_navigation)?.visibility = View.VISIBLE
        activity?.findViewById<View>(R.id.bottom_bar_shadow)?.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        activity?.findViewById<View>(R.id.bottom_navigation)?.visibility = View.GONE
        activity?.findViewById<View>(R.id.bottom_bar_shadow)?.visibility = View.GONE
    }

    /**
     * Saves only the book id; bonuses and chapters range are saved nowhere in this file.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(BOOK_ID_KEY, currentBookId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentOrderDoneBinding.bind(view)
        // Resolve the injected dependencies before the screen is set up
        purchaseManager
        currencyManager
        booksService
        navigation
        // Without OrderDoneParams in the arguments the whole setup is skipped and an
        // IllegalArgumentException is thrown.
        arguments?.getParcelable<OrderDoneParams>(ORDER_DONE_ITEM_KEY)?.let { orderDoneParams ->
            val rebillInfo : RebillDomain? = arguments?.getParcelable(REBILL_INFO_KEY)
            // Arguments win over saved state; Bundle.getLong and getFloat return 0 for a missing
            // key.
            currentBookId = arguments?.getLong(BOOK_ID_KEY) ?: (savedInstanceState?.getLong(BOOK_ID_KEY) ?: 0)
            earnedBonuses = arguments?.getFloat(EARNED_BONUSES_KEY) ?: (savedInstanceState?.getFloat(
                EARNED_BONUSES_KEY) ?: 0F)
            chaptersRange = arguments?.getString(CHAPTERS_RANGE_KEY) ?: savedInstanceState?.getString(CHAPTERS_RANGE_KEY)

            // The bonus key is removed from the arguments after the snackbar, so a recreated view
            // with, for example, 15.0 bonuses does not show the message again.
            if (earnedBonuses > 0F) {
                showSnack(view.context.getString(R.string.loyalty_program_bonuses_earned, earnedBonuses))
                arguments?.remove(EARNED_BONUSES_KEY)
            }
            super.onViewCreated(view, savedInstanceState)
            val adapter = OrderDoneAdapter(imageManager, this@OrderDoneFragment)
            binding.rvOrderDoneList.let { list ->
                list.adapter = adapter
                list.layoutManager = LinearLayoutManager(view.context)
            }

            // The gift sheet starts expanded, showing a spinner until the offer coroutine below
            // fills or hides it.
            bottomSheetBehavior = BottomSheetBehavior.from(binding.cvOrderDoneFourBookGiftBottomDialog)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            binding.flOrderDoneFourBookGiftBottomDialogContent.visibility = View.GONE
            binding.flOrderDoneFourBookGiftBottomDialogProgress.visibility = View.VISIBLE

            val shortConditionSpannable = SpannableStringBuilder()
            // The span covers the whole second condition string; tapping it replaces the short
            // condition with the full one and expands the sheet again.
            val fullConditionLink = SpannableString(view.context.getString(R.string.order_done_four_book_condition_2))
            fullConditionLink.setSpan(object : ClickableSpan(){
                override fun onClick(widget: View) {
                    binding.tvOrderDoneBookConditionShort.visibility = View.GONE
                    binding.llOrderDoneBookConditionFull.visibility = View.VISIBLE
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                // Draws the link in true_blue without an underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(view.context, R.color.true_blue)
                    ds.isUnderlineText = false
                }
            }, 0, fullConditionLink.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Builds the short text as the first condition, a space, then the clickable second
            // condition.
            shortConditionSpannable.apply {
                append(view.context.getString(R.string.order_done_four_book_condition_1))
                append(" ")
                append(fullConditionLink)
            }
            val result = SpannableString(shortConditionSpannable)
            binding.tvOrderDoneBookConditionShort.text = result
            // LinkMovementMethod is what routes taps to the ClickableSpan; highlightColor tints
            // the span while it is pressed.
            binding.tvOrderDoneBookConditionShort.movementMethod = LinkMovementMethod.getInstance()
            binding.tvOrderDoneBookConditionShort.highlightColor = ContextCompat.getColor(view.context,
                R.color.blue_new_lk
            )
            binding.btnOrderDoneActionBottom.setButtonsBackground(R.drawable.btn_orange)
            binding.btnOrderDoneActionBottom.mainBtn.setTextColor(R.color.white)
            // Sets the bottom button's loading indicator to non-indeterminate, so it can show the
            // percentages passed to updateProgress.
            binding.btnOrderDoneActionBottom.setLoadingIndeterminate(false)
            // Runs OrderDoneFragmentOnViewCreatedClosure3 with the params, this fragment, the
            // rebill info and the adapter once the view lifecycle reaches resumed.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed(
                OrderDoneFragmentOnViewCreatedClosure3(orderDoneParams, this, rebillInfo, adapter)
            )

            // Loads the fourth-book offer; with no offer or no bought arts the whole gift card is
            // hidden.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                val fourthBookOffer = getFourthBookOfferUseCase(true)
                if(fourthBookOffer != null && fourthBookOffer.boughtArts.isNotEmpty()){
                    binding.flOrderDoneFourBookGiftBottomDialogProgress.visibility = View.GONE
                    binding.flOrderDoneFourBookGiftBottomDialogContent.visibility = View.VISIBLE

                    // The first slot's default is 0, so a missing first art leaves that slot with
                    // no drawable, while the second and third slots show placeholder drawables.
                    loadBookImage(binding.ivFirstBoughtBook,fourthBookOffer.boughtArts.getOrNull(0), 0,
                        binding.pbFirstBoughtBook, imageManager)
                    loadBookImage(binding.ivSecondBoughtBook,fourthBookOffer.boughtArts.getOrNull(1), R.drawable.ic_buy_second_book,
                        binding.pbSecondBoughtBook, imageManager
                    )
                    loadBookImage(binding.ivThirdBoughtBook,fourthBookOffer.boughtArts.getOrNull(2), R.drawable.ic_buy_third_book,
                        binding.pbThirdBoughtBook, imageManager)
                    // The number of bought arts picks the text: 1 asks for two more books, 2 for
                    // one more, and both open recommendations; 3 offers the gift collection. Any
                    // other count keeps the layout's default title and button.
                    when(fourthBookOffer.boughtArts.size){
                        1 -> {
                            binding.tvOrderDoneFourBookDialogTitle.setText(R.string.order_done_four_book_buy_two_books)
                            binding.btnOrderDoneFourBookGift.setup(
                                R.string.order_done_four_book_choose_book_btn, R.color.isabelline, R.color.taupe,
                            ){
                                openRecommendations()
                            }
                        }
                        2 -> {
                            binding.tvOrderDoneFourBookDialogTitle.setText(R.string.order_done_four_book_buy_one_books)
                            binding.btnOrderDoneFourBookGift.setup(
                                R.string.order_done_four_book_choose_book_btn, R.color.isabelline, R.color.taupe,
                            ){
                                openRecommendations()
                            }
                        }
                        3 -> {
                            binding.tvOrderDoneFourBookDialogTitle.setText(R.string.order_done_four_book_take_book_title)
                            binding.btnOrderDoneFourBookGift.setup(
                                R.string.order_done_four_book_take_book_btn, R.color.taupe, R.color.white,
                            ){
                                openFourBooksPresent(fourthBookOffer.collectionId)
                            }
                        }
                    }

                } else {
                    binding.cvOrderDoneFourBookGiftBottomDialog.visibility = View.GONE
                }
            }
        } ?: throw IllegalArgumentException("orderDoneParams")
    }

}
