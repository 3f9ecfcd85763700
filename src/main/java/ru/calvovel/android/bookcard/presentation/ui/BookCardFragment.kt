/*
 * Shows a book card screen: it renders the state from BookCardViewModel into three action buttons,
 * favourite and menu icons and a content list, and passes clicks and fragment results on to the
 * view model. onCreate applies the theme, registers the document launcher and the fragment result
 * listeners, and restores the cached cover inset, all before any view exists. onViewCreated
 * creates the binding, wires clicks and more result listeners, and starts observing uiState and
 * events while the view is at least STARTED. The binding, the current dialog and the adapter's
 * attachment live only from onViewCreated to onDestroyView. coverTopInset is measured lazily and
 * kept across recreation through the saved state.
 */
package ru.calvovel.android.bookcard.presentation.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.dravazo.presentation.BookOfferMainActionUiState
import ru.calvovel.android.dravazo.presentation.BookOfferZeroActionUiState
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.databinding.FragmentBookcardBinding
import ru.calvovel.android.bookcard.presentation.BookCardViewModel
import ru.calvovel.android.bookcard.presentation.model.BookCardSecondaryActionUiState
import ru.calvovel.android.bookcard.presentation.model.BookCardViewModelState
import ru.calvovel.android.bookcard.presentation.sorting.SortingTypeOptionsDialogFragment
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.artfiles.AdditionalMaterial
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.design.visible
import ru.calvovel.android.core.webtoon.CoreWebtoonConstants
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

/**
 * The base class gets the layout resource, so the view is inflated for this fragment, and the
 * binding is only bound to that view later, in onViewCreated.
 */
class BookCardFragment : BaseFragment(R.layout.fragment_bookcard) {
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private var _binding: FragmentBookcardBinding? = null
    /**
     * The getter throws NullPointerException before onViewCreated or after onDestroyView, so code
     * running outside the view's lifetime must not read it.
     */
    internal val binding: FragmentBookcardBinding
        get() = _binding!!
    /**
     * Assigned in onCreate because registerForActivityResult has to be called before the fragment
     * reaches the started state.
     */
    internal lateinit var createDocumentLauncher: ActivityResultLauncher<String>
    /**
     * JvmField exposes this as a plain field with no getter or setter, and this class itself never
     * assigns it.
     */
    @JvmField internal var additionalMaterial: AdditionalMaterial? = null
    /**
     * Holds the confirmation dialog now on screen, so a new one can dismiss the old one and
     * onDestroyView can dismiss it too.
     */
    internal var dialog: AlertDialog? = null
    /**
     * JvmName fixes the getter's JVM name as getViewModel for callers that use the accessor
     * directly.
     */
    @get:JvmName("getViewModel")
    internal val viewModel by viewModel<BookCardViewModel>()
    @get:JvmName("getImageManager")
    internal val imageManager by inject<ImageManager>()

    private val appConfigurationProvider by inject<AppConfigurationProvider>()

    /**
     * -1 means the value has not been measured yet. buttonBottomPoint fills it, and
     * onSaveInstanceState keeps it across recreation.
     */
    private var coverTopInset: Int = -1

    /**
     * Built once per fragment instance rather than per view, so after the view is recreated the
     * same adapter is attached again. NONE skips locking because it is only reached from the main
     * thread.
     */
    internal val contentAdapter: CompositeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BookCardContentAdapterFactory(this).invoke() as CompositeAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied to the context theme before any view is inflated. The second argument forces
        // e-ink attributes over existing ones, while the regular style does not overwrite what is
        // already set.
        requireContext().theme.applyStyle(
            if (appConfigurationProvider.isEink) R.style.Theme_Litres_Eink_BookCard
            else R.style.Theme_Litres_BookCard,
            appConfigurationProvider.isEink
        )

        // Registers AdditionalMaterialPickCallback for the CreateDocument contract. The launcher
        // is later given the suggested file name.
        createDocumentLauncher = registerForActivityResult(
            ActivityResultContracts.CreateDocument(),
            AdditionalMaterialPickCallback(this)
        )

        // The bundle carries nothing that is used here. The result only tells the view model that
        // the average rating should be refreshed.
        setFragmentResultListener("USER_RATING_CHANGED_KEY") { requestKey, bundle ->
            viewModel.onAverageRatingChanged()
        }

        setFragmentResultListener(LIKE_DISLIKE_REVIEW_RESULT) { requestKey, bundle ->
            val reviewId = bundle.getLong(LIKE_DISLIKE_REVIEW_RESULT_ARG)
            viewModel.onReviewUpdated(reviewId)
        }

        setFragmentResultListener(LIKE_DISLIKE_QUOTE_RESULT) { requestKey, bundle ->
            val quoteId = bundle.getLong(LIKE_DISLIKE_QUOTE_RESULT_ARG)
            viewModel.onQuoteUpdated(quoteId)
        }

        // Registered on childFragmentManager because showSortingDialog shows the dialog there.
        // With this fragment as lifecycle owner, the listener is removed when the fragment is
        // destroyed.
        childFragmentManager.setFragmentResultListener(
            "SortingTypeOptionsDialogFragment.result",
            this
        ) { _, bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("SortingTypeOptionsDialogFragment.param", ArtsOrderDomain::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<ArtsOrderDomain>("SortingTypeOptionsDialogFragment.param")
            }?.run {
                viewModel.onWebtoonChaptersSortingOrderChanged(this)
            }
        }

        setFragmentResultListener("BACK_PRESSED_IN_CHECKOUT_FRAGMENT_RESULT_KEY") { _, _ ->
            viewModel.onFragmentResultBackPressed()
        }

        // With no saved state this stays -1. A restored value can also be -1 if it was never
        // measured before saving.
        coverTopInset = savedInstanceState?.getInt(COVER_TOP_INSET) ?: -1

        // Reading the delegate forces the view model to be created in onCreate instead of at first
        // use.
        viewModel  // just init viewModel
    }

    override fun applyInsets(view: View) {
        // The listener gets a 16 dp spacing already converted to pixels, plus this fragment.
        ViewCompat.setOnApplyWindowInsetsListener(view, BookCardInsetsListener(16f.dpToPx(), this))
    }

    /**
     * The view's layout params must be ConstraintLayout.LayoutParams, or updateLayoutParams throws
     * ClassCastException. The same holds for updateTopMargin.
     */
    internal fun updateBottomMargin(bottomMargin: Int, view: View) {
        view.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.bottomMargin = bottomMargin
        }
    }

    internal fun updateTopMargin(topMargin: Int, view: View) {
        view.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.topMargin = topMargin
        }
    }

    // Lazily caches the bottom of the back button, restored from the saved state when available
    internal fun buttonBottomPoint(): Int {
        // Only the -1 sentinel triggers a read. Whatever the first read returns is kept, including
        // 0 if the back button has not been laid out yet.
        if (coverTopInset == -1) {
            coverTopInset = binding.imageViewBookCardBack.bottom
        }
        return coverTopInset
    }

    /**
     * Hides all three action buttons. onNewBookInfo shows each one again according to its state.
     */
    internal fun hideButtons() {
        binding.buttonBookCardMainAction.gone()
        binding.buttonBookCardTrial.gone()
        binding.buttonBookCardReadBySubscription.gone()
    }

    /**
     * Renders the main, secondary and zero action states, each through an exhaustive when, and
     * then the favourite and menu icons. The width limit comes last because it reads the
     * visibility that the secondary and zero branches have just set.
     */
    internal fun onNewBookInfo(data: BookCardViewModelState.Data) {
        val mainActionUiState = data.bookOfferMainActionUiState
        // Every state except Content hides the discount label here. The Content branch sets the
        // label itself below.
        if (mainActionUiState !is BookOfferMainActionUiState.Content) {
            binding.textViewBookCardMainActionDiscount.gone()
        }
        when (mainActionUiState) {
            is BookOfferMainActionUiState.Content -> {
                val buttonBookCardMainAction = binding.buttonBookCardMainAction
                buttonBookCardMainAction.visible()
                val rebillMask = mainActionUiState.rebillMask
                // When a rebill mask is present, its chip is appended after the subtitle text as a
                // span. A null subtitle stays null even if a mask exists.
                val subtitle = mainActionUiState.subtitle?.let { text ->
                    if (rebillMask != null) {
                        SpannableStringBuilder(text).append(
                            buildRebillMaskChip(requireContext(), rebillMask, true)
                        )
                    } else {
                        text
                    }
                }
                buttonBookCardMainAction.setDefaultStateValues(
                    mainActionUiState.titleStringRes,
                    subtitle,
                    mainActionUiState.iconRes,
                    mainActionUiState.iconTintAttributeColorRes
                )

                val textViewSubTitle = binding.buttonBookCardMainAction.binding.textViewSubTitle
                // The chip margin depends only on the mask, so it applies even when the subtitle
                // is null.
                val topMarginRes = if (mainActionUiState.rebillMask != null) {
                    R.dimen.main_action_subtitle_chip_top_margin
                } else {
                    R.dimen.main_action_subtitle_default_top_margin
                }
                textViewSubTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = textViewSubTitle.resources.getDimensionPixelSize(topMarginRes)
                }

                val textViewBookCardMainActionLoyalty = binding.textViewBookCardMainActionLoyalty
                val loyaltyText = mainActionUiState.loyaltyText
                if (loyaltyText != null) {
                    // The loyalty value is formatted into a string resource, so its surrounding
                    // wording comes from resources.
                    textViewBookCardMainActionLoyalty.text = getString(
                        ru.calvovel.android.strings.R.string.book_card_loyalty_text_on_button,
                        loyaltyText
                    )
                    textViewBookCardMainActionLoyalty.visible()
                } else {
                    textViewBookCardMainActionLoyalty.gone()
                }

                val textViewBookCardMainActionDiscount = binding.textViewBookCardMainActionDiscount
                val discountText = mainActionUiState.discountText
                if (discountText != null) {
                    textViewBookCardMainActionDiscount.visible()
                    textViewBookCardMainActionDiscount.text = discountText
                } else {
                    textViewBookCardMainActionDiscount.gone()
                }
            }

            is BookOfferMainActionUiState.DownloadProgress -> {
                val buttonBookCardMainAction = binding.buttonBookCardMainAction
                buttonBookCardMainAction.visible()
                // Shows a determinate progress value, whereas the Progress state below uses the
                // indeterminate loading look.
                buttonBookCardMainAction.setLoadingProgressValue(mainActionUiState.progress)
            }

            is BookOfferMainActionUiState.Progress -> {
                val buttonBookCardMainAction = binding.buttonBookCardMainAction
                buttonBookCardMainAction.visible()
                buttonBookCardMainAction.setAsLoading()
            }

            BookOfferMainActionUiState.None -> {
                binding.buttonBookCardMainAction.gone()
            }
        }

        val bookInfoForMenu = data.bookInfoForMenu
        with(binding) {
            // A new listener is set on every update so the menu opens with the latest
            // bookInfoForMenu rather than one captured earlier.
            imageViewBookCardMenu.setOnClickListener(
                BookCardMenuClickListener(this@BookCardFragment, bookInfoForMenu)
            )
            // The heart shows only when the book can be postponed: filled if it already is,
            // outlined otherwise.
            if (bookInfoForMenu.canBePostponed) {
                imageViewBookCardFavourite.visible()
                imageViewBookCardFavourite.setImageResource(
                    when (bookInfoForMenu.isPostponed) {
                        true -> R.drawable.ic_heart_filled
                        false -> R.drawable.ic_heart
                    }
                )
            } else {
                imageViewBookCardFavourite.gone()
            }
        }

        val secondaryActionUiState = data.bookCardSecondaryActionUiState
        val buttonBookCardTrial = binding.buttonBookCardTrial
        // RegularArtContent and SecondaryActionTakeBySubscriptionTokenContent turn an optional
        // subtitle resource into a string, Content passes its subtitle as is, and DraftContent
        // sets only a title.
        when (secondaryActionUiState) {
            is BookCardSecondaryActionUiState.None -> {
                buttonBookCardTrial.gone()
            }

            is BookCardSecondaryActionUiState.RegularArtContent -> {
                buttonBookCardTrial.visible()
                buttonBookCardTrial.setDefaultStateValues(
                    secondaryActionUiState.titleRes,
                    secondaryActionUiState.subTitleRes?.let { getString(it) },
                    secondaryActionUiState.iconRes,
                    secondaryActionUiState.iconTintAttributeColorRes
                )
            }

            is BookCardSecondaryActionUiState.DownloadProgress -> {
                buttonBookCardTrial.visible()
                buttonBookCardTrial.setLoadingProgressValue(secondaryActionUiState.progress)
            }

            is BookCardSecondaryActionUiState.DraftContent -> {
                buttonBookCardTrial.visible()
                buttonBookCardTrial.setDefaultStateValues(secondaryActionUiState.titleRes)
            }

            is BookCardSecondaryActionUiState.Content -> {
                buttonBookCardTrial.visible()
                buttonBookCardTrial.setDefaultStateValues(
                    secondaryActionUiState.titleStringRes,
                    secondaryActionUiState.subtitle,
                    secondaryActionUiState.iconRes,
                    secondaryActionUiState.iconTintAttributeColorRes
                )
            }

            is BookCardSecondaryActionUiState.SecondaryActionTakeBySubscriptionTokenContent -> {
                buttonBookCardTrial.visible()
                buttonBookCardTrial.setDefaultStateValues(
                    secondaryActionUiState.titleRes,
                    secondaryActionUiState.subtitleRes?.let { getString(it) },
                    secondaryActionUiState.iconRes,
                    secondaryActionUiState.iconTintAttributeColorRes
                )
            }
        }

        val zeroActionUiState = data.bookCardZeroActionUiState
        val buttonBookCardReadBySubscription = binding.buttonBookCardReadBySubscription
        when (zeroActionUiState) {
            is BookOfferZeroActionUiState.None -> {
                buttonBookCardReadBySubscription.gone()
            }

            is BookOfferZeroActionUiState.Content -> {
                // The values are set before the button becomes visible, so it never appears with
                // stale text.
                buttonBookCardReadBySubscription.setDefaultStateValues(
                    zeroActionUiState.titleRes,
                    zeroActionUiState.subtitle
                )
                buttonBookCardReadBySubscription.visible()
            }

            is BookOfferZeroActionUiState.DownloadProgress -> {
                buttonBookCardReadBySubscription.setLoadingProgressValue(zeroActionUiState.progress)
                buttonBookCardReadBySubscription.visible()
            }

            BookOfferZeroActionUiState.Progress -> {
                buttonBookCardReadBySubscription.setAsLoading()
                buttonBookCardReadBySubscription.visible()
            }
        }

        // The main action width is limited on tablets or when other buttons are shown next to it
        val limitMainActionWidth = requireContext().isTablet() ||
            binding.buttonBookCardTrial.isVisible ||
            binding.buttonBookCardReadBySubscription.isVisible
        // In ConstraintLayout a matchConstraintMaxWidth of 0 means no maximum. For example, on a
        // phone with only the main button visible the value is 0 and the button can stretch, while
        // on a tablet it is capped at book_card_buttons_max_width.
        binding.buttonBookCardMainAction.updateLayoutParams<ConstraintLayout.LayoutParams> {
            matchConstraintMaxWidth = if (limitMainActionWidth) {
                resources.getDimensionPixelSize(R.dimen.book_card_buttons_max_width)
            } else {
                0
            }
        }
    }

    internal fun showConfirmTakeBookByBelverexDialog(title: String) {
        // Dismissing first keeps at most one tracked dialog, because the field is overwritten
        // below.
        dialog?.dismiss()
        // Inflated with a null root because the dialog provides the parent. Each findViewById uses
        // !!, so a layout missing any of these ids throws.
        val view = layoutInflater.inflate(
            ru.calvovel.android.subscription.belverex.R.layout.dialog_confirm_get_book_by_belverex,
            null
        )
        view.findViewById<TextView>(ru.calvovel.android.subscription.belverex.R.id.giveTitle)!!.text = title
        view.findViewById<View>(ru.calvovel.android.subscription.belverex.R.id.cancelGive)!!
            .setOnClickListener { dialog?.dismiss() }
        view.findViewById<View>(ru.calvovel.android.subscription.belverex.R.id.closeGiveDialog)!!
            .setOnClickListener { dialog?.dismiss() }
        // The dialog closes before the confirmation reaches the view model, so whatever the view
        // model does next starts with the dialog gone.
        view.findViewById<View>(ru.calvovel.android.subscription.belverex.R.id.applyGive)!!
            .setOnClickListener {
                dialog?.dismiss()
                viewModel.onTakeBookByBelverexConfirmed()
            }
        // Kept in the field so onDestroyView and later calls can dismiss it.
        dialog = MaterialAlertDialogBuilder(requireContext(), ru.calvovel.android.commons.R.style.DialogStyle)
            .setView(view)
            .create()
        dialog?.applyEinkBackground()
        dialog?.show()
    }

    internal fun showSortingDialog() {
        // The tag check stops repeated taps, or a dialog restored after recreation, from stacking
        // a second copy. With no current order, ASCENDING is preselected.
        if (childFragmentManager.findFragmentByTag("SortingTypeOptionsDialogFragment.tag") == null) {
            SortingTypeOptionsDialogFragment.newInstance(viewModel.currentWebtoonChaptersSortingOrder ?: ArtsOrderDomain.ASCENDING)
                .show(childFragmentManager, "SortingTypeOptionsDialogFragment.tag")
        }
    }

    /**
     * The adapter is detached so the RecyclerView does not stay attached to the adapter, which
     * outlives it. The dialog and binding are released before super.
     */
    override fun onDestroyView() {
        binding.recyclerViewBookCardContent.adapter = null
        dialog?.dismiss()
        dialog = null
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen resets the status bar to transparent and pauses the view timers.
        // onResume restores the themed colour and tries to restart the timer.
        activity?.let { it.window.statusBarColor = Color.TRANSPARENT }
        viewModel.pauseBookViewTimers()
    }

    @Suppress("PrivateResource")
    override fun onResume() {
        super.onResume()
        viewModel.tryStartingBookViewTimer()
        activity?.apply {
            // The colour comes from the colorStatusBarBackground theme attribute, so it follows
            // the regular or e-ink style applied in onCreate.
            window.statusBarColor = resolveColorInt(R.attr.colorStatusBarBackground)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Always written, even while it is still -1, so onCreate restores exactly this value.
        outState.putInt(COVER_TOP_INSET, coverTopInset)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, not only on final destruction.
        viewModel.removeCardPerformanceTrace()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // From here on the binding getter is valid. The local val shadows the property inside this
        // method.
        val binding = FragmentBookcardBinding.bind(view).also {
            _binding = it
        }

        with(binding) {
            recyclerViewBookCardContent.setHasFixedSize(true)
            recyclerViewBookCardContent.adapter = contentAdapter

            imageViewBookCardBack.run {
                // clipToOutline makes the icon draw inside its background outline shape.
                clipToOutline = true
                setOnClickListener {
                    navigationBack()
                }
            }

            imageViewBookCardFavourite.run {
                clipToOutline = true
                setOnClickListener { viewModel.onMenuActionClick(BookCardMenuAction.ADD_TO_FAVOURITES) }
            }

            imageViewBookCardMenu.clipToOutline = true

            buttonBookCardMainAction.setOnClickListener { viewModel.onMainActionClick() }
            buttonBookCardTrial.setOnClickListener { viewModel.onTrialClick() }
            buttonBookCardReadBySubscription.setOnClickListener { viewModel.onReadBySubscriptionClick() }

            // Listens on the activity's supportFragmentManager with this fragment as lifecycle
            // owner. The list is read under this class's simple name, and getParcelableArrayList
            // yields null if that entry is absent.
            activity?.supportFragmentManager?.setFragmentResultListener(
                "BlockUserReviewsDialog.BLOCK_USER_REVIEWS_REQUEST_KEY",
                this@BookCardFragment
            ) { _, bundle ->
                val key = this@BookCardFragment::class.java.simpleName
                viewModel.onBlockUserReviewsButtonClicked(
                    bundle.getParcelableArrayList(key)
                )
            }

            // The analytics scroll listener gets both the binding and this fragment.
            recyclerViewBookCardContent.addOnScrollListener(
                BookCardFragmentSetScrollListenerForAnalyticsClosure1x1(this, this@BookCardFragment)
            )

            activity?.supportFragmentManager?.setFragmentResultListener(
                "OPEN_WEBTOON_CHAPTER_RESULT_KEY",
                this@BookCardFragment
            ) { _, bundle ->
                // The senders put the parent id as Int and the chapter id as Long.
                val webtoonChapterId =
                    bundle.getInt(CoreWebtoonConstants.OPEN_WEBTOON_CHAPTER_ARG_KEY_PARENT_ID)
                // Narrowing a Long to Int keeps only the low 32 bits, so 4294967297L becomes 1.
                val chapterId =
                    bundle.getLong(CoreWebtoonConstants.OPEN_WEBTOON_CHAPTER_ARG_KEY_CHAPTER_ID).toInt()
                viewModel.onOpenWebtoonChapter(webtoonChapterId, chapterId)
            }
        }

        // Collection runs only while the view lifecycle is at least STARTED, so no state reaches
        // the closures after onStop or once the view is destroyed.
        viewModel.uiState.observe(
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            BookCardFragmentObserveStateInlinedObserveDefaultClosure(this)
        )

        viewModel.events.observe(
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            BookCardFragmentObserverEventsInlinedObserveDefaultClosure(this)
        )
    }

    /**
     * These keys have to match, character for character, the keys that senders use for their
     * results.
     */
    companion object {
        const val LIKE_DISLIKE_REVIEW_RESULT = "ReviewsListsFragment.LIKE_DISLIKE_REVIEW_RESULT"
        const val LIKE_DISLIKE_QUOTE_RESULT = "ReviewsListsFragment.LIKE_DISLIKE_QUOTE_RESULT"
        const val LIKE_DISLIKE_REVIEW_RESULT_ARG = "ReviewsListsFragment.LIKE_DISLIKE_REVIEW_RESULT_ARG"
        const val LIKE_DISLIKE_QUOTE_RESULT_ARG = "ReviewsListsFragment.LIKE_DISLIKE_QUOTE_RESULT_ARG"

        const val COVER_TOP_INSET = "COVER_TOP_INSET"

        /**
         * Packs the arguments under fixed keys. should_open_art_id repeats bookId and is written
         * only when shouldOpen is true, so its absence marks the false case.
         */
        fun newInstance(
            bookId: Long,
            shouldOpen: Boolean,
            bookType: Int,
            sourceInternalHistory: SourceInternalHistory
        ) =
            BookCardFragment().apply {
                arguments = Bundle().apply {
                    putLong("book_id", bookId)
                    if (shouldOpen) {
                        putLong("should_open_art_id", bookId)
                    }
                    putInt("book_type", bookType)
                    putParcelable("ru.calvovel.android.EXTRA_SOURCE_INTERNAL_HISTORY", sourceInternalHistory)
                }
            }
    }
}
