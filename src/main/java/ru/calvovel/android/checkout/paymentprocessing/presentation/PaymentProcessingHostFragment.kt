/*
 * Hosts the payment processing screen as a Compose view inside a Koin scoped fragment. It reads
 * the top-up flag and payment system from its arguments and passes them to its view model as Koin
 * parameters. The system back press and the screen's close and go-to-books callbacks all go to
 * that view model. The fragment's scope is linked to the payment scope on attach, before the
 * lazily created view model is first requested.
 */
package ru.calvovel.android.checkout.paymentprocessing.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.checkout.di.getPaymentScope
import ru.calvovel.android.checkout.paymentprocessing.presentation.compose.PaymentProcessingCallbacks
import ru.calvovel.android.checkout.paymentprocessing.presentation.compose.PaymentProcessingRootLayout
import ru.calvovel.android.checkout.paymentprocessing.presentation.viewmodel.PaymentProcessingViewModel
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain

class PaymentProcessingHostFragment : ScopeFragment() {

    /**
     * If the arguments bundle is absent, this falls back to false, so the screen is treated as not
     * a top-up.
     */
    private val isTopUp: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_TOP_UP) ?: false
    }

    /**
     * The payment system is rebuilt from its stored integer id; getById is skipped, giving
     * UNKNOWN, only when the arguments bundle itself is null.
     */
    private val paymentSystem: PaymentSystemDomain by lazy {
        arguments?.getInt(KEY_PAYMENT_SYSTEM_ID)?.let(PaymentSystemDomain::getById) ?: PaymentSystemDomain.UNKNOWN
    }

    /**
     * The view model is created on first access, after onAttach has linked the scope, and the two
     * values are handed to Koin as parameters for its definition.
     */
    private val viewModel: PaymentProcessingViewModel by viewModel {
        parametersOf(isTopUp, paymentSystem)
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            viewModel.onCloseClick()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Linking lets definitions not found in this fragment's scope be resolved from the shared
        // payment scope.
        scope.linkTo(getPaymentScope())
        // With the fragment as lifecycle owner, the callback intercepts back only while the
        // fragment is started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed together with the fragment's view, so it does not outlive a
        // view that is destroyed while the fragment stays on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            PaymentProcessingRootLayout(
                callbacks = PaymentProcessingCallbacks(
                    onCloseClick = viewModel::onCloseClick,
                    onGoToMyBooksClick = viewModel::openCheckoutResult
                )
            )
        }
    }

    companion object {
        private const val KEY_IS_TOP_UP = "is_top_up"
        private const val KEY_PAYMENT_SYSTEM_ID = "payment_system_id"

        /**
         * The payment system is stored as its int id, so the bundle holds only primitive values.
         */
        fun newInstance(isTopUp: Boolean, paymentSystem: PaymentSystemDomain): PaymentProcessingHostFragment {
            return PaymentProcessingHostFragment().apply {
                arguments = bundleOf(
                    KEY_IS_TOP_UP to isTopUp,
                    KEY_PAYMENT_SYSTEM_ID to paymentSystem.id
                )
            }
        }
    }
}
