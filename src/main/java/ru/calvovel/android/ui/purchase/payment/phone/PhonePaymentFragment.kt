/*
 * Drives a checkout screen that charges a purchase to a phone account through one of two flows:
 * mCommerce, a 300-second SMS confirmation with a countdown, and megafon, a four-digit SMS code
 * that must be entered within maxMegafonTime seconds. LTPurchaseManager reports progress through
 * the MCommerceDelegate callbacks. Those callbacks switch which step group is visible and set the
 * integer state: 1 phone input, 2 mCommerce countdown, 3 mCommerce expired, 4 megafon code entry,
 * 5 megafon expired, 6 megafon code error. State, elapsed seconds, phone and flow type survive
 * recreation through the saved-state bundle, while timer end timestamps and the order id are kept
 * in LTPreferences so onViewCreated can resume a running countdown. Listeners are added in
 * onViewCreated and removed in onDestroyView, and the SMS broadcast receiver is registered in
 * onStart and unregistered in onStop.
 */
package ru.calvovel.android.ui.purchase.payment.phone

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.redmadrobot.inputmask.MaskedTextChangedListener

import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

import kotlin.math.abs

import kotlinx.coroutines.launch

import ru.calvovel.android.R
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.billing.LTPurchaseManager
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.extensions.unsafeLazy
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.PurchaseItem
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.databinding.FragmentPaymentPhoneBinding
import ru.calvovel.android.commons.views.provider.KeyboardHeightProvider
import ru.calvovel.android.ui.purchase.payment.BooksAdapter
import ru.calvovel.android.ui.purchase.payment.card.NewCardPaymentFragment

/**
 * Besides receiving purchase callbacks, the fragment listens to scroll changes of
 * paymentScrollView to show or hide the bottom action bar, and to keyboard height changes reported
 * by KeyboardHeightProvider.
 */
class PhonePaymentFragment : BaseFragment(),
    LTPurchaseManager.MCommerceDelegate,
    ViewTreeObserver.OnScrollChangedListener,
    KeyboardHeightProvider.KeyboardListener {
    private var _binding: FragmentPaymentPhoneBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; outside that window the non-null
     * assertion throws, which is why most methods check view before touching it.
     */
    internal val binding: FragmentPaymentPhoneBinding
        get() = _binding!!
    /**
     * Guards onMCommerceStart so a repeated callback does not re-post platboxTimer or rebuild the
     * step; showFail, showSuccess and showMCommerceExpired reset it.
     */
    internal var isMCommerceStarted: Boolean = false
    /**
     * Seconds already elapsed of the 300-second mCommerce window, not seconds remaining:
     * onViewCreated sets it to 300 minus the remaining time, and the state 2 restore passes 300
     * minus this value on as the remaining check time.
     */
    internal var secondsLeft = 0
    /**
     * Guards onMegafonStart in the same way; showMegafonExpired, showFail and the state 4 restore
     * clear it so the flow can start again.
     */
    internal var isMegafonStarted: Boolean = false
    /**
     * Elapsed seconds of the maxMegafonTime window; a value in 1..maxMegafonTime-1 is read
     * throughout as a countdown still running, and a value equal to maxMegafonTime means the time
     * is used up.
     */
    internal var megafonSecondsLeft = 0
    internal var megafonCodeError = false
    internal var state = 1
    /**
     * Saved under typeKey and checked by smsVerificationReceiver, which reacts only during the
     * megafon flow.
     */
    private var paymentType: PhonePaymentType = PhonePaymentType.mCommerce
    private val keyboardHeightProvider by unsafeLazy {
        KeyboardHeightProvider(requireActivity())
    }
    /**
     * When true, onMegafonStart shows the code input for the stored order id instead of requesting
     * a new code; it is saved and restored, but onViewCreated clears it again before dispatching
     * on state, and only the state 4 branch sets it.
     */
    private var isCodeRequested = false

    private val preferences: LTPreferences by lazy(
        LazyThreadSafetyMode.NONE,
        PhonePaymentFragmentSpecialInlinedInjectDefaultClosure(this, null, null)
    )

    private val purchaseManager: LTPurchaseManager by lazy(
        LazyThreadSafetyMode.NONE,
        PhonePaymentFragmentSpecialInlinedInjectDefaultClosure2(this, null, null)
    )

    internal val databaseHelper: DatabaseHelper by lazy(
        LazyThreadSafetyMode.NONE,
        PhonePaymentFragmentSpecialInlinedInjectDefaultClosure3(this, null, null)
    )

    internal val accountManager: AccountManager by lazy(
        LazyThreadSafetyMode.NONE,
        PhonePaymentFragmentSpecialInlinedInjectDefaultClosure4(this, null, null)
    )

    private val phoneNumberDelegate by unsafeLazy {
        purchaseManager.phoneNumberDialogDelegate
    }

    /**
     * Scratch buffers for getLocationInWindow, reused on every scroll event instead of allocating
     * new arrays.
     */
    private val topViewLocation = intArrayOf(0, 0)
    private val checkBoxLocation = intArrayOf(0, 0)
    private val bottomLayoutLocation = intArrayOf(0, 0)

    /**
     * Both timers are posted on the view's handler; every start removes pending callbacks first so
     * that two copies never tick at once.
     */
    private val platboxTimer = PhonePaymentFragmentPlatboxTimerClosure(this)
    internal val megafonTimer = PhonePaymentFragmentMegafonTimerClosure(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_phone, container, false)
    }

    /**
     * Listeners are detached before _binding is cleared because the binding getter would throw
     * afterwards.
     */
    override fun onDestroyView() {
        purchaseManager.removeMCommerceDelegate(this)
        keyboardHeightProvider.removeKeyboardListener(this)
        binding.paymentScrollView?.viewTreeObserver?.removeOnScrollChangedListener(this)
        _binding = null
        super.onDestroyView()
    }

    /**
     * A height of 0 means the keyboard has closed, so the bottom bar is hidden at once; the
     * runnable then runs after a 350 ms delay, once the layout has settled.
     */
    override fun onHeightChanged(height: Int) {
        if (height == 0) {
            binding.actionButtonBottomLayout?.isInvisible = true
        }
        view?.postDelayed(KeyboardHeightRunnable(this), 350L)
    }

    /**
     * Entered when the purchase manager has sent the mCommerce SMS: it shows only the timer step,
     * fills the info, expired and error texts with the phone, starts platboxTimer and moves to
     * state 2.
     */
    override fun onMCommerceStart(phone: String) {
        val view = view
        if (view != null && !isMCommerceStarted) {
            binding.phonePaymentProgress.isGone = true
            isMCommerceStarted = true
            // The formatted phone contains spaces; replacing them with non-breaking spaces keeps
            // the number on one line inside the HTML text.
            val phoneNbsp = toNonBreakingSpace(phone)
            binding.info.text = Html.fromHtml(view.context.getString(R.string.sms_sent, phoneNbsp))
            binding.tvExpiredMCommerceDesc.text = Html.fromHtml(
                view.context.getString(R.string.sms_sent_expired, phoneNbsp)
            )
            binding.tvErrorMCommerceDesc.text = Html.fromHtml(
                view.context.getString(R.string.phone_payments_mcommerce_error_desc, phoneNbsp)
            )
            binding.stepInput.isGone = true
            binding.stepMCommerceExpired.isGone = true
            binding.stepMCommerceError.isGone = true
            binding.stepMegafon.isGone = true
            binding.stepTimer.isVisible = true
            binding.editPhone.isVisible = true
            binding.tvCommission.setText(R.string.payment_mcommerce_commission_hint)
            // View.getHandler is only usable while the view is attached, so before attachment the
            // timer start is deferred to an attach-state listener.
            if (ViewCompat.isAttachedToWindow(view)) {
                view.handler.removeCallbacks(platboxTimer)
                view.handler.post(platboxTimer)
            } else {
                view.addOnAttachStateChangeListener(PhonePaymentFragmentClosure(view, view, this))
            }
            paymentType = PhonePaymentType.mCommerce
            state = 2
            // The code input step is not shown here, so the keyboard is closed for the countdown.
            keyboardHeightProvider.hideKeyboard()
        }
    }

    /**
     * Saves the order id under the same key that megafonOrderId reads, which the state 2 restore
     * passes to startPhoneCheckTopUp.
     */
    override fun onMCommerceStartCheckTopUp(orderId: String) {
        preferences.putString("ru.calvovel.android.PREF_PHONE_PAYMENT_MEGAFON_ORDER_ID", orderId)
    }

    /**
     * Starts the megafon flow once per run: either asks the purchase manager to send a code and
     * starts SMS user consent, or, when a code was already requested, goes straight to showCode
     * with the stored order id.
     */
    override fun onMegafonStart(phone: String) {
        if (view != null && !isMegafonStarted) {
            isMegafonStarted = true
            if (!isCodeRequested) {
                binding.phonePaymentProgress.isVisible = true
                purchaseManager.megafonCodeDialogDelegate.sendCodeAgain(phone)
                val client = SmsRetriever.getClient(requireContext().applicationContext)
                // A null sender means the consent prompt is not restricted to one sending number;
                // a matching SMS later arrives through smsVerificationReceiver.
                client.startSmsUserConsent(null)
            } else {
                showCode(orderId = megafonOrderId, phoneNumber = phone)
            }
            paymentType = PhonePaymentType.megafon
        }
    }

    /**
     * Undoes what onResume changed: the bottom navigation becomes visible again and the soft input
     * mode returns to unspecified.
     */
    override fun onPause() {
        activity?.findViewById<View>(R.id.bottom_navigation)?.isVisible = true
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED
        )
        keyboardHeightProvider.onPause()
        super.onPause()
    }

    /**
     * While this screen is in front, the window resizes for the keyboard so KeyboardHeightProvider
     * and the scroll checks see the real visible area, and the bottom navigation is hidden.
     */
    override fun onResume() {
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        activity?.findViewById<View>(R.id.bottom_navigation)?.isGone = true
        keyboardHeightProvider.onResume()
        super.onResume()
    }

    /**
     * The keys written here are read back in onViewCreated; the phone is stored as its formatted
     * text.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putInt("secondsLeftKey", secondsLeft)
            putInt("stateKey", state)
            putString("phoneKey", binding?.userPhone?.text?.toString() ?: "")
            putSerializable("typeKey", paymentType)
            putBoolean("isCodeRequestedKey", isCodeRequested)
        }
    }

    /**
     * Shows the floating bottom bar only while the inline control it duplicates sits at or below
     * the bar's top. For example, a checkbox at y 800 with height 40 and a bar at y 830 gives 840
     * >= 830, so the bar is shown; any state other than 1, 4 or 6 hides it.
     */
    override fun onScrollChanged() {
        if (view != null) {
            when {
                state == 1 -> {
                    binding.saveCheckBox.getLocationInWindow(checkBoxLocation)
                    binding.actionButtonBottomLayout.getLocationInWindow(bottomLayoutLocation)

                    if (checkBoxLocation[1] + binding.saveCheckBox.height >= bottomLayoutLocation[1]) {
                        binding.actionButtonBottomLayout.isVisible = true
                    } else {
                        binding.actionButtonBottomLayout.isInvisible = true
                    }
                }
                // In the code entry and code error states, the inline code actions layout takes
                // the checkbox's place in the comparison, reusing the same buffer.
                state == 4 || state == 6 -> {
                    binding.inputCodeActionsLayout.getLocationInWindow(checkBoxLocation)
                    binding.actionButtonBottomLayout.getLocationInWindow(bottomLayoutLocation)

                    if (checkBoxLocation[1] + binding.inputCodeActionsLayout.height >= bottomLayoutLocation[1]) {
                        binding.actionButtonBottomLayout.isVisible = true
                    } else {
                        binding.actionButtonBottomLayout.isInvisible = true
                    }
                }
                else -> {
                    binding.actionButtonBottomLayout.isInvisible = true
                }
            }
        }
    }

    /**
     * Request code 200 matches the one used when smsVerificationReceiver launches the consent
     * intent; all other codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Result of the SMS user consent screen
            200 -> {
                if (resultCode == Activity.RESULT_OK) {
                    var isCodeFilled = false
                    val message = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    if (message != null) {
                        // The first run of four digits in the SMS becomes the code; for "Code
                        // 123456" the match is 1234.
                        val pattern = Pattern.compile("(\\d{4})")
                        val matcher = pattern.matcher(message)
                        if (matcher.find()) {
                            if (view != null) {
                                binding.megafonCodeLayout.setText(matcher.group(0).orEmpty())
                                isCodeFilled = true
                            }
                        } else {
                            // The toast is shown here and isCodeFilled is set, so the fallback
                            // check below does not show it a second time.
                            context?.let { context ->
                                Toast.makeText(
                                    context,
                                    R.string.megafon_code_dialog_error_code_cant_parse_sms,
                                    Toast.LENGTH_SHORT
                                ).show()
                                isCodeFilled = true
                            }
                        }
                    }
                    // Covers a consent result with no message text, or a match found after the
                    // view was destroyed.
                    if (!isCodeFilled) {
                        context?.let { context ->
                            Toast.makeText(
                                context,
                                R.string.megafon_code_dialog_error_code_cant_parse_sms,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Registering with SmsRetriever.SEND_PERMISSION lets only broadcasters holding that permission
     * deliver SMS_RETRIEVED_ACTION to this receiver; onStop unregisters it.
     */
    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        activity?.registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    /**
     * Hiding the keyboard here keeps it from staying open over the next screen.
     */
    override fun onStop() {
        activity?.unregisterReceiver(smsVerificationReceiver)
        keyboardHeightProvider.hideKeyboard()
        super.onStop()
    }

    /**
     * Restores the flow in a fixed order: saved bundle or arguments, then listeners, then timer
     * end timestamps from preferences, then the phone number, and finally dispatch on state to
     * rebuild the visible step.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentPaymentPhoneBinding.bind(view)
        isCodeRequested = savedInstanceState?.getBoolean("isCodeRequestedKey", false) ?: false
        secondsLeft = savedInstanceState?.getInt("secondsLeftKey", 0) ?: 0
        val arguments = arguments
        // A saved bundle takes precedence over the factory arguments; without either, state stays
        // 1 and the type stays mCommerce.
        if (savedInstanceState != null) {
            state = savedInstanceState.getInt("stateKey", 1)
            paymentType = savedInstanceState.getSerializable("typeKey") as? PhonePaymentType ?: PhonePaymentType.mCommerce
        } else if (arguments != null) {
            state = arguments.getInt("stateKey", 1)
            paymentType = arguments.getSerializable("typeKey") as? PhonePaymentType ?: PhonePaymentType.mCommerce
        }

        purchaseManager.addMCommerceDelegate(this)
        keyboardHeightProvider.addKeyboardListener(this)

        binding.tbPaymentPhone.setNavigationOnClickListener(BackClickListener(this))

        binding.paymentScrollView.viewTreeObserver.addOnScrollChangedListener(this)

        // Any typed code clears the error look and moves to state 4, which also turns the code
        // error state 6 back into normal entry; the countdown label is shown again only while the
        // megafon timer is still running.
        binding.megafonCodeLayout.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        megafonCodeError = false
                        state = 4
                        binding.megafonCodeLayout.showDefaultState()
                        binding.megafonCodeError.isGone = true
                        if (megafonSecondsLeft in 1..maxMegafonTime - 1) {
                            binding.timerMegafon.isVisible = true
                        }
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.megafonCodeLayout.setOnEditorActionListener(CodeEditorActionListener(this))

        binding.userPhone.onFocusChangeListener = PhoneFocusChangeListener(
            this, view
        )

        // Shared with InputActionClickListener so the input button can tell whether the mask was
        // completely filled; it starts as false.
        val phoneMaskFilled = AtomicReference<Boolean?>(false)
        // The mask formats input as a +7 number; every change resets the error styling, scrolls
        // the phone field into view and records whether the mask reports itself filled.
        binding.userPhone.addTextChangedListener(
            MaskedTextChangedListener(
                "+7 ([900]) [000]-[00]-[00]",
                binding.userPhone,
                null,
                object : MaskedTextChangedListener.ValueListener {
                    override fun onTextChanged(
                        maskFilled: Boolean,
                        extractedValue: String,
                        formattedValue: String
                    ) {
                        binding.userPhone.setBackgroundResource(R.drawable.white_rounded_stroke)
                        NewCardPaymentFragment.setDefaultTextColor(binding.userPhone)
                        binding.userPhoneError.isGone = true
                        view.post(ScrollToPhoneRunnable(this@PhonePaymentFragment))
                        phoneMaskFilled.set(maskFilled)
                    }
                }
            )
        )

        val adapter = BooksAdapter()
        binding.booksList.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        binding.booksList.adapter = adapter
        // May be null when the fragment was created without purchaseItemKey; it is still passed to
        // the coroutine and to startPhoneCheckTopUp.
        val purchaseItem: PurchaseItem? = this.arguments?.getParcelable("purchaseItemKey")

        // Launched on the lifecycle scope, so it is cancelled with the fragment's lifecycle.
        lifecycleScope.launch(block = PhonePaymentFragmentOnViewCreatedClosure6(purchaseItem, adapter, this, view))

        binding.editPhone.setOnClickListener(EditPhoneClickListener(this))

        binding.editPhoneMegafon.setOnClickListener(EditMegafonPhoneClickListener(this))

        binding.tvExpiredEditPaymentTypeMCommerce.setOnClickListener(ExpiredEditTypeClickListener(this))

        binding.tvErrorEditPaymentTypeMCommerce.setOnClickListener(ErrorEditTypeClickListener(this))

        binding.resendCodeMegafon.setOnClickListener(ResendCodeClickListener(this))

        binding.actionButtonInput.setOnClickListener(
            InputActionClickListener(
                this,
                view,
                phoneMaskFilled
            )
        )

        binding.btnActionBottom.setOnClickListener(BottomActionClickListener(this))

        binding.actionButtonMegafon.setOnClickListener(MegafonActionClickListener(this))

        // Holds the current wall-clock time in milliseconds, which is compared with the end
        // timestamps stored in preferences.
        val millisUntilFinished = System.currentTimeMillis()
        // When a stored timer has not ended yet, the one with the later end wins and elapsed
        // seconds are recomputed. For example, a megafon end 45 s from now gives
        // megafonSecondsLeft = 120 - 45 = 75, and an mCommerce end 200 s away gives secondsLeft =
        // 100; a stored 0 is never in the future.
        if (mCommerceTimerEnd > millisUntilFinished || megafonTimerEnd > millisUntilFinished) {
            if (megafonTimerEnd > mCommerceTimerEnd) {
                megafonSecondsLeft = maxMegafonTime -
                        TimeUnit.MILLISECONDS.toSeconds(megafonTimerEnd - millisUntilFinished).toInt()
                paymentType = PhonePaymentType.megafon
            } else {
                paymentType = PhonePaymentType.mCommerce
                secondsLeft = 300 -
                        TimeUnit.MILLISECONDS.toSeconds(mCommerceTimerEnd - millisUntilFinished).toInt()
            }
        }

        // The saved bundle value comes first; the phone stored under the purchase manager's key is
        // only the fallback.
        var savedPhone = savedInstanceState?.getString("phoneKey", null)

        if (savedPhone == null) {
            savedPhone = preferences.getString(
                "LTPurchaseManager.phone_number_key",
                null
            )
        }

        // Prefills the field and all phone-bearing texts, so later steps show the number even
        // before a delegate callback repeats it.
        if (!savedPhone.isNullOrEmpty()) {
            binding.userPhone.setText(savedPhone)
            val phone = toNonBreakingSpace(savedPhone)
            binding.info.text = Html.fromHtml(view.context.getString(R.string.sms_sent, phone))
            binding.tvExpiredMCommerceDesc.text = Html.fromHtml(
                view.context.getString(R.string.sms_sent_expired, phone)
            )
            binding.tvErrorMCommerceDesc.text = Html.fromHtml(
                view.context.getString(R.string.phone_payments_mcommerce_error_desc, phone)
            )
            binding.infoMegafon.text = Html.fromHtml(
                view.context.getString(R.string.sms_sent_megafon, phone)
            )
        }

        isCodeRequested = false

        // Rebuilds the step for the restored state; states 3, 5 and 6 are static screens, while 2
        // and 4 restart their flows.
        when (state) {
            1 -> {
                val currentView = this.view
                if (currentView != null) {
                    binding.userPhoneError.isGone = true
                    currentView.post(ShowInputStepRunnable(this))
                    binding.userPhone.setBackgroundResource(R.drawable.white_rounded_stroke)
                    NewCardPaymentFragment.setDefaultTextColor(binding.userPhone)
                }
            }
            2 -> {
                onMCommerceStart(savedPhone!!)
                // The remaining check time is passed in milliseconds; with secondsLeft = 100 it is
                // (300 - 100) * 1000 = 200000.
                purchaseManager.startPhoneCheckTopUp(
                    purchaseItem,
                    megafonOrderId,
                    (TimeUnit.SECONDS.toMillis(300 - secondsLeft.toLong())).toInt()
                )
            }
            3 -> showMCommerceExpired()
            // The state and isMegafonStarted are reset so that onMegafonStart passes its guard and
            // showCode, which skips when state is 4, can rebuild the input; a running timer sets
            // isCodeRequested, so the stored order is reused instead of sending a new code.
            4 -> {
                state = 1
                isMegafonStarted = false
                isCodeRequested = megafonSecondsLeft in 1..maxMegafonTime - 1
                onMegafonStart(savedPhone!!)
            }
            5 -> showMegafonExpired()
            6 -> showMegafonCodeInputError()
        }
    }

    /**
     * Switches to megafon code entry: stores the order id, shows only the megafon step with focus
     * and keyboard on the code field, restarts megafonTimer and sets state 4. The state != 4 check
     * makes a repeated call while the code is already being entered do nothing.
     */
    override fun showCode(orderId: String, phoneNumber: String) {
        if (view != null && state != 4) {
            hideProgress()
            binding.phonePaymentProgress.isGone = true
            preferences.putString("ru.calvovel.android.PREF_PHONE_PAYMENT_MEGAFON_ORDER_ID", orderId)
            val view = view
            if (view != null) {
                binding.megafonCodeError.isGone = true
                binding.megafonCodeLayout.isVisible = true
                binding.megafonCodeLayout.requestFocus()
                scrollToActionButton()
                keyboardHeightProvider.showKeyboard()
                binding.stepInput.isGone = true
                binding.stepTimer.isGone = true
                binding.stepMCommerceExpired.isGone = true
                binding.stepMCommerceError.isGone = true
                binding.stepMegafon.isVisible = true
                binding.megafonTitle.setText(R.string.input_code_megafon)
                binding.tvCommission.setText(R.string.payment_megafon_commission_hint)
                binding.infoMegafon.text = Html.fromHtml(
                    view.context.getString(R.string.sms_sent_megafon, toNonBreakingSpace(phoneNumber))
                )
                if (ViewCompat.isAttachedToWindow(view)) {
                    view.handler.removeCallbacks(megafonTimer)
                    view.handler.post(megafonTimer)
                } else {
                    view.addOnAttachStateChangeListener(
                        PhonePaymentFragmentShowMegafonCodeInputLambda30InlinedDoOnAttachClosure(view, view, this)
                    )
                }
            }
            state = 4
        }
    }

    /**
     * Clears both started flags and routes the failure by current state: an mCommerce failure
     * other than expiry shows the mCommerce error step, a code failure shows the code error, and a
     * failure at phone input marks the phone field and clears the stored phone preference.
     */
    override fun showFail(messageId: Int) {
        if (view != null) {
            isMCommerceStarted = false
            isMegafonStarted = false
            binding.phonePaymentProgress.isGone = true
            hideProgress()
            when {
                // The time-expired message is left out here, so in state 2 it changes nothing on
                // screen.
                state == 2 && messageId != R.string.purchase_money_time_expired -> {
                    val view = view
                    if (view != null) {
                        isMCommerceStarted = false
                        // Only a pending timer callback is removed; if the view is not attached
                        // yet, the removal is deferred to an attach-state listener.
                        if (ViewCompat.isAttachedToWindow(view)) {
                            view.handler.removeCallbacks(platboxTimer)
                        } else {
                            view.addOnAttachStateChangeListener(
                                PhonePaymentFragmentShowMCommerceErrorLambda23InlinedDoOnAttachClosure(view, view, this)
                            )
                        }
                        binding.stepInput.isGone = true
                        binding.stepTimer.isGone = true
                        binding.stepMegafon.isGone = true
                        binding.stepMCommerceExpired.isGone = true
                        binding.stepMCommerceError.isVisible = true
                        binding.tvCommission.setText(R.string.payment_mcommerce_commission_hint)
                    }
                }
                state == 4 || state == 6 -> showMegafonCodeInputError()
                state == 1 -> {
                    showPhoneError()
                    preferences.putString(
                        "ru.calvovel.android.PREF_PHONE_PAYMENT_PHONE",
                        ""
                    )
                }
            }
        }
    }

    /**
     * Clears both timer end timestamps and the order id so that a later onViewCreated does not
     * resume a finished payment, then publishes an empty result under phoneResultKey before going
     * back.
     */
    override fun showSuccess() {
        binding?.phonePaymentProgress?.isGone = true
        isMCommerceStarted = false
        isMegafonStarted = false
        preferences.putLong("ru.calvovel.android.PREF_PHONE_PAYMENT_MEGAFON_TIMER_END", 0)
        preferences.putLong("ru.calvovel.android.PREF_PHONE_PAYMENT_MCOMMERCE_TIMER_END", 0)
        preferences.putString("ru.calvovel.android.PREF_PHONE_PAYMENT_MEGAFON_ORDER_ID", "")

        activity?.supportFragmentManager?.setFragmentResult("phoneResultKey", bundleOf())
        activity?.onBackPressed()
    }

    private fun hideProgress() {
        binding?.phonePaymentProgress?.isGone = true
    }

    /**
     * Handles SMS_RETRIEVED_ACTION only during the megafon flow while its countdown is running
     * (1..maxMegafonTime-1 elapsed seconds); other times and other status codes are ignored.
     */
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION
                && paymentType == PhonePaymentType.megafon
                && (megafonSecondsLeft in 1..(maxMegafonTime - 1))) {
                val extras = intent.extras
                // The status is cast without a check, so the broadcast must carry EXTRA_STATUS.
                val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            // The consent screen's result comes back to onActivityResult under
                            // request code 200; a missing activity to handle the intent is
                            // swallowed silently.
                            startActivityForResult(consentIntent, 200)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        Toast.makeText(
                            context,
                            R.string.megafon_code_dialog_error_code_cant_get_sms,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * These getters read preferences on every access; 0 and an empty string stand for no running
     * timer and no order.
     */
    private val mCommerceTimerEnd: Long
        get() = preferences.getLong("ru.calvovel.android.PREF_PHONE_PAYMENT_MCOMMERCE_TIMER_END", 0L)

    private val megafonTimerEnd: Long
        get() = preferences.getLong("ru.calvovel.android.PREF_PHONE_PAYMENT_MEGAFON_TIMER_END", 0L)

    private val megafonOrderId: String
        get() = preferences.getString("ru.calvovel.android.PREF_PHONE_PAYMENT_MEGAFON_ORDER_ID", "")

    /**
     * Replaces every plain space with U+00A0, the non-breaking space.
     */
    private fun toNonBreakingSpace(str: String) = str.replace(" ", "\u00A0")

    /**
     * Formats the remaining time as mm:ss and sets the progress bar to the elapsed seconds. For
     * example, passedSeconds 75 leaves 225 s, which is 3 minutes and 45 s, or 03:45.
     */
    internal fun updateMCommerceTimer(passedSeconds: Int) {
        view?.let {
            // The mobile commerce confirmation lasts 300 seconds
            val remainingSeconds = (300 - passedSeconds).toLong()
            val minutes = TimeUnit.SECONDS.toMinutes(remainingSeconds)
            binding.timer.text = it.context.getString(
                R.string.sms_timer,
                String.format(
                    Locale.US,
                    "%02d:%02d",
                    minutes,
                    remainingSeconds - TimeUnit.MINUTES.toSeconds(minutes)
                )
            )
            binding.timerProgress.progress = passedSeconds
        }
    }

    /**
     * Each tick also forces the megafon step and its controls visible and hides the resend link,
     * so the screen stays consistent while the timer runs. For example, passedSeconds 30 leaves 90
     * s, shown as 01:30.
     */
    internal fun updateMegafonTimer(passedSeconds: Int) {
        view?.let {
            binding.stepInput.isGone = true
            binding.stepTimer.isGone = true
            binding.stepMCommerceExpired.isGone = true
            binding.stepMCommerceError.isGone = true
            binding.stepMegafon.isVisible = true
            binding.megafonCodeLayout.isVisible = true
            binding.tvCommission.setText(R.string.payment_megafon_commission_hint)
            binding.timerMegafon.isVisible = true
            binding.actionButtonMegafon.isVisible = true
            binding.editPhoneMegafon.isVisible = true
            binding.resendCodeMegafon.isGone = true
            val remainingSeconds = (maxMegafonTime - passedSeconds).toLong()
            val minutes = TimeUnit.SECONDS.toMinutes(remainingSeconds)
            binding.timerMegafon.text = it.context.getString(
                R.string.sms_timer_megafon,
                String.format(
                    Locale.US,
                    "%02d:%02d",
                    minutes,
                    remainingSeconds - TimeUnit.MINUTES.toSeconds(minutes)
                )
            )
        }
    }

    /**
     * Scrolls the content by topView's window y minus the height difference between abPaymentPhone
     * and topView. For example, heights 200 and 56 give diff 144, and topView at y 300 gives
     * scrollDiff -156, so the view scrolls down by 156; nothing scrolls when the two heights are
     * equal.
     */
    private fun scrollToActionButton() {
        if (view != null) {
            binding.topView.getLocationInWindow(topViewLocation)
            val diff = binding.abPaymentPhone.height - binding.topView.height
            val scrollDiff = diff - topViewLocation[1]
            if (abs(diff) > 0) {
                binding.paymentScrollView.smoothScrollBy(0, -scrollDiff)
            }
        }
    }

    /**
     * Applies the error look to the code field, shows the given message and scrolls toward the
     * action button.
     */
    private fun showMegafonCodeError(messageId: Int) {
        if (view != null) {
            binding.megafonCodeLayout.showErrorState()
            binding.megafonCodeError.isVisible = true
            binding.megafonCodeError.setText(messageId)
            scrollToActionButton()
        }
    }

    /**
     * Marks the phone field as invalid, focuses it with the keyboard open and posts the scroll to
     * the error after layout.
     */
    private fun showPhoneError() {
        view?.let {
            binding.userPhoneError.isVisible = true
            it.post(ScrollToPhoneErrorRunnable(this))
            binding.userPhone.setBackgroundResource(R.drawable.error_rounded_stroke)
            NewCardPaymentFragment.setErrorTextColor(binding.userPhone)
            binding.userPhone.requestFocus()
            keyboardHeightProvider.showKeyboard()
            scrollToActionButton()
        }
    }

    /**
     * Stops the mCommerce timer, shows only the expired step, sets state 3 and zeroes the stored
     * end so onViewCreated does not resume the countdown.
     */
    internal fun showMCommerceExpired() {
        view?.let {
            isMCommerceStarted = false
            binding.stepInput.isGone = true
            binding.stepTimer.isGone = true
            binding.stepMegafon.isGone = true
            binding.stepMCommerceError.isGone = true
            binding.stepMCommerceExpired.isVisible = true
            it.removeCallbacks(platboxTimer)
            state = 3
            binding.tvCommission.setText(R.string.payment_mcommerce_commission_hint)
            preferences.putLong("ru.calvovel.android.PREF_PHONE_PAYMENT_MCOMMERCE_TIMER_END", 0)
        }
    }

    /**
     * Shows the megafon step with the incorrect-code message and sets state 6; the info text is
     * rebuilt from the phone field's current text.
     */
    private fun showMegafonCodeInputError() {
        view?.let {
            binding.stepInput.isGone = true
            binding.stepTimer.isGone = true
            binding.stepMCommerceExpired.isGone = true
            binding.stepMCommerceError.isGone = true
            binding.stepMegafon.isVisible = true
            binding.megafonCodeError.isVisible = true
            // The timer is stopped and the resend link hidden only when the whole window has
            // elapsed; otherwise the countdown keeps running under the error.
            if (megafonSecondsLeft == maxMegafonTime) {
                if (ViewCompat.isAttachedToWindow(it)) {
                    it.handler.removeCallbacks(megafonTimer)
                } else {
                    it.addOnAttachStateChangeListener(PhonePaymentFragmentClosure2(it, it, this))
                }
                binding.resendCodeMegafon.isGone = true
            }
            binding.tvCommission.setText(R.string.payment_megafon_commission_hint)
            binding.megafonTitle.setText(R.string.input_code_megafon)
            binding.infoMegafon.text = Html.fromHtml(
                it.context.getString(
                    R.string.sms_sent_megafon,
                    toNonBreakingSpace(binding.userPhone.text.toString())
                )
            )
            binding.megafonCodeLayout.isVisible = true
            binding.editPhoneMegafon.isVisible = true
            showMegafonCodeError(R.string.incorrect_code_megafon)
            state = 6
        }
    }

    /**
     * Resets the flags that block onMegafonStart, clears any typed code, hides the code input,
     * timer and action button, and offers editing the phone or resending. It also stops the timer,
     * sets state 5 and zeroes the stored megafon end.
     */
    internal fun showMegafonExpired() {
        view?.let {
            isMegafonStarted = false
            isCodeRequested = false
            binding.megafonCodeLayout.setText(null)
            binding.stepInput.isGone = true
            binding.stepTimer.isGone = true
            binding.stepMCommerceExpired.isGone = true
            binding.stepMCommerceError.isGone = true
            binding.stepMegafon.isVisible = true
            binding.megafonCodeLayout.isGone = true
            binding.timerMegafon.isGone = true
            binding.megafonCodeError.isGone = true
            binding.megafonTitle.setText(R.string.time_expired_megafon)
            binding.infoMegafon.text = Html.fromHtml(
                it.context.getString(
                    R.string.sms_resend_megafon,
                    toNonBreakingSpace(binding.userPhone.text.toString())
                )
            )
            binding.editPhoneMegafon.isVisible = true
            binding.resendCodeMegafon.isVisible = true
            binding.actionButtonMegafon.isGone = true
            if (ViewCompat.isAttachedToWindow(it)) {
                it.handler.removeCallbacks(megafonTimer)
            } else {
                it.addOnAttachStateChangeListener(PhonePaymentFragmentClosure3(it, it, this))
            }
            binding.tvCommission.setText(R.string.payment_megafon_commission_hint)
            keyboardHeightProvider.hideKeyboard()
            state = 5
            preferences.putLong("ru.calvovel.android.PREF_PHONE_PAYMENT_MEGAFON_TIMER_END", 0)
        }
    }

    companion object {
        /**
         * Length of the megafon code window in seconds, used for the running-timer range checks
         * and the mm:ss countdown.
         */
        const val maxMegafonTime = 120

        /**
         * Starts at phone input, because without stateKey and typeKey onViewCreated keeps state 1
         * and the mCommerce type.
         */
        @JvmStatic
        fun newInstance(purchaseItem: PurchaseItem): PhonePaymentFragment = PhonePaymentFragment().apply {
            arguments = bundleOf(
                "purchaseItemKey" to purchaseItem
            )
        }

        /**
         * Opens directly in the mCommerce countdown (state 2); the restore path calls
         * onMCommerceStart with the phone from preferences.
         */
        @JvmStatic
        fun newMCommerceInstance(purchaseItem: PurchaseItem): PhonePaymentFragment = PhonePaymentFragment().apply {
            arguments = bundleOf(
                "purchaseItemKey" to purchaseItem,
                "stateKey" to 2,
                "typeKey" to PhonePaymentType.mCommerce
            )
        }

        /**
         * Opens directly in megafon code entry; the state 4 branch of onViewCreated restarts the
         * megafon flow from the stored phone.
         */
        @JvmStatic
        fun newMegafonInstance(purchaseItem: PurchaseItem): PhonePaymentFragment = PhonePaymentFragment().apply {
            arguments = bundleOf(
                "purchaseItemKey" to purchaseItem,
                "stateKey" to 4,
                "typeKey" to PhonePaymentType.megafon
            )
        }
    }
}
