/*
 * Hosts the payment processing Compose screen in a fragment whose Koin scope is linked to the
 * payment scope. newInstance stores the top-up flag and the payment system id as arguments. They
 * are read lazily and passed to the view model as Koin parameters, and back presses go to the view
 * model's close handling.
 */
package ru.calvovel.android.checkout.parts.processing.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.checkout.di.getPaymentScope
import ru.calvovel.android.checkout.parts.processing.presentation.compose.PaymentProcessingScreen
import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingViewModel
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain

class PaymentProcessingHostFragment : ScopeFragment() {

    /**
     * These keys must match the ones written in newInstance; a missing key yields false here and 0
     * for the id below.
     */
    private val isTopUp: Boolean by lazy { requireArguments().getBoolean("is_top_up") }
    private val paymentSystemId: Int by lazy { requireArguments().getInt("payment_system_id") }
    /**
     * The parameter order (id first, then the flag) is what the Koin definition reads as it[0] and
     * it[1].
     */
    private val viewModel: PaymentProcessingViewModel by viewModel {
        parametersOf(
            paymentSystemId,
            isTopUp
        )
    }

    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onCloseClick()
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Linking lets this fragment's scope resolve definitions from the payment scope, and it
        // runs before the lazily created view model is first used.
        scope.linkTo(getPaymentScope())
        // The callback is bound to this fragment's lifecycle, so it stops intercepting back
        // presses once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PaymentProcessingScreen(viewModel)
            }
        }
    }

    companion object {
        fun newInstance(
            isTopUp: Boolean,
            paymentSystem: PaymentSystemDomain
        ): PaymentProcessingHostFragment {
            return PaymentProcessingHostFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_top_up", isTopUp)
                    putInt("payment_system_id", paymentSystem.id)
                }
            }
        }
    }
}
