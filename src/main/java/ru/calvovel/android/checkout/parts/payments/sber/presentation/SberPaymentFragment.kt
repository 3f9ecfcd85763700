/*
 * Runs a payment screen that sends the user to an external app through a deeplink and closes
 * itself when the view model asks it to. The view model drives it through two flows: a state flow
 * that is rendered only while the view exists, and a one-shot action flow collected from onCreate,
 * where each handled action is acknowledged with uiActionConsumed. The back press, the close icon
 * and a failed app launch all end in cancelPayment. The ClosePayment action removes the fragment
 * through SberPaymentNavigation.
 */
package ru.calvovel.android.checkout.parts.payments.sber.presentation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.FragmentSberPaymentBinding
import ru.calvovel.android.checkout.di.getPaymentScope
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.extentions.observe

class SberPaymentFragment : BaseFragment(R.layout.fragment_sber_payment) {
    private val viewModel: SberPaymentViewModel by viewModel()
    private val navigation: SberPaymentNavigation by inject()
    private var binding: FragmentSberPaymentBinding? = null

    /**
     * Enabled from the start, so the system back press never pops the fragment directly; it asks
     * the view model to cancel instead.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.cancelPayment()
        }
    }

    /**
     * Registered as a field initializer because the result launcher must be registered before the
     * fragment is created.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        StartActivityResultCallback(),
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Linked here so the lazy viewModel and injected navigation, first touched in onCreate,
        // can resolve dependencies from the payment scope.
        scope.linkTo(getPaymentScope())

        // Passing the fragment as owner removes the callback automatically when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collected with the fragment lifecycle rather than the view lifecycle, pausing below
        // STARTED, so actions still arrive if the view is recreated.
        viewModel.uiActionFlow
            .flowWithLifecycle(lifecycle)
            .onEach(::handleUiAction)
            .launchIn(lifecycle.coroutineScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not retained; the handlers use requireNotNull and
        // assume a live view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSberPaymentBinding.bind(view)

        viewModel.uiStateFlow.observe(viewLifecycleOwner, Lifecycle.State.STARTED, ::handleUiState)

        requireNotNull(binding).imageViewSberPaymentClose.setOnClickListener {
            onBackPressedCallback.handleOnBackPressed()
        }
    }

    private fun handleUiState(state: SberPaymentUiState) {
        when (state) {
            is SberPaymentUiState.Loading -> {
                requireNotNull(binding).progressBarSberPayment.visibility = View.VISIBLE
            }

            is SberPaymentUiState.None -> Unit
        }
    }

    private fun handleUiAction(action: SberPaymentUiAction) {
        when (action) {
            is SberPaymentUiAction.OpenSberApp -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(action.sberDeeplink))
                try {
                    // Called before launching, so the view model records the start even if the
                    // launch then fails.
                    viewModel.paymentStarted()

                    activityResultLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    // No app can open the deeplink, so this is treated as a user cancellation.
                    onBackPressedCallback.handleOnBackPressed()
                }
            }

            is SberPaymentUiAction.ClosePayment -> {
                navigation.closeSberPayment()
            }

            is SberPaymentUiAction.None -> Unit
        }

        // Acknowledged after every action, None included, so the view model can reset the pending
        // action.
        viewModel.uiActionConsumed()
    }

    companion object {
        fun newInstance(): SberPaymentFragment {
            return SberPaymentFragment()
        }
    }
}
