package ru.calvovel.android.checkout.core.presentation.purchase.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.viewmodel.resolveViewModel
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.core.domain.model.CheckoutSum
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.AlertMessageType
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.InputTopUpSumItem
import ru.calvovel.android.checkout.core.presentation.purchase.order.paymenttypes.PaymentItemsAdapter
import ru.calvovel.android.checkout.core.presentation.purchase.order.paymenttypes.SelectPaymentTypeDialog
import ru.calvovel.android.checkout.databinding.FragmentSelectPaymentBinding
import ru.calvovel.android.checkout.di.CheckoutScopeHolder
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.checkout.constants.CheckoutConstants
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.purchases.common.di.PurchaseUtilsDependency

/**
 * Order screen of the checkout: the order list (payment type, products, summary), the bottom pay
 * button and the payment type picker. The view model lives in the checkout scope.
 */
class OrderFragment : BaseFragment(), PaymentItemsAdapter.Delegate {

    internal var _binding: FragmentSelectPaymentBinding? = null
    internal val binding: FragmentSelectPaymentBinding
        get() = _binding!!

    private val scopeHolder: CheckoutScopeHolder by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /** Read by the compiled adapter provider as a Lazy. */
    @JvmField
    val injectedService: Lazy<ImageManager> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    val purchaseUtilsDependency: PurchaseUtilsDependency by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    val viewModel: OrderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            OrderViewModel::class,
            viewModelStore = viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = scopeHolder.initScope(),
            parameters = null,
        )
    }

    val adapter: CompositeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        OrderAdapterProvider(this).invoke() as CompositeAdapter
    }

    /** Reused buffers for getLocationOnScreen; index 1 holds the y coordinate. */
    val summaryButtonLocation = IntArray(2)
    val bottomButtonLocation = IntArray(2)

    var paymentItems: MutableList<out PaymentItem> = mutableListOf()
    lateinit var selectedPaymentItem: PaymentItem.Method
    @JvmField
    var paymentTypeDialog: SelectPaymentTypeDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back from the order screen cancels the purchase and tells the opener (as case 0 of the
        // compiled order button click listener does).
        binding.tbOrder.setNavigationOnClickListener {
            viewModel.cancelPurchase()
            activity?.supportFragmentManager?.setFragmentResult(
                CheckoutConstants.BACK_PRESSED_IN_CHECKOUT_FRAGMENT_RESULT_KEY,
                bundleOf()
            )
        }
        binding.rvOrderList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrderList.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiStateFlow.collect(
                        OrderFragmentOnViewCreatedInlinedObserveDefaultClosure(false, this@OrderFragment, view)
                    )
                }
                launch {
                    viewModel.availablePaymentItemsFlow.collect { available ->
                        paymentItems = available.items.toMutableList()
                        selectedPaymentItem = available.selectedPaymentItem
                        if (available.shouldShowDialog) {
                            showPaymentTypeDialog(paymentItems, selectedPaymentItem)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        paymentTypeDialog?.dismiss()
        paymentTypeDialog = null
        binding.rvOrderList.adapter = null
        super.onDestroyView()
        _binding = null
    }

    fun showPaymentTypeDialog(items: MutableList<out PaymentItem>, selected: PaymentItem.Method) {
        if (paymentTypeDialog != null) return
        paymentTypeDialog = SelectPaymentTypeDialog(requireContext(), items, selected, this).apply {
            setOnDismissListener(OrderDismissListener(this@OrderFragment))
            show()
        }
    }

    override fun onVarialtChecked(paymentItem: PaymentItem.Method) {
        viewModel.onVariantChanged(paymentItem)
    }

    /** Pay action of the summary row and of the bottom button. */
    fun onPayClick() {
        with(_binding ?: return) {
            hideKeyBoard(rvOrderList)
            rvOrderList.children.forEach { clearViewFocus(it) }
        }
        onPayRequested()
    }

    fun onPayRequested() {
        viewModel.onPayClick()
    }

    fun getY(location: IntArray): Int = location[1]

    fun manageBottomButtonVisibility() {
        // The check runs in the fragment's lifecycle scope and is cancelled with it.
        lifecycleScope.launch(block = OrderFragmentManageBottomButtonVisibilityClosure(this))
    }

    fun updateBuyBottomActionBtn(
        currentPaymentItem: PaymentItem,
        priceTitle: String,
        bookCount: Int
    ) {
        with(_binding ?: return) {
            btnActionBottom?.text = priceTitle
            btnActionBottom?.setOnClickListener { onPayClick() }
            // A payment announcement is not a method to pay with.
            btnActionBottom?.isEnabled = currentPaymentItem is PaymentItem.Method
        }
    }

    fun updateTopUpBottomActionBtn(inputTopUpSumItem: InputTopUpSumItem) {
        with(_binding ?: return) {
            btnActionBottom?.setText(R.string.purchase_top_up_balance)
            btnActionBottom?.setOnClickListener { onPayClick() }
            btnActionBottom?.isEnabled = inputTopUpSumItem.sum.isValid
        }
    }

    fun updateBottomSummaryContainer(view: View, checkoutSum: CheckoutSum.Product) {
        with(_binding ?: return) {
            tvFinalBookPrice?.text = purchaseUtilsDependency.getFormattedPrice(checkoutSum.price)
        }
    }

    companion object {
        fun newInstance(): OrderFragment = OrderFragment()

        /** Clears focus of a view and of all views inside it. */
        fun clearViewFocus(view: View) {
            view.clearFocus()
            (view as? ViewGroup)?.children?.forEach { clearViewFocus(it) }
        }

        /**
         * Binds one payment method row: the payment system icon as the checkout list shows it, a
         * saved card's mask as the title, and the loyalty alert when bonuses can't be spent.
         */
        fun bindPaymentItem(
            item: PaymentItem.Method,
            ivPaymentsVariantLogo: ImageView,
            tvPaymentsVariantTitle: TextView,
            tvPaymentsVariantDesc: TextView,
            alertMessageDesc: TextView? = null,
            alertMessageLayout: View? = null,
            alertMessageType: AlertMessageType = AlertMessageType.EMPTY_ALERT_MESSAGE
        ) {
            val paymentMethod = item.paymentMethod
            val icon = paymentMethod.iconRes()
            ivPaymentsVariantLogo.isVisible = icon != null
            icon?.let { ivPaymentsVariantLogo.setImageResource(it) }
            val title = (paymentMethod as? PaymentMethodDomain.Rebill)?.let { rebill ->
                if (rebill.paymentSystem.isPayPal()) rebill.rebill.name
                else "\u2022\u2022 ${rebill.rebill.name.takeLast(4)}"
            }
            tvPaymentsVariantTitle.isVisible = title != null
            tvPaymentsVariantTitle.text = title
            tvPaymentsVariantDesc.isVisible = false
            val showAlert = alertMessageType == AlertMessageType.ONLY_LOYALTY
            alertMessageLayout?.isVisible = showAlert
            if (showAlert) {
                alertMessageDesc?.setText(R.string.checkout_payment_method_no_loyalty_bonuses)
            }
        }

        private fun PaymentMethodDomain.iconRes(): Int? = when (this) {
            is PaymentMethodDomain.InApp -> R.drawable.ic_paysys_google_play
            else -> when (paymentSystem) {
                PaymentSystemDomain.YU_MONEY -> R.drawable.ic_paysys_yu_money
                PaymentSystemDomain.PAY_PAL,
                PaymentSystemDomain.PAY_PAL_EURO,
                PaymentSystemDomain.PAY_PAL_PLN,
                PaymentSystemDomain.PAY_PAL_USD -> R.drawable.ic_paysys_paypal
                PaymentSystemDomain.PAYONLINE_CARD,
                PaymentSystemDomain.SBER_CARD -> R.drawable.ic_paysys_ru_card
                PaymentSystemDomain.SBER_SPASIBO -> R.drawable.ic_paysys_sberspasibo
                PaymentSystemDomain.SBP -> R.drawable.ic_paysys_sbp
                PaymentSystemDomain.MEGAFON -> R.drawable.ic_paysys_megafon
                else -> null
            }
        }
    }
}
