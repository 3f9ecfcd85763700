/*
 * Runs the checkout screen for one purchase item: it shows the order list, lets the user pick a
 * payment method and starts payment through the purchase manager. The fragment registers itself
 * with the purchase manager for availability, purchase and order callbacks. Google Play
 * availability adds or removes the store payment item, and picking an item recomputes the price
 * and refreshes the list summary and the sticky bottom button. On pay, the selected item is turned
 * into a payment type call on the manager's dialog delegate. A completed purchase saves the choice
 * and opens the done screen, while destroying the fragment without one cancels the payment and
 * clears stored phone-payment state.
 */
package ru.calvovel.android.ui.purchase.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode
import ru.calvovel.android.R
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.billing.GooglePurchaseManager
import ru.calvovel.android.billing.LTPurchaseManager
import ru.calvovel.android.commons.baseui.extended.StickyBottomButtonScreen
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.PurchaseItem
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.databinding.FragmentOrderBinding
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.managers.ABTestHubManager
import ru.calvovel.android.managers.helpers.NetworkChecker
import ru.calvovel.android.player.AudioPlayerInteractor
import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.ui.purchase.done.OrderDoneFragment
import ru.calvovel.android.ui.purchase.order.payment_types.CardPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.GooglePlayPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.KukuruzaPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.MnogoRuPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.NewCardPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.PayPalPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.PaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.PaymentItemsAdapter
import ru.calvovel.android.ui.purchase.order.payment_types.PaymentType
import ru.calvovel.android.ui.purchase.order.payment_types.PhonePaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.QIWIPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.SberOnlinePaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.SberThxPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.SelectPaymentTypeDialog
import ru.calvovel.android.ui.purchase.order.payment_types.VkPayPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.WebMoneyPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.YuMoneyPaymentItem
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.utils.Utils
import ru.calvovel.android.utils.getFormattedPriceWithDot
import app.di.typed

class OrderFragment : BaseFragment(), OrderListAdapter.Delegate, LTPurchaseManager.Delegate, LTPurchaseManager.OrderDelegate, PaymentItemsAdapter.Delegate, GooglePurchaseManager.InitDelegate, StickyBottomButtonScreen {
    /**
     * Holds the view binding from onViewCreated until onDestroyView. The binding getter throws a
     * NullPointerException outside that window, so code that can run without a view checks view
     * first.
     */
    private var _binding: FragmentOrderBinding? = null
    internal val binding: FragmentOrderBinding
        get() = _binding!!
    /**
     * Set in onViewCreated from the arguments. onAvailable and onDestroy check isInitialized
     * because they can run before that happens.
     */
    internal lateinit var purchaseItem: PurchaseItem
    /**
     * Set by onPurchaseStart and executePayment, and cleared by onPurchaseComplete and
     * onPurchaseFail. While it is true, onPause leaves the activity's bottom navigation hidden.
     */
    private var isPurchaseInProgress = false
    internal var isPurchaseAvailable = false

    /**
     * The adapter is given this fragment as its delegate, so its callbacks land in the overrides
     * below.
     */
    internal val adapter: OrderListAdapter = OrderListAdapter(this)

    /**
     * Last price text shown in the bottom bar. It is the computed amount after balance and bonus,
     * or the raw store price string when Google Play is selected.
     */
    internal var formattedPrice: String = ""
    /**
     * Payment choices offered in the selection dialog, indexed by the position that
     * onVarialtChecked receives. The Google Play entry is added by onAvailable and removed by
     * onUnavailable, and isChecked is kept true on exactly one entry after a selection.
     */
    internal val paymentItems = ArrayList<PaymentItem>()
    /**
     * Payment method that executePayment dispatches on. It starts as a new card until a choice is
     * made.
     */
    internal var selectedPaymentItem: PaymentItem = NewCardPaymentItem(true)
    /**
     * Each dependency is resolved on first access and then cached. LazyThreadSafetyMode.NONE adds
     * no locking, so first reads must all happen on one thread.
     */
    internal val userCardsService: UserCardsService by lazy(LazyThreadSafetyMode.NONE, OrderFragmentSpecialInlinedInjectDefaultClosure(this, null, null))
    internal val databaseHelper: DatabaseHelper by lazy(LazyThreadSafetyMode.NONE, OrderFragmentSpecialInlinedInjectDefaultClosure2(this, null, null).typed())
    internal val preferences: LTPreferences by lazy(LazyThreadSafetyMode.NONE, OrderFragmentSpecialInlinedInjectDefaultClosure3(this, null, null).typed())
    internal val accountManager: AccountManager by lazy(LazyThreadSafetyMode.NONE, OrderFragmentSpecialInlinedInjectDefaultClosure4(this, null, null).typed())
    internal val currencyManager: LTCurrencyManager by lazy(LazyThreadSafetyMode.NONE, OrderFragmentSpecialInlinedInjectDefaultClosure5(this, null, null).typed())
    internal val purchaseManager: LTPurchaseManager by lazy(LazyThreadSafetyMode.NONE, OrderFragmentSpecialInlinedInjectDefaultClosure6(this, null, null).typed())
    private val paymentsRepository: AppConfigurationProvider by lazy(LazyThreadSafetyMode.NONE, OrderFragmentSpecialInlinedInjectDefaultClosure7(this, null, null).typed())
    private val userRepository: ABTestHubManager by lazy(LazyThreadSafetyMode.NONE, OrderFragmentSpecialInlinedInjectDefaultClosure8(this, null, null).typed())
    private val audioPlayerInteractor: AudioPlayerInteractor by lazy(LazyThreadSafetyMode.NONE, OrderFragmentSpecialInlinedInjectDefaultClosure9(this, null, null).typed())
    /**
     * Stays true until onPurchaseComplete. While it is true, onDestroy cancels the pending payment
     * and clears the phone-payment preferences.
     */
    private var shouldCancelPaymentOnDestroy = true
    internal val networkChecker: NetworkChecker by lazy(LazyThreadSafetyMode.NONE, OrderFragmentSpecialInlinedInjectDefaultClosure10(this, null, null))
    /**
     * Reused buffers for getLocationOnScreen in updateBottomButtonVisibility. Index 0 holds x and
     * index 1 holds y.
     */
    private val actionButtonLocation = intArrayOf(0, 0)
    private val bottomButtonLocation = intArrayOf(0, 0)

    // Reading applies the current Google Play price to a saved Google Play payment item
    internal var savedPaymentItem: PaymentItem?
        get() = userCardsService.savedPaymentItem?.also {
            // Only a Google Play item reads purchaseItem, so reading this property before
            // onViewCreated throws only when that kind of item is saved.
            if (it is GooglePlayPaymentItem) {
                it.inAppPrice = purchaseItem.inappPrice
            }
        }
        set(value) {
            userCardsService.savedPaymentItem = value
        }

    companion object {
        /**
         * Request keys for results delivered through the activity's fragment manager. The
         * listeners for them are registered in onCreate.
         */
        const val CARD_RESULT_KEY = "cardResultKey"
        const val CHANGE_PAYMENT_KEY = "changePaymentKey"
        const val PHONE_RESULT_KEY = "phoneResultKey"

        /**
         * Fills a payment row's icon, title and description from the item type. The description is
         * set to the default first and is replaced only for Phone and GooglePlay. A Card type is
         * cast to CardPaymentItem and its rebill service id goes into the title. Every type
         * without its own branch, including NewCard, gets the new-card icon and title.
         */
        fun bindPaymentItem(
            paymentItem: PaymentItem, icon: ImageView, title: TextView, desc: TextView,
        ) {
            desc.setText(R.string.dialog_select_top_up_card_btn_desc)
            when (paymentItem.type) {
                PaymentType.Card -> {
                    icon.setImageResource(R.drawable.ic_payment_new_card)
                    title.text = icon.context.getString(R.string.payment_by_card, (paymentItem as CardPaymentItem).rebill.userServiceId)
                }
                PaymentType.Phone -> {
                    icon.setImageResource(R.drawable.ic_payment_phone)
                    title.setText(R.string.payment_by_phone)
                    // The phone subtitle resource contains markup, so it is rendered through
                    // Html.fromHtml instead of being set as plain text.
                    desc.text = Html.fromHtml(desc.context.getString(R.string.payment_by_phone_subtitle))
                }
                PaymentType.GooglePlay -> {
                    icon.setImageResource(R.drawable.ic_payment_google_play)
                    title.setText(R.string.payment_by_google_play)
                    desc.setText(R.string.payment_by_google_play_subtitle)
                }
                PaymentType.YuMoney -> {
                    icon.setImageResource(R.drawable.ic_payment_yu_money)
                    title.setText(R.string.payment_by_yu_money)
                }
                PaymentType.Paypal -> {
                    icon.setImageResource(R.drawable.ic_payment_paypal)
                    title.setText(R.string.payment_by_paypal)
                }
                PaymentType.SberOnline -> {
                    icon.setImageResource(R.drawable.ic_payment_sber_online)
                    title.setText(R.string.payment_by_sber_online)
                }
                PaymentType.SberThx -> {
                    icon.setImageResource(R.drawable.ic_payment_sber_thx)
                    title.setText(R.string.payment_by_sber_thx)
                }
                PaymentType.VkPay -> {
                    icon.setImageResource(R.drawable.ic_payment_vk_pay)
                    title.setText(R.string.payment_by_vk_pay)
                }
                PaymentType.WebMoney -> {
                    icon.setImageResource(R.drawable.ic_payment_web_money)
                    title.setText(R.string.payment_by_web_money)
                }
                PaymentType.QIWI -> {
                    icon.setImageResource(R.drawable.ic_payment_qiwi)
                    title.setText(R.string.payment_by_qiwi)
                }
                PaymentType.MnogoRu -> {
                    icon.setImageResource(R.drawable.ic_payment_mnogo_ru)
                    title.setText(R.string.payment_by_mnogo_ru)
                }
                PaymentType.Kukuruza -> {
                    icon.setImageResource(R.drawable.ic_payment_kukuruza)
                    title.setText(R.string.payment_by_kukuruza)
                }
                PaymentType.Troika -> {
                    icon.setImageResource(R.drawable.ic_payment_troika)
                    title.setText(R.string.payment_by_troika)
                }
                PaymentType.Aeroflot -> {
                    icon.setImageResource(R.drawable.ic_payment_aeroflot)
                    title.setText(R.string.payment_by_aeroflot)
                }
                else -> {
                    icon.setImageResource(R.drawable.ic_payment_new_card)
                    title.setText(R.string.payment_by_new_card)
                }
            }
        }

        @JvmStatic
        fun newInstance(purchaseItem: PurchaseItem): OrderFragment = OrderFragment().apply {
            arguments = Bundle().apply {
                putParcelable("purchaseItemKey", purchaseItem)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated plainly here, and the binding is attached to it in onViewCreated.
        return inflater.inflate(R.layout.fragment_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentOrderBinding.bind(view)
        // A missing argument throws IllegalArgumentException with this message.
        purchaseItem = requireNotNull(arguments?.getParcelable<PurchaseItem>("purchaseItemKey")) {
            "purchaseItem must not be null"
        }

        // The landscape-tablet layout has no sticky bottom button flow, so the bottom button
        // listener and the scroll listener are attached only on other layouts. On landscape
        // tablets onVarialtChecked binds the summary straight into the layout.
        val isLandscapeTablet = Utils.isLandscapeTablet()
        if (!isLandscapeTablet) {
            binding.btnActionBottom?.setOnClickListener(BottomButtonClickListener(this))
        }
        binding.tbOrder.setNavigationOnClickListener(NavigationClickListener(this))
        binding.rvOrderList.adapter = adapter
        binding.rvOrderList.layoutManager = LinearLayoutManager(view.context)
        if (!isLandscapeTablet) {
            binding.rvOrderList.addOnScrollListener(scrollListener)
        }
        binding.rvOrderList.addItemDecoration(OrderDecorator(view.context, Utils.isTablet(), isLandscapeTablet))

        // The launched block runs in lifecycleScope, which is cancelled when the fragment's
        // lifecycle is destroyed. It receives the view, this fragment, the layout flag and a weak
        // reference to the fragment.
        val reference = WeakReference(this)
        lifecycleScope.launch(block = OrderFragmentOnViewCreatedClosure3(view, this, isLandscapeTablet, reference))

        // Delegates are added only after the binding and list are ready, so their callbacks can
        // touch the views. onDestroyView removes them before the binding is cleared.
        purchaseManager.addDelegate(this)
        purchaseManager.addInitDelegate(this)
        purchaseManager.addOrderDelegate(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listeners are registered on the activity's fragment manager with the activity as
        // lifecycle owner, so they follow the activity's lifecycle rather than this fragment's
        // view. Setting a listener again for the same key replaces the earlier one.
        activity?.run {
            supportFragmentManager.setFragmentResultListener(
                PHONE_RESULT_KEY,
                this,
                PhoneResultListener(this@OrderFragment, this)
            )
            supportFragmentManager.setFragmentResultListener(
                CARD_RESULT_KEY,
                this,
                CardResultListener(this@OrderFragment, this)
            )
            supportFragmentManager.setFragmentResultListener(CHANGE_PAYMENT_KEY, this, ChangePaymentResultListener(this@OrderFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the activity's bottom navigation and its shadow while this screen is in front.
        activity?.findViewById<View>(R.id.bottom_navigation)?.visibility = View.GONE
        activity?.findViewById<View>(R.id.bottom_bar_shadow)?.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        // While a purchase is running, pausing for a payment flow keeps the navigation hidden. It
        // is restored only when no purchase is in progress.
        if (!isPurchaseInProgress) {
            activity?.findViewById<View>(R.id.bottom_navigation)?.visibility = View.VISIBLE
            activity?.findViewById<View>(R.id.bottom_bar_shadow)?.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // The scroll listener and delegates are removed before _binding is nulled, so no callback
        // reaches a cleared binding.
        binding.rvOrderList.removeOnScrollListener(scrollListener)
        purchaseManager.removeDelegate(this)
        purchaseManager.removeInitDelegate(this)
        purchaseManager.removeOrderDelegate(this)
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The isInitialized check covers a fragment destroyed before its view was ever created.
        // After a completed purchase the flag is false, so the finished payment is not cancelled.
        if (this::purchaseItem.isInitialized && shouldCancelPaymentOnDestroy) {
            purchaseManager.getSelectPaymentDialogDelegate(purchaseItem).didCancelPayment()
            preferences.remove("ru.calvovel.android.PREF_PHONE_PAYMENT_MCOMMERCE_TIMER_END")
            preferences.remove("ru.calvovel.android.PREF_PHONE_PAYMENT_MEGAFON_TIMER_END")
            preferences.remove("ru.calvovel.android.PREF_PHONE_PAYMENT_MEGAFON_ORDER_ID")
        }
        super.onDestroy()
    }

    override fun onPayClick() {
        executePayment()
    }

    override fun onChangePaymentTypeClick() {
        view?.run {
            // The last argument flags whether the order holds a single id.
            Analytics.appAnalytics.logViewPaymentTypes(purchaseItem.id, purchaseItem.allIds.size == 1, purchaseManager.isNewCheckoutEnabled)
            // Runs only while a view exists, and the dialog uses that view's context.
            SelectPaymentTypeDialog(context, paymentItems, this@OrderFragment).show()
        }
    }

    override fun onAvailable() {
        isPurchaseAvailable = true
        if (this::purchaseItem.isInitialized) {
            if (!purchaseItem.inappPrice.isNullOrEmpty()) {
                // True when no Google Play item is present yet, so repeated onAvailable calls
                // never add a second one. The item is added only when the store price string is
                // non-empty.
                val isEmptySingleOrGooglePlayItem = !paymentItems.any { it.type == PaymentType.GooglePlay }
                if (isEmptySingleOrGooglePlayItem) {
                    paymentItems.add(GooglePlayPaymentItem(purchaseItem.inappPrice))
                }
            }
        }
        // The list is re-sorted after the store item is appended at the end. A list of zero or one
        // item is left unsorted.
        if (paymentItems.size > 1) {
            paymentItems.sortWith(OrderFragmentOnAvailableInlinedSortByClosure())
        }
    }

    override fun onUnavailable() {
        // Removes every Google Play entry.
        paymentItems.removeAll { it.type == PaymentType.GooglePlay }
        isPurchaseAvailable = false
    }

    override fun onPurchaseStart(bookId: Long, type: PurchaseItem.ItemType) {
        isPurchaseInProgress = true
    }

    override fun onPurchaseComplete(bookId: Long, type: PurchaseItem.ItemType) {
        // The purchase delegate is dropped at once, so later purchase callbacks no longer reach
        // this screen. The init and order delegates stay registered until onDestroyView.
        purchaseManager.removeDelegate(this)
        isPurchaseInProgress = false
        shouldCancelPaymentOnDestroy = false

        // A new-card choice is not stored, and every other selected method becomes the saved
        // payment item.
        if (selectedPaymentItem.type != PaymentType.NewCard) {
            saveSelectedPaymentItem(selectedPaymentItem)
        }
        hideProgress()
        // This screen is popped first, then the done screen is pushed or the checkout is reported
        // closed.
        activity?.onBackPressed()
        showOrderDoneScreen()
    }

    private fun showOrderDoneScreen() {
        // The done screen is pushed only from MainActivity with isOrderDoneEnabled set. Every
        // other path reports the closed checkout to the purchase manager instead.
        when (val activity = activity) {
            is MainActivity -> {
                val playingItem = audioPlayerInteractor.playingItem
                if (purchaseManager.isOrderDoneEnabled) {
                    //Если эта книга сейчас в плеере -- не следует показывать OrderDoneFragment
                    if (playingItem != null && purchaseItem.isBook && playingItem.hubId == purchaseItem.notifyId) {
                        purchaseManager.onNewCheckoutClosedWithPurchase()
                    } else {
                        activity.pushFragment(
                            FullScreenPlaceholderFragment.newInstance(
                                OrderDoneFragment::class.java,
                                OrderDoneFragment.createArguments(purchaseItem),
                                R.drawable.ic_ab_close,
                                getString(R.string.order_done_screen_title),
                            )
                        )
                    }
                } else {
                    purchaseManager.onNewCheckoutClosedWithPurchase()
                }
            }

            else -> {
                purchaseManager.onNewCheckoutClosedWithPurchase()
            }
        }
    }

    /**
     * A failure leaves the delegates registered and shouldCancelPaymentOnDestroy true, so the user
     * can pay again from the same screen.
     */
    override fun onPurchaseFail(bookId: Long, type: PurchaseItem.ItemType) {
        hideProgress()
        isPurchaseInProgress = false
    }

    /**
     * These check events show no progress overlay.
     */
    override fun onStartCheckPayment(bookId: Long, type: PurchaseItem.ItemType) {
    }

    /**
     * WebView and Blik checks share the same progress text.
     */
    override fun onWebViewCheckTopUp() {
        showProgress(R.string.webview_payment_progress)
    }

    override fun onPhoneCheckTopUp() {
    }

    override fun onCardCheckTopUp() {
    }

    override fun onBlikCheckTopUp() {
        showProgress(R.string.webview_payment_progress)
    }

    override fun onSberOnlineCheckTopUp() {
        showProgress(R.string.sber_online_payment_progress)
    }

    /**
     * Applies a newly chosen payment method. It stores the choice, recomputes the payable amount,
     * restyles the bottom button and pushes a fresh summary to the list or the tablet layout. A
     * position outside paymentItems, such as -1, throws IndexOutOfBoundsException.
     */
    override fun onVarialtChecked(position: Int) {
        val payment = paymentItems[position]
        Analytics.appAnalytics.logChangePaymentTypes(purchaseItem.id, purchaseItem.allIds.size == 1, purchaseManager.isNewCheckoutEnabled)

        selectedPaymentItem = payment
        saveSelectedPaymentItem(payment)
        val user = accountManager.user
        // With no signed-in user, both balances count as zero.
        val accountVirtualBalance = user?.virtualBalance ?: 0f
        // The purchase manager caps the bonus from the virtual balance and the final price.
        val maxBonusToUse = purchaseManager.maxPossibleAmountOfBonus(accountVirtualBalance, purchaseItem.finalPrice)
        val realBalance = user?.correctRealBalance ?: 0f
        if (!Utils.isLandscapeTablet()) {
            view?.let {
                binding.tvFinalBookCount?.text = it.context.resources.getQuantityString(R.plurals.book_sequence, purchaseItem.allIds.size, purchaseItem.allIds.size)
                // The shown amount is the final price minus real balance minus bonus. For example,
                // 399 minus 100 minus 50 gives 249, formatted with a dot separator.
                formattedPrice = getFormattedPriceWithDot(purchaseItem.finalPrice - realBalance - maxBonusToUse)
                binding.tvFinalBookPrice?.text = formattedPrice
                // Button styling is reset on every selection, so changes made for a previous
                // method do not carry over.
                binding.btnActionBottom?.backgroundTintList = ContextCompat.getColorStateList(it.context, R.color.india_green)
                binding.btnActionBottom?.icon = null
                binding.btnActionBottom?.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
                binding.btnActionBottom?.setPadding(0, 0, 0, 0)
                if (payment is CardPaymentItem) {
                    binding.btnActionBottom?.setText(R.string.pay)
                } else if (payment is PhonePaymentItem) {
                    if (payment.phone != null) {
                        binding.btnActionBottom?.setText(R.string.pay)
                    } else {
                        binding.btnActionBottom?.setText(R.string.to_payment)
                    }
                } else if (payment is SberOnlinePaymentItem) {
                    binding.btnActionBottom?.setText(R.string.pay)
                } else if (payment is GooglePlayPaymentItem) {
                    binding.btnActionBottom?.setText(R.string.pay)
                    formattedPrice = purchaseItem.inappPrice
                    binding.tvFinalBookPrice?.text = purchaseItem.inappPrice
                } else {
                    binding.btnActionBottom?.setText(R.string.to_payment)
                }
            }
        }

        paymentItems.forEachIndexed { index, paymentItem -> paymentItem.isChecked = index == position }
        adapter.updatePaymentType(payment)
        // The discount is base price minus final price, for example 500 minus 399 gives 101. The
        // Google price falls back to an empty string when the item has none.
        val summaryItem = SummaryItem(
            bookCount = purchaseItem.allIds.size,
            bookPrice = purchaseItem.basePrice,
            discount = purchaseItem.basePrice - purchaseItem.finalPrice,
            realAccountBalance = realBalance,
            bonus = maxBonusToUse,
            paymentItem = selectedPaymentItem,
            googlePrice = purchaseItem.inappPrice ?: "",
            googlePriceValue = purchaseItem.inappPriceValue,
        )
        // The landscape-tablet layout shows the summary as fixed views, which are looked up by id
        // and bound directly. Other layouts show it as the adapter's summary row.
        if (Utils.isLandscapeTablet()) {
            view?.let { view ->
                bindSummary(
                    summaryItem,
                    this@OrderFragment,
                    view.findViewById(R.id.tvBookCount),
                    view.findViewById(R.id.tvPrice),
                    view.findViewById(R.id.saleLayout),
                    view.findViewById(R.id.tvSale),
                    view.findViewById(R.id.litresAccountLayout),
                    view.findViewById(R.id.tvLitresAccount),
                    view.findViewById(R.id.litresBonusLayout),
                    view.findViewById(R.id.tvLitresBonus),
                    view.findViewById(R.id.tvLitresBonusInfo),
                    view.findViewById(R.id.tvFinalPrice),
                    view.findViewById(R.id.tvGooglePlayInfo),
                    view.findViewById(R.id.btnAction),
                )
            }
        } else {
            adapter.updateSummary(summaryItem)
        }
        if (!Utils.isLandscapeTablet()) {
            // Posting waits until the list has laid out the updated summary, so the button
            // positions read in updateBottomButtonVisibility are current.
            view?.post(UpdateButtonVisibilityRunnable(this@OrderFragment))
        }
    }

    /**
     * Returns 0 when the container is absent or not VISIBLE, including when it is INVISIBLE.
     */
    override fun getStickyBottomButtonHeight(): Int {
        return binding.llBottomActionButtonContainer
            ?.takeIf { it.visibility == View.VISIBLE }?.height ?: 0
    }

    internal fun isProgressVisible(): Boolean {
        return binding.orderProgress?.visibility == View.VISIBLE
    }

    /**
     * True only when some installed app handles the sberbankonline invoicing URI and the default
     * currency is active.
     */
    internal fun isSberbankOnlineActive(): Boolean {
        return Intent(Intent.ACTION_VIEW, Uri.parse("sberbankonline://ru.sberbankmobile/payments/invoicing"))
            .resolveActivity(requireContext().packageManager) != null && currencyManager.isDefaultCurrency
    }

    // Selects PayPal for USD, otherwise a new card, and opens the payment type dialog
    internal fun showSelectPaymentDialog() {
        // indexOfFirst returns -1 when no item matches, and that value is passed straight to
        // onVarialtChecked.
        val index = paymentItems.indexOfFirst {
            if (currencyManager.currency == LTCurrencyManager.USD_CURRENCY) {
                it.type == PaymentType.Paypal
            } else {
                it.type == PaymentType.NewCard
            }
        }
        onVarialtChecked(index)
        onChangePaymentTypeClick()
    }

    /**
     * Recomputes the sticky button's visibility on every scroll event. It is attached only outside
     * landscape tablets.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateBottomButtonVisibility()
        }
    }

    /**
     * Shows the sticky bottom button only while the summary's own pay button is still below it.
     * The in-list button is at or above the sticky one when its y is less than or equal to the
     * sticky y, and then the sticky button is hidden. Otherwise the sticky button shows only if
     * its y is below half the screen height. For example, on a 2000px-high screen with the sticky
     * button at 1850, an in-list button at 2100 shows it and one at 1700 hides it.
     */
    private fun updateBottomButtonVisibility() {
        view?.run {
            val lastPosition = adapter.itemCount - 1
            if (lastPosition >= 0) {
                val lastItemHolder = binding.rvOrderList.findViewHolderForAdapterPosition(lastPosition)
                val bottomLayout = binding.llBottomActionButtonContainer
                // findViewHolderForAdapterPosition returns null while the last row is not laid
                // out. Any holder other than the summary keeps the sticky button VISIBLE.
                if (lastItemHolder is OrderListAdapter.SummaryHolder) {
                    lastItemHolder.itemView.findViewById<Button>(R.id.btnAction).getLocationOnScreen(actionButtonLocation)
                    val buttonBottom = bottomLayout?.findViewById<Button>(R.id.btnActionBottom)
                    buttonBottom?.getLocationOnScreen(bottomButtonLocation)
                    val height: Int = context.resources.displayMetrics.heightPixels
                    if (actionButtonLocation[1] <= bottomButtonLocation[1]) {
                        bottomLayout?.visibility = View.INVISIBLE
                    } else if (bottomButtonLocation[1] > height / 2) {
                        bottomLayout?.visibility = View.VISIBLE
                    } else {
                        bottomLayout?.visibility = View.INVISIBLE
                    }
                } else {
                    bottomLayout?.visibility = View.VISIBLE
                }
            } else {
                // An empty list hides the sticky button.
                binding.llBottomActionButtonContainer?.visibility = View.INVISIBLE
            }
        }
    }

    internal fun hideProgress() {
        binding.orderProgress?.visibility = View.GONE
    }

    /**
     * Maps the selected payment item to a payment type call on the delegate for this purchase.
     * Nothing happens unless the view's context is a BaseNavigation.
     */
    private fun executePayment() {
        val delegate = purchaseManager.getSelectPaymentDialogDelegate(purchaseItem)
        if (view?.context is BaseNavigation) {
            isPurchaseInProgress = true
            selectedPaymentItem.let { item ->
                when (item) {
                    is CardPaymentItem -> {
                        if (networkChecker.hasConnection()) {
                            showProgress()
                            delegate.didSelectRebill(item.rebill)
                        } else {
                            showSnack(R.string.payment_failed_error_connection)
                        }
                    }
                    is NewCardPaymentItem -> {
                        // With the default currency, a new card goes straight to CREDIT_CARD with
                        // no connection check or progress. Other currencies use PAYMENT_WALL_CARD
                        // behind a connection check.
                        if (LTCurrencyManager.getInstance().isDefaultCurrency()) {
                            delegate.didSelectPaymentType(LTPurchaseManager.PaymentType.CREDIT_CARD)
                        } else {
                            if (networkChecker.hasConnection()) {
                                showProgress()
                                delegate.didSelectPaymentType(LTPurchaseManager.PaymentType.PAYMENT_WALL_CARD)
                            } else {
                                showSnack(R.string.payment_failed_error_connection)
                            }
                        }
                    }
                    is PhonePaymentItem -> {
                        // Without a stored phone number, MOBILE_COMMERCE starts directly. With one
                        // stored, the same call waits for a connection and shows progress.
                        if (preferences.getString("LTPurchaseManager.phone_number_key", null).isNullOrEmpty()) {
                            delegate.didSelectPaymentType(LTPurchaseManager.PaymentType.MOBILE_COMMERCE)
                        } else {
                            if (networkChecker.hasConnection()) {
                                showProgress()
                                delegate.didSelectPaymentType(LTPurchaseManager.PaymentType.MOBILE_COMMERCE)
                            } else {
                                showSnack(R.string.payment_failed_error_connection)
                            }
                        }
                    }
                    is GooglePlayPaymentItem -> {
                        if (networkChecker.hasConnection()) {
                            showProgress()
                            delegate.didSelectPaymentType(LTPurchaseManager.PaymentType.INAPP)
                        } else {
                            showSnack(R.string.payment_failed_error_connection)
                        }
                    }
                    is YuMoneyPaymentItem -> {
                        showProgress()
                        delegate.didSelectPaymentType(LTPurchaseManager.PaymentType.YU_MONEY)
                    }
                    is PayPalPaymentItem -> {
                        showProgress()
                        val currency = currencyManager.currency
                        // The PayPal variant follows the current currency. For any currency other
                        // than these four, no payment type is sent.
                        when (currency){
                            LTCurrencyManager.DEFAULT_CURRENCY -> delegate.didSelectPaymentType(LTPurchaseManager.PaymentType.PAY_PAL)
                            LTCurrencyManager.EURO_CURRENCY -> delegate.didSelectPaymentType(LTPurchaseManager.PaymentType.PAY_PAL_EURO)
                            LTCurrencyManager.POLAND_CURRENCY -> delegate.didSelectPaymentType(LTPurchaseManager.PaymentType.PAY_PAL_PLN)
                            LTCurrencyManager.USD_CURRENCY -> delegate.didSelectPaymentType(LTPurchaseManager.PaymentType.PAY_PAL_USD)
                        }
                    }

                    is SberOnlinePaymentItem -> {
                        if (networkChecker.hasConnection()) {
                            showProgress()
                            delegate.didSelectPaymentType(LTPurchaseManager.PaymentType.SBERBANK_ONLINE)
                        } else {
                            showSnack(R.string.payment_failed_error_connection)
                        }
                    }

                    is SberThxPaymentItem -> {
                        showProgress()
                        delegate.didSelectPaymentType(LTPurchaseManager.PaymentType.SBERBANK_BONUS)
                    }

                    is VkPayPaymentItem -> {
                        showProgress()
                        delegate.didSelectPaymentType(LTPurchaseManager.PaymentType.VK_PAY)
                    }

                    is WebMoneyPaymentItem -> {
                        showProgress()
                        delegate.didSelectPaymentType(LTPurchaseManager.PaymentType.WEBMONEY)
                    }

                    is QIWIPaymentItem -> {
                        showProgress()
                        delegate.didSelectPaymentType(LTPurchaseManager.PaymentType.QIWI)
                    }

                    is MnogoRuPaymentItem -> {
                        showProgress()
                        delegate.didSelectPaymentType(LTPurchaseManager.PaymentType.MNOGO_RU)
                    }

                    is KukuruzaPaymentItem -> {
                        showProgress()
                        delegate.didSelectPaymentType(LTPurchaseManager.PaymentType.KUKURUZA)
                    }
                }
            }
        }
    }

    /**
     * Writes to the same storage as the savedPaymentItem setter.
     */
    private fun saveSelectedPaymentItem(value: PaymentItem) {
        userCardsService.savedPaymentItem = value
    }

    private fun showProgress(stringRes: Int? = null) {
        // A null resource id falls back to the generic please-wait text.
        binding.tvOrderProgress?.setText(stringRes ?: R.string.payment_please_wait)
        binding.orderProgress?.visibility = View.VISIBLE
    }
}
