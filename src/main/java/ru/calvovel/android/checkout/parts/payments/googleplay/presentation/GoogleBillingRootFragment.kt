/*
 * Runs the billing flow inside a Koin-scoped fragment that turns view model actions into
 * navigation calls. On attach, its scope is linked to the payment scope. In onCreate, it collects
 * the view model's action flow while the lifecycle is at least STARTED and passes each action to
 * the navigation helper.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.presentation

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.checkout.di.getPaymentScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Фрагмент, который используется для биллинга
 *
 * Здесь обрабатывается [GoogleBillingViewModel.UiAction]
 */
class GoogleBillingRootFragment : ScopeFragment() {

    private val viewModel: GoogleBillingViewModel by viewModel()
    private val navigation: GoogleBillingNavigation by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Lets lookups missing from this fragment's scope fall back to the payment scope; doing it
        // in onAttach puts it before the lazy injections are first read in onCreate.
        this.scope.linkTo(this.getPaymentScope())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.actionFlow
            .flowWithLifecycle(this.lifecycle)
            .onEach { action ->
                when (action) {
                    GoogleBillingViewModel.UiAction.ShowProgress -> navigation.showProgress()
                    GoogleBillingViewModel.UiAction.ClosePayment -> navigation.closePayment()
                }
                // Resetting to null lets an equal action be delivered again later instead of being
                // dropped as unchanged.
                viewModel.actionConsumed()
            }
            .launchIn(lifecycle.coroutineScope)
    }
}
