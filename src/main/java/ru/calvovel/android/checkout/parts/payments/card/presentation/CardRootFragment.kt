/*
 * Hosts the card payment flow: it links its Koin scope to the payment scope, then carries out the
 * actions emitted by CardRootViewModel through CardNavigation. Each action is acknowledged with
 * actionConsumed after it runs. The view binding is held only between onViewCreated and
 * onDestroyView.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.FragmentCheckoutBinding
import ru.calvovel.android.checkout.di.getPaymentScope

/**
 * @suppress
 */
class CardRootFragment : ScopeFragment(R.layout.fragment_checkout) {

    private val viewModel: CardRootViewModel by viewModel()
    private var binding: FragmentCheckoutBinding? = null

    /**
     * Lazily injected, so it resolves on first use, after onAttach has linked the payment scope.
     */
    private val navigation: CardNavigation by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Linking lets definitions in the payment scope be resolved through this fragment's scope.
        scope.linkTo(getPaymentScope())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCheckoutBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // flowWithLifecycle collects only while the lifecycle is at least STARTED, which comes
        // after onViewCreated, so binding is set when OpenScreen arrives; lifecycle.coroutineScope
        // ends collection when the fragment is destroyed.
        viewModel.actionFlow.flowWithLifecycle(lifecycle)
            .onEach {
                when (it) {
                    is CardRootViewModel.UiAction.OpenScreen -> {
                        // requireNotNull throws if no view binding exists at this point.
                        navigation.navigate(it.screen, requireNotNull(binding).fragmentCheckoutRoot)
                    }
                    CardRootViewModel.UiAction.ShowProgress -> {
                        navigation.showProgress()
                    }
                    CardRootViewModel.UiAction.ClosePayment -> {
                        navigation.closeCardPayment()
                    }
                }
                // Runs after every action, telling the view model it was handled.
                viewModel.actionConsumed()
            }
            .launchIn(lifecycle.coroutineScope)
            
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view, since the fragment itself can outlive
        // it.
        binding = null
    }
}
