/*
 * Shows a subscription screen whose content comes from a presenter: presenter-supplied items fill
 * a RecyclerView, and a sticky bottom buy button mirrors an action item inside that list. The
 * fragment passes its source to the presenter in onCreate, attaches itself in onViewCreated and
 * sends one-shot argument flags on every onStart. The view binding and the sticky scroll listener
 * exist only between onViewCreated and onDestroyView, and the listener is attached only while
 * started. The presenter then calls back through the view methods to fill the list, retext the
 * sticky button, toggle the management bar and open dialogs, while companion helpers build the
 * argument bundle and show dialogs that need no fragment.
 */
package ru.calvovel.android.belverex.fragments.subscription

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsflyer.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.inject
import ru.calvovel.android.belverex.cancel.navigator.BelverexCancelFlowNavigator
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.data.models.BelverexItemActivateBelverexMiddle
import ru.calvovel.android.belverex.data.models.BelverexItemType
import ru.calvovel.android.belverex.databinding.DialogChangeInappSubscriptionBinding
import ru.calvovel.android.belverex.databinding.DialogSubscriptionSkipBinding
import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexActivateMiddleActionHolder
import ru.calvovel.android.commons.baseui.extended.StickyBottomButtonScreen
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.di.scopeInject
import ru.calvovel.android.commons.extensions.dpToPx
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.commons.views.recycler.listeners.SubscriptionStickyButtonListener
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.databinding.FragmentSubscriptionBinding
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.SliderDependencyProvider
import ru.calvovel.android.subscription.belverex.BelverexPeriodModel
import ru.calvovel.android.utils.UiUtils
import kotlin.jvm.JvmStatic

/**
 * Implements the view contract the presenter drives, and the sticky-button contract used to learn
 * how much room the bottom button currently takes.
 */
class BelverexFragment : BaseFragment(), BelverexView, StickyBottomButtonScreen {

    val presenter: BelverexPresenter by scopeInject()
    private val logger: Logger by inject()
    private val imageManager: ImageManager by inject()
    private val sliderDependencyProvider: SliderDependencyProvider by inject()
    /**
     * Built on first access, so isTablet() is read once here and the adapter keeps that value for
     * this fragment instance.
     */
    private val adapter: BelverexAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BelverexAdapter(presenter, presenter, sliderDependencyProvider, isTablet(), logger, imageManager)
    }
    private val paymentRouter: PaymentRouter by inject()
    private val navigator: PaymentMethodNavigator by inject()
    private val subscriptionInteractor: SubscriptionInteractor by inject()
    private val cancelFlowNavigator: BelverexCancelFlowNavigator by inject()
    private val showDialogUseCase: ShowDialogUseCase by inject()
    private val subscriptionAnalytics: SubscriptionAnalytics by inject()
    /**
     * 320 dp converted to pixels on first use; that first use needs the fragment attached, since
     * it calls requireContext().
     */
    private val dialogWidth: Int by lazy(LazyThreadSafetyMode.NONE) { requireContext().dpToPx(320f) }

    // Source passed in the arguments, or Unknown when absent
    private val sourceInternal: SourceInternal by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("source_internal", SourceInternal::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<SourceInternal>("source_internal")
            }
        } ?: SourceInternal.Unknown
    }

    /**
     * A tablet counts only in landscape, so a tablet held in portrait is handled like a phone.
     */
    override fun isTablet(): Boolean =
        requireContext().isTablet && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Assigned in onViewCreated; onStart, onStop, showItems and updateExclusivesList all read it
     * and would throw if reached before the view exists.
     */
    lateinit var belverexStickyButtonListener: SubscriptionStickyButtonListener

    /**
     * Non-null only between onViewCreated and onDestroyView; every binding!! below assumes the
     * view is alive.
     */
    private var binding: FragmentSubscriptionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before any view exists, so the presenter has its source before it is
        // attached in onViewCreated.
        presenter.handleSourceInternal(sourceInternal)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout; the binding is created from this view in onViewCreated.
        return inflater.inflate(ru.calvovel.android.R.layout.fragment_subscription, container, false)
    }

    override fun onDestroyView() {
        // Runs on every view teardown, not only when the fragment is destroyed, and the binding is
        // dropped afterwards.
        presenter.onDestroy()
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Added on each start and removed in onStop, so the listener is registered at most once at
        // a time.
        binding!!.subscriptionList.addOnScrollListener(belverexStickyButtonListener)
        val arguments = arguments
        // Each flag is false when arguments are null or the key is missing.
        presenter.onVisible(
            arguments?.getBoolean("SubscriptionFragment.ARG_SHOW_CONGRATS") ?: false,
            arguments?.getBoolean("SubscriptionFragment.ARG_ALREADY_HAS_BELVEREX") ?: false,
            arguments?.getBoolean("SubscriptionFragment.ARG_SHOW_LOGIN") ?: false
        )
        // The flags are removed after being passed, so they act once: a flag that is true on the
        // first start arrives as false on any later onStart, for example after returning from
        // background.
        arguments?.remove("SubscriptionFragment.ARG_SHOW_CONGRATS")
        arguments?.remove("SubscriptionFragment.ARG_ALREADY_HAS_BELVEREX")
        arguments?.remove("SubscriptionFragment.ARG_SHOW_LOGIN")
    }

    override fun onStop() {
        super.onStop()
        binding!!.subscriptionList.removeOnScrollListener(belverexStickyButtonListener)
        // Clears the stored button position so it is worked out again after the next start.
        belverexStickyButtonListener.screenButtonY = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sticky listener watches the list for BelverexActivateMiddleActionHolder rows and the
        // view with btnBelverexActionButton inside them, moving the bottom container accordingly.
        binding = FragmentSubscriptionBinding.bind(view).also { binding ->
            belverexStickyButtonListener = SubscriptionStickyButtonListener(
                recyclerView = binding.subscriptionList,
                buttonContainer = binding.llBelverexSticky.root,
                classes = listOf(BelverexActivateMiddleActionHolder::class.java),
                buttonId = ru.calvovel.android.audio.R.id.btnBelverexActionButton
            )
            binding.llBelverexSticky.btnBelverexBottomActionButton.setButtonsBackground(
                ContextCompat.getDrawable(
                    binding.llBelverexSticky.btnBelverexBottomActionButton.context,
                    ru.calvovel.android.audio.R.drawable.btn_green,
                ),
            )

            with(binding) {
                subscriptionList.adapter = adapter
                subscriptionList.layoutManager = LinearLayoutManager(view.context)
            }
        }
        // The presenter is attached only after the adapter, layout manager and sticky listener are
        // ready, so callbacks such as showItems can use them at once.
        presenter.onCreate(this)
        // getLong yields 0 when arguments exist but the key is absent (createBundle omits it for a
        // null bookId); only null arguments give null.
        presenter.handleArguments(arguments?.getLong(ARG_SUBSCRIPTION_FRAGMENT_FROM_BOOK_ID))
        // Registered on the activity's fragment manager but tied to this view's lifecycle; any
        // result under this key hides progress, whatever its bundle holds.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "PURCHASE_SUBSCRIPTION_FRAGMENT_RESULT_KEY",
            viewLifecycleOwner,
        ) { _, _ -> hideProgress() }
    }

    override fun showApproveCancelProlongDialog() {
        cancelFlowNavigator.openCancelFlow()
    }

    /**
     * Does nothing when the view is gone; the root is used only as the inflation parent and is not
     * attached to (false).
     */
    override fun showApproveSkipDialog() {
        view?.let { view ->
            val context = view.context
            val dialogView = LayoutInflater.from(context)
                .inflate(ru.calvovel.android.audio.R.layout.dialog_subscription_skip, view as ViewGroup, false)
            val dialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .create()
            val binding = DialogSubscriptionSkipBinding.bind(dialogView)

            binding.closeSkipDialog.setOnClickListener { dialog.dismiss() }
            // Only the apply button reaches the presenter; close and cancel just dismiss.
            binding.applySkip.setOnClickListener {
                presenter.onApplySkipClick()
                dialog.dismiss()
            }
            binding.cancelSkip.setOnClickListener { dialog.dismiss() }
            dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.applyEinkBackground()
            dialog.show()
        }
    }

    override fun updateExclusivesList(list: List<ArtSliderTileItem>?) {
        adapter.updateExclusivesList(list)
        // The action row's position may shift when exclusives change, so the sticky listener takes
        // the adapter's current position.
        belverexStickyButtonListener.setIndexOfActionButton(adapter.positionStickyButton)
    }

    override fun showItems(items: List<BelverexItem>) {
        // Gives -1 when no item has typeActivateMiddle, which selects the else branch below.
        val indexOfActionButton = items.indexOfFirst { it.type == BelverexItemType.typeActivateMiddle }

        with(binding!!) {
            val belverexBottomActionButtonContainer = llBelverexSticky.root

            if (indexOfActionButton >= 0) {
                with(llBelverexSticky.btnBelverexBottomActionButton) {
                    // The cast relies on every item of typeActivateMiddle being an
                    // BelverexItemActivateBelverexMiddle.
                    val buttonData = (items[indexOfActionButton] as BelverexItemActivateBelverexMiddle).period
                    // A zero discount price picks the free plural with only the month count;
                    // otherwise the month count is both quantity and first argument, with the
                    // price second, e.g. month 3 and price 299 give quantity 3 with arguments 3
                    // and 299.
                    val text = if (buttonData.discountPrice == 0) {
                        context.resources.getQuantityString(
                            ru.calvovel.android.audio.R.plurals.belverex_buy_btn_few_month_free,
                            buttonData.month.value,
                            buttonData.month.value,
                        )
                    } else {
                        context.resources.getQuantityString(
                            ru.calvovel.android.audio.R.plurals.belverex_buy_btn_few_month,
                            buttonData.month.value,
                            buttonData.month.value,
                            buttonData.discountPrice
                        )
                    }
                    this.text = text
                    setOnClickListener { presenter.onBuySubscriptionClick() }
                }
                belverexStickyButtonListener.setIndexOfActionButton(indexOfActionButton)
            } else {
                // -1 tells the listener there is no action row; the container is then pushed down
                // by its own height, so getStickyBottomButtonHeight reports 0 while it is moved
                // away.
                belverexStickyButtonListener.setIndexOfActionButton(-1)
                belverexBottomActionButtonContainer.translationY = belverexBottomActionButtonContainer.height.toFloat()
            }
            // The index above was taken from this same list, so it matches the adapter positions
            // set here.
            adapter.setItems(items)
            subscriptionList.apply {
                visibility = View.VISIBLE

                val color = requireContext().resolveColorInt(android.R.attr.colorBackground)
                setBackgroundColor(color)

                // Keeps the existing side padding and sets 16 dp on top and 76 dp at the bottom.
                setPadding(
                    paddingLeft,
                    requireContext().dpToPx(16f),
                    paddingRight,
                    requireContext().dpToPx(76f)
                )
            }
        }
    }

    override fun showChangeInAppSubscriptionDialog() {
        view?.let {
            val context = requireContext()
            // The fragment root is cast to ViewGroup to serve as the inflation parent for the
            // companion dialog.
            showChangeInappSubscriptionDialog(context, it as ViewGroup)
        }
    }

    override fun showBelverexManagement(balance: Int) {
        with(binding!!) {
            composeView.apply {
                visibility = View.VISIBLE
                // Each call replaces the composed content, so the bar always shows the latest
                // balance.
                setContent {
                    BottomBarComposable(
                        presenter = presenter,
                        balance = balance,
                        screen = this@BelverexFragment,
                    )
                }
            }
        }
    }

    override fun hideBelverexManagement() {
        binding!!.composeView.visibility = View.GONE
    }

    override fun hideItems() {
        binding!!.subscriptionList.visibility = View.GONE
    }

    override fun showProgress() {
        // Both show and hide post with the same 150 ms delay, so a show followed by a hide runs in
        // that order; with no view nothing is posted.
        view?.postDelayed(ShowProgressDialogTask(), 150L)
    }

    override fun hideProgress() {
        view?.postDelayed(CloseProgressDialogTask(), 150L)
    }

    override fun showMessage(errorMessageRes: Int) {
        view?.let {
            showSnack(errorMessageRes)
        }
    }

    override fun changePrice(period: BelverexPeriodModel, hasBelverex: Boolean) {
        // The adapter's buy button is updated even without a view; the sticky button changes below
        // need one.
        adapter.updateBuyButton(period)

        view?.let { view ->
            with(binding!!) {
                llBelverexSticky.flBottomActionButton.setBackgroundColor(
                    view.context.resolveColorInt(R.attr.colorSurface)
                )
                llBelverexSticky.tvPriceNextPeriod.visibility = View.GONE
                // Moves the inner container down by 74 dp; getStickyBottomButtonHeight checks only
                // the root's translation, not this one.
                llBelverexSticky.bottomActionButtonContainer.translationY = view.context.dpToPx(74f).toFloat()
                llBelverexSticky.tvPriceNextPeriod.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                llBelverexSticky.btnBelverexBottomActionButton.layoutParams?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                // Existing subscribers get a fixed prolong label; others get the same month/price
                // plural as showItems, with no separate free wording here, so a zero price is
                // formatted as 0.
                if (hasBelverex) {
                    llBelverexSticky.btnBelverexBottomActionButton.setText(
                        ru.calvovel.android.audio.R.string.belverex_prolong_for
                    )
                } else {
                    llBelverexSticky.btnBelverexBottomActionButton.text = view.context.resources.getQuantityString(
                        ru.calvovel.android.audio.R.plurals.belverex_buy_btn_few_month,
                        period.month.value,
                        period.month.value,
                        period.discountPrice
                    )
                }
            }
        }
    }

    /**
     * Reports the root's height only when its translationY is exactly 0; any offset, such as the
     * one set in showItems, yields 0.
     */
    override fun getStickyBottomButtonHeight(): Int {
        with(binding!!) {
            return llBelverexSticky.root.takeIf {
                it.translationY == 0f
            }?.height ?: 0
        }
    }

    override fun scrollToTop() {
        // The binding is checked again after the 300 ms delay, so if the view was destroyed
        // meanwhile the scroll is skipped.
        view?.postDelayed({ binding?.subscriptionList?.scrollToPosition(0) }, 300L)
    }

    override fun showGetByBelverexDialog(bookId: Long?) {
        // A null bookId means neither the analytics event nor the dialog happens.
        bookId?.let {
            subscriptionAnalytics.onLandingShowGetBookByBelverexDialogClick()
            showDialogUseCase(ImmediatelyDialog.Belverex.GetBook(it))
        }
    }

    companion object {

        const val ARG_SUBSCRIPTION_FRAGMENT_FROM_BOOK_ID = "arg_subscription_fragment_from_book_id"

        /**
         * bookId is written only when non-null, which is why readers get 0 from getLong when it
         * was omitted.
         */
        fun createBundle(
            source: SourceInternal,
            bookId: Long? = null,
        ): Bundle = Bundle().apply {
            putParcelable("source_internal", source)
            bookId?.let { putLong(ARG_SUBSCRIPTION_FRAGMENT_FROM_BOOK_ID, it) }
        }

        @JvmStatic
        fun newInstance(
            source: SourceInternal,
            bookId: Long? = null,
        ): BelverexFragment = BelverexFragment().apply { arguments = createBundle(source, bookId) }

        /**
         * Usable without a fragment instance; it builds a plain Dialog whose two buttons only
         * dismiss it.
         */
        fun showChangeInappSubscriptionDialog(context: Context, view: ViewGroup) {
            val dialogView = LayoutInflater.from(context)
                .inflate(ru.calvovel.android.audio.R.layout.dialog_change_inapp_subscription, view, false)
            val dialog = Dialog(context)
            dialog.setContentView(dialogView)
            val binding = DialogChangeInappSubscriptionBinding.bind(dialogView)
            binding.manageInappClose.setOnClickListener { dialog.dismiss() }
            binding.manageInappOk.setOnClickListener { dialog.dismiss() }
            dialog.window?.setLayout(UiUtils.dpToPx(320f), ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.applyEinkBackground()
            dialog.show()
        }

        /**
         * action runs only from the positive button, receiving Unit; no other button is set, so
         * closing the dialog any other way runs nothing.
         */
        fun showProlongDialog(context: Context, action: (Unit) -> Unit) {
            val dialog: Dialog = MaterialAlertDialogBuilder(context, ru.calvovel.android.audio.R.style.DialogStyle)
                .setTitle(ru.calvovel.android.audio.R.string.belverex_prolongation)
                .setMessage(ru.calvovel.android.audio.R.string.belverex_management_web)
                .setPositiveButton(ru.calvovel.android.audio.R.string.reader_external_epub_open_marker) { _, _ ->
                    action(Unit)
                }
                .create()
            dialog.window?.setLayout(UiUtils.dpToPx(320f), ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.applyEinkBackground()
            dialog.show()
        }
    }
}
