/*
 * Runs a phone-payment checkout screen whose list rows come from the view model's UI state, and
 * whose row callbacks send phone and code input straight back to that view model. Slices of the
 * same state drive the progress overlay, the toolbar title, the list contents and whether SMS
 * user-consent listening starts. One-shot actions from the view model close the payment through
 * navigation. While the fragment is started, a broadcast receiver waits for a retrieved SMS, opens
 * the consent screen and passes a code taken from the message to the view model. Back press and
 * toolbar navigation both cancel the payment.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.core.presentation.titleRes
import ru.calvovel.android.checkout.core.presentation.adapter.ActionButtonAdapter
import ru.calvovel.android.checkout.core.presentation.adapter.ProductItemAdapter
import ru.calvovel.android.checkout.core.presentation.adapter.TopUpSummaryAdapter
import ru.calvovel.android.checkout.databinding.FragmentPaymentInputInfoBinding
import ru.calvovel.android.checkout.di.getPaymentScope
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.holder.InputPhoneAdapter
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.holder.MegafonPaymentAdapter
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.model.InputPhoneItem
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.model.MegafonPaymentItem
import ru.calvovel.android.checkout.utils.keyboard.KeyboardHeightProvider
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.extensions.unsafeLazy
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.extentions.isolate
import ru.calvovel.android.core.extentions.observe

class PhonePaymentFragment : BaseFragment(), KeyboardHeightProvider.KeyboardListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView; the non-null assertions in onStart and
     * onStop rely on a view existing between those two points.
     */
    internal var binding: FragmentPaymentInputInfoBinding? = null
    private val viewModelLazy = viewModel<PhonePaymentViewModel>()
    private val navigationLazy = inject<MobileNavigation>()
    internal val imageManager: ImageManager by inject()

    /**
     * Registered in onAttach with this fragment as owner, so it only intercepts back presses while
     * the fragment is at least started.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.cancelPayment()
        }
    }

    /**
     * Created on first use; requireActivity throws if the fragment is not attached at that moment.
     */
    private val keyboardHeightProviderLazy = unsafeLazy { KeyboardHeightProvider(requireActivity()) }
    private val keyboardHeightProvider get() = keyboardHeightProviderLazy.value

    internal val viewModel: PhonePaymentViewModel by viewModelLazy

    /**
     * Registered at construction, as the result API requires. If a message reads "code 5821 for
     * payment", the matcher returns "5821". A longer digit run such as "123456" yields "1234".
     * With no four-digit run, the whole message text is sent on.
     */
    private val consentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.apply {
                    val pattern = Pattern.compile(PATTERN_MESSAGE_CODE)
                    val matcher = pattern.matcher(this)
                    val code = if (matcher.find()) {
                        matcher.group(0)
                    } else {
                        this
                    }
                    viewModel.setSmsMegafonCode(code)
                }
            }
        }
    /**
     * Built on first access in onViewCreated. By then actionButtonAdapter, declared below, is
     * already initialised by the constructor, and the adapter survives view recreation.
     */
    private val adapterLazy: Lazy<CompositeAdapter> = lazy(LazyThreadSafetyMode.NONE) {
        CompositeAdapter.Builder()
            .add(ProductItemAdapter(imageManager))
            .add(
                InputPhoneAdapter(
                    ::openKeyboardCallback,
                    ::scrollToHeader,
                    viewModel::phoneChanged,
                    viewModel::shouldSaveChanged
                )
            )
            .add(
                MegafonPaymentAdapter(
                    ::openKeyboardCallback,
                    ::hideKeyboardCallback,
                    viewModel::resendCode,
                    viewModel::changePhoneNumber,
                    viewModel::onCodeConfirmClick,
                    viewModel::onCodeChanged
                )
            )
            .add(TopUpSummaryAdapter())
            .add(actionButtonAdapter)
            .build()
    }
    /**
     * Picks the action from the rows shown at click time. With a phone-input row it starts the
     * payment, even if a code row is also present. With only a code row it confirms the code. With
     * neither row it does nothing.
     */
    internal val actionButtonAdapter: ActionButtonAdapter = ActionButtonAdapter {
        val items = adapterLazy.value.currentList
        when {
            items.any { it is InputPhoneItem } -> viewModel.startPayment()
            items.any { it is MegafonPaymentItem } -> viewModel.onCodeConfirmClick()
        }
    }

    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts are ignored unless the view model reports a usable code-entry item, so
            // stray SMS events after that step do nothing.
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action && viewModel.hasValidMegafonItem()) {
                val extras = intent.extras
                val smsRetrieverStatus =
                    extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // API 33 and above need the typed getParcelable overload. Older releases
                        // only have the deprecated generic one.
                        val messageIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                        } else {
                            @Suppress("deprecation")
                            extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        }
                        try {
                            // A missing consent intent ends onReceive early. A consent screen that
                            // cannot be started is silently ignored, with no message to the user.
                            consentLauncher.launch(messageIntent ?: return)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }

                    // Only a timeout gives feedback. Any status other than success or timeout is
                    // dropped.
                    CommonStatusCodes.TIMEOUT -> {
                        Toast.makeText(
                            context,
                            ru.calvovel.android.strings.R.string.megafon_code_dialog_error_code_cant_get_sms,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    private fun openKeyboardCallback() {
        keyboardHeightProvider.showKeyboard()
    }

    internal fun hideKeyboardCallback() {
        keyboardHeightProvider.hideKeyboard()
    }

    /**
     * Posting delays the scroll until after pending layout, such as a list update. The binding is
     * read again inside the runnable because the view may be gone by then.
     */
    private fun scrollToHeader() {
        binding?.root?.post {
            binding?.recyclerView?.scrollToPosition(0)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Links this fragment's injection scope to the payment scope, so dependencies held there
        // resolve here.
        scope.linkTo(getPaymentScope())
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected on the fragment lifecycle rather than the view's, only while started. Calling
        // actionConsumed after navigating lets the view model drop the action so it is not handled
        // twice.
        viewModel.actionFlow.flowWithLifecycle(lifecycle).onEach { action ->
            when (action) {
                PhonePaymentViewModel.UiAction.ClosePayment -> {
                    navigationLazy.value.closePayment()
                    viewModel.actionConsumed()
                }
            }
        }.launchIn(lifecycle.coroutineScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only inflates here; the binding is attached to the view in onViewCreated.
        return inflater.inflate(R.layout.fragment_payment_input_info, container, false)
    }

    /**
     * The adapter outlives the view, so it is detached from the RecyclerView before the binding is
     * dropped.
     */
    override fun onDestroyView() {
        keyboardHeightProvider.removeKeyboardListener(this)
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * The keyboard provider is paused before the base class pauses, and in onResume it resumes
     * after the base class.
     */
    override fun onPause() {
        keyboardHeightProvider.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        keyboardHeightProvider.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Passing the send permission limits delivery to senders holding it. The flag marks the
        // receiver exported so an outside sender can reach it. This is paired with unregistering
        // in onStop.
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        ContextCompat.registerReceiver(
            binding!!.root.context,
            smsVerificationReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    /**
     * Undoes the registration from onStart on the same context and hides the keyboard.
     */
    override fun onStop() {
        binding!!.root.apply {
            context.unregisterReceiver(smsVerificationReceiver)
            hideKeyBoard(this)
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPaymentInputInfoBinding.bind(view)
        keyboardHeightProvider.addKeyboardListener(this)

        binding!!.toolbar.setNavigationOnClickListener {
            viewModel.cancelPayment()
        }
        // The same lazily built adapter is reattached whenever the view is recreated.
        binding!!.recyclerView.adapter = adapterLazy.value
        // Each block below reacts to the UI-state field picked by its selector. The progress text
        // is set again each time loading turns on.
        viewModel.uiStateFlow.isolate({ it.loading }, this) { loading ->
                if (loading) {
                    binding!!.tvPaymentProgress.setText(ru.calvovel.android.strings.R.string.payment_please_wait)
                    binding!!.paymentProgress.isVisible = true
                } else {
                    binding!!.paymentProgress.isGone = true
                }
            }
        viewModel.uiStateFlow.isolate({ it.checkoutItem }, this) { checkoutItem ->
                binding!!.toolbar.setTitle(checkoutItem.titleRes)
            }
        // A null sender accepts a consent SMS from any number. The result arrives through the
        // receiver registered in onStart.
        viewModel.uiStateFlow.isolate({ it.shouldRegisterSmsReceiver }, this) {
                if (it) {
                    SmsRetriever.getClient(requireContext().applicationContext)
                        .startSmsUserConsent(null)
                }
            }
        val adapter = adapterLazy.value
        // The local adapter reference avoids reading the lazy again inside every list update.
        viewModel.uiStateFlow.isolate({ it.items }, this) { items ->
                adapter.submitList(items)
            }
    }

    /**
     * Routes the base fragment's back navigation through the same path as a back press, which
     * cancels the payment.
     */
    override fun navigationBack() {
        backPressedCallback.handleOnBackPressed()
    }

    companion object {
        /**
         * Matches the first run of four consecutive digits in the message.
         */
        private const val PATTERN_MESSAGE_CODE = "(\\d{4})"
    }

    /**
     * Keyboard height changes are received from the provider but do not change the layout.
     */
    override fun onHeightChanged(height: Int) {
    }
}
