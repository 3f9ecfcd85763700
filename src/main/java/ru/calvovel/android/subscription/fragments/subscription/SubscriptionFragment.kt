package ru.calvovel.android.subscription.fragments.subscription

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import ru.calvovel.android.R
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.commons.baseui.extended.StickyBottomButtonScreen
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.baseui.inflater.CardLayoutInflater
import ru.calvovel.android.commons.extensions.dpToPx
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.commons.views.LoadingButtonView
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.databinding.FragmentSubscriptionBinding
import ru.calvovel.android.reader.utils.Utils
import ru.calvovel.android.slider.SliderDependencyProvider
import ru.calvovel.android.subscription.CardProcessingMiddleware
import ru.calvovel.android.subscription.GooglePlaySubscriptionMiddleware
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItemType
import ru.calvovel.android.subscription.data.models.Period
import ru.calvovel.android.subscription.data.models.SubscriptionItemActivateSubscription
import ru.calvovel.android.subscription.data.models.SubscriptionItemActivateSubscriptionMiddle
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionPriceNextPeriodHolder
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.utils.UiUtils

class SubscriptionFragment : BaseFragment(), SubscriptionView, StickyBottomButtonScreen {

    val presenter: SubscriptionPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        SubscriptionFragmentSpecialInlinedScopeInjectClosure(this)
    )
    val adapter: SubscriptionAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SubscriptionAdapter(
            presenter,
            presenter,
            initBookCardInflater(
                requireContext(),
                lifecycle
            ),
            sliderDependencyProvider,
            null,
            isTablet(),
            false
        )
    }
    private val cardProcessingMiddleware: CardProcessingMiddleware by lazy(
        LazyThreadSafetyMode.NONE,
        SubscriptionFragmentSpecialInlinedInjectDefaultClosure(this, null, null)
    )
    private val sliderDependencyProvider: SliderDependencyProvider by lazy(
        LazyThreadSafetyMode.NONE,
        SubscriptionFragmentSpecialInlinedInjectDefaultClosure2(this, null, null)
    )
    private val googlePlayMiddleware: GooglePlaySubscriptionMiddleware by lazy(
        LazyThreadSafetyMode.NONE,
        SubscriptionFragmentSpecialInlinedInjectDefaultClosure3(this, null, null)
    )
    private var binding: FragmentSubscriptionBinding? = null
    /**
     * Uses the device locale; dd.MM.yyyy renders an expiry such as the 5th of March 2025 as
     * 05.03.2025.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    /**
     * A single Date instance is reused: its time is overwritten before each format call. Access is
     * main-thread only here.
     */
    private val date = Date()
    private val dialogWidth by lazy(LazyThreadSafetyMode.NONE) {
        Utils.dpToPx(requireContext(), DEFAULT_DIALOG_WIDTH)
    }
    private lateinit var belverexStickyButtonListener: BelverexStickyButtonListener


    override fun getStickyBottomButtonHeight(): Int {
        // Counts the button height only while it is fully shown (translationY exactly 0); any
        // offset, including a partial slide, yields 0. Also 0 when there is no view.
        return view?.findViewById<LinearLayout>(R.id.bottomActionButtonContainer)
            ?.takeIf { it.translationY == 0f }?.height ?: 0
    }

    /**
     * Treated as tablet only in landscape, so a tablet in portrait gets the phone layout.
     */
    override fun isTablet(): Boolean =
        requireContext().isTablet() && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_subscription, container, false)

    override fun onDestroyView() {
        // The presenter is released before binding is cleared, while views still exist.
        presenter.onDestroy()
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The listener is added here and removed in onStop, so it is attached only while the
        // fragment is started; binding is set in onViewCreated, which always precedes onStart.
        binding!!.subscriptionList.addOnScrollListener(belverexStickyButtonListener)
        val arguments = arguments
        presenter.onVisible(
            arguments?.getBoolean("SubscriptionFragment.ARG_SHOW_CONGRATS") ?: false,
            arguments?.getBoolean("SubscriptionFragment.ARG_ALREADY_HAS_BELVEREX") ?: false,
            arguments?.getBoolean("SubscriptionFragment.ARG_SHOW_LOGIN") ?: false
        )
        // The one-shot flags are removed after being passed to the presenter, so a later onStart
        // (returning from background) reports all three as false instead of replaying the
        // congratulation or login flow.
        arguments?.remove("SubscriptionFragment.ARG_SHOW_CONGRATS")
        arguments?.remove("SubscriptionFragment.ARG_ALREADY_HAS_BELVEREX")
        arguments?.remove("SubscriptionFragment.ARG_SHOW_LOGIN")
    }

    override fun onStop() {
        super.onStop()
        binding!!.subscriptionList.removeOnScrollListener(belverexStickyButtonListener)
        // Resetting the stored button Y makes the next onStart begin from an unmeasured state.
        belverexStickyButtonListener.setScreenButtonY(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSubscriptionBinding.bind(view)
        belverexStickyButtonListener = BelverexStickyButtonListener(
            binding!!.subscriptionList,
            view.findViewById(R.id.bottomActionButtonContainer)
        )

        view.findViewById<LinearLayout>(R.id.bottomActionButtonContainer)?.findViewById<LoadingButtonView>(
            R.id.btnBelverexBottomActionButton
        )?.apply {
            setButtonsBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.btn_green
                )
            )
        }
        // The adapter is created lazily on first access here, after the view exists, because it
        // needs requireContext() and the lifecycle.
        binding?.subscriptionList?.adapter = adapter
        binding?.subscriptionList?.layoutManager = LinearLayoutManager(view.context)
        presenter.onCreate(this)
        // getLong returns 0 when the key is absent, so a fragment created without a book id passes
        // 0, not null, unless arguments is null.
        presenter.handleArguments(arguments?.getLong(ARG_SUBSCRIPTION_FRAGMENT_FROM_BOOK_ID))
    }

    override fun scrollToTop() {
        // The 300 ms delay lets pending layout settle before scrolling; the binding is re-read
        // inside the callback since the view may be destroyed by then.
        view?.postDelayed({ binding?.subscriptionList?.smoothScrollToPosition(0) }, 300)
    }

    override fun showApproveCancelProlongDialog(expire: Long, percent: Int) {
        view?.let {
            val context = it.context
            val root = LayoutInflater.from(context).inflate(
                R.layout.dialog_subscription_unsubscribe,
                it as ViewGroup,
                false
            )

            val dialog = AlertDialog.Builder(context).setView(root).create()

            // expire is epoch milliseconds, as required by Date.time.
            date.time = expire
            root.findViewById<TextView>(R.id.unsubscribeText)
                ?.text = it.context.getString(
                ru.calvovel.android.subscription.R.string.dialog_unsubscribe_message,
                dateFormat.format(date),
                percent
            )
            root.findViewById<View>(R.id.closeUnsubscribeDialog)
                ?.setOnClickListener { dialog.dismiss() }
            root.findViewById<View>(R.id.applyUnsubscribe)
                ?.setOnClickListener {
                    presenter.onUnsubscribeApproved()
                    dialog.dismiss()
                }
            root.findViewById<View>(R.id.cancelUnsubscribe)
                ?.setOnClickListener { dialog.dismiss() }
            // Width is set before show(); 320dp converted to pixels, e.g. 960 px at density 3.
            dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.show()
        }
    }

    override fun showApproveSkipDialog() {
        view?.let {
            val context = it.context
            val root = LayoutInflater.from(context)
                .inflate(R.layout.dialog_subscription_skip, it as ViewGroup, false)
            val dialog = AlertDialog.Builder(context).setView(root).create()
            root.findViewById<View>(R.id.closeSkipDialog)
                ?.setOnClickListener { dialog.dismiss() }
            root.findViewById<View>(R.id.applySkip)?.setOnClickListener {
                presenter.onSkipConfirmed()
                dialog.dismiss()
            }
            root.findViewById<View>(R.id.cancelSkip)?.setOnClickListener { dialog.dismiss() }
            dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.show()
        }
    }

    override fun showChangeInAppSubscriptionDialog() {
        view?.let { showChangeInappSubscriptionDialog(requireContext(), it as ViewGroup) }
    }

    /**
     * A null bookId shows nothing and logs no analytics.
     */
    override fun showGetByBelverexDialog(bookId: Long?) {
        bookId?.also {
            Analytics.getAppAnalytics().onLandingShowGetBookByBelverexDialogClick()
            LTDialogManager.getInstance().showDialog(GetBookByBelverexDialog.newInstance(bookId))
        }
    }

    override fun showItems(
        items: List<LitresSubscriptionItem>,
        promo: Boolean
    ) {
        val indexOfMiddleSubscription =
            items.indexOfFirst { it.type == LitresSubscriptionItemType.typeActivateMiddle }
        val indexOfSubscription =
            items.indexOfFirst { it.type == LitresSubscriptionItemType.typeActivate }
        val actionButtonContainer = view?.findViewById<LinearLayout>(R.id.bottomActionButtonContainer)
        val prolongWebSubscription =
            items.indexOfFirst { it.type == LitresSubscriptionItemType.typeProlongWebSubscription }
        val prolongNativeSubscription =
            items.indexOfFirst { it.type == LitresSubscriptionItemType.typeProlongSubscription }

        when {
            indexOfSubscription >= 0 -> {
                val subscriptionItem = (items[indexOfSubscription] as SubscriptionItemActivateSubscription)
                belverexStickyButtonListener.setIndexOfActionButton(indexOfSubscription)
                view?.findViewById<LinearLayout>(R.id.bottomActionButtonContainer)
                    ?.findViewById<LoadingButtonView>(R.id.btnBelverexBottomActionButton)
                    ?.apply {
                        // The month count picks the plural form and is also the first format
                        // argument, followed by the discounted price.
                        text = context.resources.getQuantityString(
                            R.plurals.belverex_buy_btn_few_month,
                            subscriptionItem.period.month,
                            subscriptionItem.period.month,
                            subscriptionItem.period.discountPrice,
                        )
                        setOnClickListener {
                            Analytics.getAppAnalytics().smartLandingStandardActivateSubscriptionClick()
                            presenter.onActivateButtonPressed()
                        }
                    }
            }
            indexOfMiddleSubscription >= 0 -> {
                val subscriptionItem = items[indexOfMiddleSubscription] as SubscriptionItemActivateSubscriptionMiddle
                belverexStickyButtonListener.setIndexOfActionButton(indexOfMiddleSubscription)
                view?.findViewById<LinearLayout>(R.id.bottomActionButtonContainer)
                    ?.findViewById<LoadingButtonView>(R.id.btnBelverexBottomActionButton)
                    ?.apply {
                        text = context.resources.getQuantityString(
                            R.plurals.belverex_buy_btn_few_month,
                            subscriptionItem.period.month,
                            subscriptionItem.period.month,
                            subscriptionItem.period.discountPrice,
                        )
                        setOnClickListener {
                            Analytics.getAppAnalytics().smartLandingPopularActivateSubscriptionClick()
                            presenter.onActivateButtonPressed()
                        }
                    }
            }
            prolongWebSubscription >= 0 -> {
                belverexStickyButtonListener.setIndexOfActionButton(prolongWebSubscription)
                view?.findViewById<LinearLayout>(R.id.bottomActionButtonContainer)
                    ?.findViewById<LoadingButtonView>(R.id.btnBelverexBottomActionButton)
                    ?.apply {
                        setText(R.string.belverex_prolong_for)
                        setOnClickListener {
                            presenter.onProlongSubscriptionOnWebClick()
                            Analytics.getAppAnalytics().onSubscriptionProlongByWebClick()
                        }
                    }
            }
            prolongNativeSubscription >= 0 -> {
                belverexStickyButtonListener.setIndexOfActionButton(prolongNativeSubscription)
                view?.findViewById<LinearLayout>(R.id.bottomActionButtonContainer)
                    ?.findViewById<LoadingButtonView>(R.id.btnBelverexBottomActionButton)
                    ?.apply {
                        setText(R.string.belverex_prolong_for)
                        setOnClickListener {
                            presenter.onProlongSubscriptionNativeClick()
                            Analytics.getAppAnalytics().onSubscriptionNativeProlongClick()
                        }
                    }
            }
            else -> {
                // With no action item the sticky button is moved down by its own height, out of
                // view; getStickyBottomButtonHeight then reports 0 because translationY is no
                // longer 0.
                belverexStickyButtonListener.setIndexOfActionButton(-1)
                actionButtonContainer?.translationY = actionButtonContainer?.height?.toFloat() ?: 0f
            }
        }
        // Items are handed to the adapter after the sticky index is set, so the index refers to
        // the same list positions the adapter will show.
        adapter.setItems(items, promo)

        // Promo lists drop top and bottom padding for the promo background; the regular list keeps
        // 16dp on top and 76dp at the bottom so the last item is not hidden behind the sticky
        // button. Horizontal padding is kept as is.
        if (promo) {
            view?.findViewById<RecyclerView>(R.id.subscriptionList)?.setBackgroundResource(R.drawable.bg_belverex_promo)
            view?.findViewById<RecyclerView>(R.id.subscriptionList)?.setPadding(
                view?.findViewById<RecyclerView>(
                    R.id.subscriptionList
                )?.paddingLeft ?: 0, 0,
                view?.findViewById<RecyclerView>(R.id.subscriptionList)?.paddingRight ?: 0, 0
            )
        } else {
            view?.findViewById<RecyclerView>(R.id.subscriptionList)
                ?.setBackgroundResource(ru.calvovel.android.subscription.R.color.background)
            view?.findViewById<RecyclerView>(R.id.subscriptionList)
                ?.setPadding(
                    view?.findViewById<RecyclerView>(R.id.subscriptionList)?.paddingLeft ?: 0,
                    requireContext().dpToPx(16f),
                    view?.findViewById<RecyclerView>(R.id.subscriptionList)?.paddingRight ?: 0,
                    requireContext().dpToPx(76f)
                )
        }
    }

    override fun showMessage(errorMessageRes: Int) {
        view?.let {
            showSnack(errorMessageRes)
        }
    }

    override fun showProgress() {
        view?.postDelayed({ }, 150)
    }

    override fun showProlongOnWebsiteDialog() {
        view?.let {
            showProlongDialog(requireContext()) {
                presenter.onProlongSubscriptionOnWebClick()
            }
        }
    }

    override fun subscribeOnCardPaymentEvent() {
        cardProcessingMiddleware.setListener(this, SubscriptionFragmentSubscribeOnCardPaymentEventClosure(presenter))
    }

    override fun subscribeOnGooglePlayPaymentEvent() {
        googlePlayMiddleware.setListener(this) { presenter.onSubscribeByGooglePlay() }
    }

    override fun updateList(list: List<BookMainInfo>?) {
        adapter.updateList(list)
        // The adapter position is re-read after the list changes because the action item may have
        // moved.
        belverexStickyButtonListener.setIndexOfActionButton(adapter.getPositionStickyButton())
    }

    /**
     * Starting state: default background, next-period text hidden, button shifted down by 74dp.
     * The branches below then adjust it.
     */
    override fun changePrice(period: Period, hasBelverex: Boolean, isPromo: Boolean) {
        adapter.updateBuyButton(period)
        view?.let { defaultView ->
            defaultView.findViewById<FrameLayout>(R.id.fl_bottom_action_button)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        defaultView.context,
                        ru.calvovel.android.subscription.R.color.colorOnBackground
                    )
                )
            defaultView.findViewById<TextView>(R.id.tvPriceNextPeriod).visibility = View.GONE
            val actionContainer = defaultView.findViewById<LinearLayout>(R.id.bottomActionButtonContainer)
            actionContainer?.translationY = defaultView.context.dpToPx(DEFAULT_TRANSLATION_Y).toFloat()

            // Fixed width only for promo on a landscape tablet; otherwise both views span the full
            // width.
            if (isTablet() && isPromo) {
                defaultView.findViewById<TextView>(R.id.tvPriceNextPeriod).layoutParams.width = resources.getDimension(
                    R.dimen.promo_subscription_button_width
                ).toInt()
                actionContainer?.findViewById<Button>(
                    R.id.btnBelverexBottomActionButton
                )?.layoutParams?.width =
                    resources.getDimension(R.dimen.promo_subscription_button_width).toInt()
            } else {
                defaultView.findViewById<TextView>(R.id.tvPriceNextPeriod).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                actionContainer?.findViewById<LoadingButtonView>(
                    R.id.btnBelverexBottomActionButton
                )?.layoutParams?.width =
                    ViewGroup.LayoutParams.MATCH_PARENT
            }

            if (hasBelverex) {
                actionContainer?.apply {
                    findViewById<LoadingButtonView>(R.id.btnBelverexBottomActionButton)
                        ?.setText(R.string.belverex_prolong_for)
                }
            } else if (period.discountPrice == 0) {
                defaultView.findViewById<LinearLayout>(R.id.bottomActionButtonContainer).translationY =
                    defaultView.context.dpToPx(PROMO_TRANSLATION_Y).toFloat()
                SubscriptionPriceNextPeriodHolder.bindPromoText(defaultView.findViewById(R.id.tvPriceNextPeriod))
                defaultView.findViewById<TextView>(R.id.tvPriceNextPeriod).visibility = View.VISIBLE
                defaultView.findViewById<FrameLayout>(R.id.fl_bottom_action_button)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            defaultView.context,
                            if (isPromo && !hasBelverex) {
                                R.color.belverex_promo_button_background
                            } else {
                                ru.calvovel.android.subscription.R.color.colorOnBackground
                            }
                        )
                    )
                actionContainer?.findViewById<LoadingButtonView>(
                    R.id.btnBelverexBottomActionButton
                )
                    ?.text = getString(R.string.promo_belverex_three_books_for_free)
            } else {
                actionContainer?.apply {
                    findViewById<LoadingButtonView>(R.id.btnBelverexBottomActionButton)
                        ?.text = defaultView.context.resources
                        .getQuantityString(
                            R.plurals.belverex_buy_btn_few_month,
                            period.month,
                            period.month,
                            period.discountPrice
                        )
                }
            }
        }
    }

    override fun hideProgress() {
        view?.postDelayed({ }, 150)
    }

    companion object {
        const val ARG_SUBSCRIPTION_FRAGMENT_FROM_BOOK_ID =
            "SubscriptionFragment.ARG_SUBSCRIPTION_FRAGMENT_FROM_BOOK_ID"
        const val DEFAULT_TRANSLATION_Y = 74F
        const val PROMO_TRANSLATION_Y = 90F
        const val DEFAULT_DIALOG_WIDTH = 320F

        fun initBookCardInflater(context: Context, lifecycle: Lifecycle): CardLayoutInflater {
            val cardHeight = context.resources.getDimensionPixelSize(
                ru.calvovel.android.subscription.R.dimen.resizable_card_main_tab_height
            )
            return CardLayoutInflater(
                context, lifecycle,
                ru.calvovel.android.subscription.R.layout.store_list_item_resizable_book,
                cardResizeSize = cardHeight
            )
        }

        @JvmStatic
        fun newInstance(bookId: Long? = null) = SubscriptionFragment().apply {
            arguments = Bundle().apply {
                bookId?.let {
                    putLong(ARG_SUBSCRIPTION_FRAGMENT_FROM_BOOK_ID, it)
                }
            }
        }

        fun showChangeInappSubscriptionDialog(context: Context, view: ViewGroup) {
            val root = LayoutInflater.from(context)
                .inflate(R.layout.dialog_change_inapp_subscription, view, false)
            Dialog(context).apply {
                setContentView(root)
                findViewById<View>(R.id.manageInappClose).setOnClickListener {
                    dismiss()
                }
                findViewById<View>(R.id.manageInappOk).setOnClickListener {
                    dismiss()
                }
                window?.setLayout(UiUtils.dpToPx(DEFAULT_DIALOG_WIDTH), ViewGroup.LayoutParams.WRAP_CONTENT)
            }.show()
        }

        /**
         * The action receives Unit only to fit the lambda type; it is called before the dialog is
         * dismissed.
         */
        fun showProlongDialog(context: Context, action: (Unit) -> Unit) {
            MaterialAlertDialogBuilder(context, ru.calvovel.android.subscription.R.style.DialogStyle)
                .setTitle(ru.calvovel.android.subscription.R.string.belverex_prolongation)
                .setMessage(ru.calvovel.android.subscription.R.string.belverex_management_web)
                .setPositiveButton(ru.calvovel.android.subscription.R.string.reader_external_epub_open_marker) { dialog, _ ->
                    action.invoke(Unit)
                    dialog.dismiss()
                }
                .create()
                .apply {
                    window?.setLayout(UiUtils.dpToPx(DEFAULT_DIALOG_WIDTH), ViewGroup.LayoutParams.WRAP_CONTENT)
                    show()
                }
        }
    }
}
