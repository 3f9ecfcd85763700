/*
 * Runs the dialog in which the user confirms a mobile payment with a code sent by SMS to the phone
 * number given in the arguments. The dialog moves through four states: waiting before the send,
 * sending, entering the code, and error. Each state is drawn by its own show method, which also
 * rebinds the single action button to a different click listener. Send and cancel requests go to a
 * Delegate taken from the purchase manager, while a one-second Rx timer drives the send and resend
 * countdowns. An SMS user-consent request starts in onCreate, a receiver registered between
 * onStart and onStop launches the consent screen, and onActivityResult copies the first four-digit
 * group of the SMS into the code field.
 */
package ru.calvovel.android.ui.dialogs.purchase

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.button.MaterialButton

import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import app.core.android.ui.dialogs.purchase.CancelCodeWaitClickListener
import app.core.android.ui.dialogs.purchase.CancelPaymentClickListener
import app.core.android.ui.dialogs.purchase.CodeEditorActionListener
import app.core.android.ui.dialogs.purchase.ResendCodeClickListener
import app.core.android.ui.dialogs.purchase.SubmitCodeClickListener
import app.core.android.ui.dialogs.purchase.TimerTickSubscriber

import ru.calvovel.android.LitresApp
import ru.calvovel.android.R
import ru.calvovel.android.billing.LTPurchaseManager
import ru.calvovel.android.commons.baseui.dialogs.DialogResultManager
import ru.calvovel.android.ui.dialogs.BaseDialogFragment
import ru.calvovel.android.utils.BookPriceTextBuilder

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class MegafonPhoneCodeDialog : BasePurchaseDialog(), DialogResultManager {
    private lateinit var tvTitle: TextView
    private lateinit var tvDesc: TextView
    private lateinit var progress: ProgressBar
    private lateinit var etCode: EditText
    private lateinit var tvMessage: TextView
    private lateinit var tvErrorMessage: TextView
    /**
     * Seconds remaining on the current countdown. It is saved and restored so a recreated dialog
     * restarts the timer from here instead of from maxTimeSec.
     */
    private var secondsLeft = 0
    private var phoneNumber: String? = null
    private var maxTimeSec = 0
    private var orderId: String? = null
    private var delegate: Delegate?= null
    private var timerSubscription: Subscription? = null
    private lateinit var errorMessage: String
    /**
     * Set once the first send request goes to the delegate. It is saved so that recreating the
     * dialog while sending does not request another code.
     */
    private var codeSent = false
    /**
     * Epoch milliseconds from the arguments. When it lies in the future, _init waits until then
     * before sending; for example, a value 90 500 ms ahead gives a 90-second wait, because
     * toSeconds truncates.
     */
    private var lastSentTime: Long = 0
    /**
     * One of the STATE_ constants. Each show method writes it, and onSaveInstanceState stores it
     * so _init can redraw the same screen.
     */
    private var state = 0
    /**
     * Set only by showSuccess, so onDialogClose can tell a completed payment from a cancellation.
     */
    private var paymentDone = false
    private lateinit var actionBtn: MaterialButton

    override fun _getLayoutResId(): Int {
        return R.layout.dialog_megafon_phone_code
    }

    /**
     * Receives the dialog's requests. The instance comes from LTPurchaseManager in _init and is
     * not saved, and a null delegate makes every call a no-op.
     */
    interface Delegate {
        fun sendCodeAgain(phoneNumber: String?)
        fun didCancelPayment()
        fun enterCode(orderId: String?, code: String?)
    }

    class Builder : BasePurchaseDialog.MainBuilder() {
        private var sum = 0f
        private var phoneNumber: String? = null
        private var lastSentTime: Long = 0
        private var maxTimeSec = 0
        /**
         * Packs the purchase arguments plus the four code-dialog values. Unset values stay at 0 or
         * null, and build always writes the phone, max-time and last-sent keys that _init
         * requires.
         */
        override fun build(): BaseDialogFragment {
            val args = BasePurchaseDialog.createArguments(mBalance, mBonusBalance, mPurchaseItem)
            args.putFloat("EXTRA_KEY_TOP_UP_SUM", sum)
            args.putString(EXTRA_KEY_PHONE_NUMBER, phoneNumber)
            args.putInt(EXTRA_KEY_MAX_TIME, maxTimeSec)
            args.putLong(EXTRA_KEY_LAST_SENT, lastSentTime)
            return newInstance(args)
        }

        fun setPhoneNumber(phoneNumber: String?): Builder {
            this.phoneNumber = phoneNumber
            return this
        }

        fun setSum(sum: Float): Builder {
            this.sum = sum
            return this
        }

        fun setLastSentTime(lastSentTime: Long): Builder {
            this.lastSentTime = lastSentTime
            return this
        }

        fun setMaxTimeSec(maxTimeSec: Int): Builder {
            this.maxTimeSec = maxTimeSec
            return this
        }
    }

    /**
     * Reads the delegate and arguments, binds the views, then restores or initialises state before
     * choosing which screen to show. It must run after the view exists, because requireView()
     * throws otherwise.
     */
    override fun _init(savedInstanceState: Bundle?) {
        delegate = LTPurchaseManager.getInstance().megafonCodeDialogDelegate
        val args = arguments
        require(args != null) { "missing arguments" }
        require(args.containsKey(EXTRA_KEY_PHONE_NUMBER)) { "missing phoneNumber argument" }
        require(args.containsKey(EXTRA_KEY_MAX_TIME)) { "missing maxTime argument" }
        require(args.containsKey(EXTRA_KEY_LAST_SENT)) { "missing lastSent argument" }
        phoneNumber = args.getString(EXTRA_KEY_PHONE_NUMBER)
        maxTimeSec = args.getInt(EXTRA_KEY_MAX_TIME)
        lastSentTime = args.getLong(EXTRA_KEY_LAST_SENT)
        tvTitle = requireView().findViewById(R.id.tv_phone_code_title)
        tvDesc = requireView().findViewById(R.id.tv_phone_code_description)
        progress = requireView().findViewById(R.id.progress)
        etCode = requireView().findViewById(R.id.et_code)
        tvMessage = requireView().findViewById(R.id.tv_message)
        tvErrorMessage = requireView().findViewById(R.id.tv_fail_message)
        actionBtn = requireView().findViewById(R.id.btn_action)
        tvDesc.text = phoneNumber
        // A saved bundle wins for the countdown and state, so rotation does not restart the wait.
        // lastSentTime and maxTimeSec are still re-read from the arguments every time.
        if (savedInstanceState != null) {
            secondsLeft = savedInstanceState.getInt(PROP_TIMER_SECONDS)
            state = savedInstanceState.getInt(PROP_STATE, STATE_NO_DATA)
            errorMessage = savedInstanceState.getString(
                PROP_ERROR_MESSAGE,
                getString(R.string.megafon_code_dialog_error_code_message)
            )
            orderId = savedInstanceState.getString(PROP_ORDER_ID, null)
            codeSent = savedInstanceState.getBoolean(PROP_CODE_SENT, false)
        } else {
            state = STATE_NO_DATA
            secondsLeft = maxTimeSec
            errorMessage = getString(R.string.megafon_code_dialog_error_code_message)
        }
        when (state) {
            // In the first state, a future lastSentTime means the previous send is too recent, so
            // the dialog shows the cancelable wait and counts down the remaining seconds.
            // Otherwise it sends at once, unless a send was already made.
            STATE_NO_DATA -> if (lastSentTime > System.currentTimeMillis()) {
                showSendingCancelable()
                startTimer(
                    TimeUnit.MILLISECONDS.toSeconds(lastSentTime - System.currentTimeMillis()).toInt(),
                    MegafonPhoneCodeDialogTimerLambda(0, this)
                )
            } else {
                showSendingToPhone()
                if (!codeSent) {
                    delegate?.sendCodeAgain(phoneNumber)
                    codeSent = true
                }
            }
            STATE_SENDING -> showSendingToPhone()
            STATE_ENTER_CODE -> showEnterCodeState()
            STATE_ERROR -> showCodeError(errorMessage)
        }
        // For any restored state other than the first, the message line resumes the resend
        // countdown from secondsLeft, or shows the resend link straight away once it has reached
        // zero.
        if (state != STATE_NO_DATA) {
            tvMessage.visibility = View.VISIBLE
            if (secondsLeft > 0) {
                startTimer(secondsLeft, MegafonPhoneCodeDialogTimerLambda(1, this))
            } else {
                showResendLink()
            }
        }
    }

    /**
     * Turns the whole retry string into one clickable link. A click puts the dialog back into the
     * cancelable wait, restarts the countdown at maxTimeSec and asks the delegate for a new code.
     * LinkMovementMethod is needed, or the span would not receive clicks.
     */
    private fun showResendLink() {
        val resendCode = LitresApp.getInstance().getString(R.string.megafon_code_dialog_retry_send_code)
        val ss = SpannableString(resendCode)
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                showSendingCancelable()
                startTimer(maxTimeSec, MegafonPhoneCodeDialogRetrySendCodeOnClickClosure1x1(this@MegafonPhoneCodeDialog))
                delegate?.sendCodeAgain(phoneNumber)
            }
        }, 0, resendCode.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvMessage.text = ss
        tvMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The button stays disabled until the watcher sees at least four characters in the code field.
     */
    private fun showEnterCodeState() {
        state = STATE_ENTER_CODE
        etCode.addTextChangedListener(watcher)
        actionBtn.visibility = View.VISIBLE
        actionBtn.setText(R.string.megafon_code_dialog_send_code)
        actionBtn.setOnClickListener(SubmitCodeClickListener(this))
        actionBtn.isEnabled = false
        tvTitle.setText(R.string.megafon_code_dialog_enter_code_description)
        tvDesc.visibility = View.GONE
        progress.visibility = View.GONE
        etCode.visibility = View.VISIBLE
        tvErrorMessage.visibility = View.GONE
    }

    /**
     * Like the enter-code screen, but it keeps the error line visible and binds the button to
     * ResendCodeClickListener; a null message keeps the previous errorMessage. Clearing the field
     * fires the watcher, which leaves the button disabled.
     */
    private fun showCodeError(message: String?) {
        state = STATE_ERROR
        etCode.addTextChangedListener(watcher)
        if (message != null) {
            errorMessage = message
        }
        tvTitle.setText(R.string.megafon_code_dialog_enter_code_description)
        tvDesc.visibility = View.GONE
        progress.visibility = View.GONE
        etCode.visibility = View.VISIBLE
        etCode.setText("")
        tvErrorMessage.visibility = View.VISIBLE
        tvErrorMessage.text = errorMessage
        actionBtn.visibility = View.VISIBLE
        actionBtn.setText(R.string.megafon_code_dialog_send_code)
        actionBtn.setOnClickListener(ResendCodeClickListener(this))
        actionBtn.isEnabled = false
    }

    /**
     * Waiting for the SMS after a send. The watcher is removed so the hidden field cannot enable
     * the button, and cancel goes through CancelCodeWaitClickListener; unlike the cancelable wait,
     * this screen also hides the message line.
     */
    private fun showSendingToPhone() {
        state = STATE_SENDING
        etCode.removeTextChangedListener(watcher)
        actionBtn.visibility = View.VISIBLE
        actionBtn.isEnabled = true
        actionBtn.setText(R.string.action_cancel)
        actionBtn.setOnClickListener(CancelCodeWaitClickListener(this))
        tvTitle.setText(R.string.megafon_code_dialog_send_to_phone)
        tvDesc.visibility = View.VISIBLE
        progress.visibility = View.VISIBLE
        etCode.visibility = View.GONE
        tvErrorMessage.visibility = View.GONE
        tvMessage.visibility = View.GONE
    }

    /**
     * Called once an order exists. The order id is kept and saved with the instance state.
     */
    fun enterCodeState(orderId: String?) {
        this.orderId = orderId
        showEnterCodeState()
    }

    /**
     * Waiting before a send is allowed. Cancel here goes to CancelPaymentClickListener and the
     * state returns to STATE_NO_DATA, so a recreation in this state re-runs the lastSentTime check
     * in _init.
     */
    fun showSendingCancelable() {
        state = STATE_NO_DATA
        etCode.removeTextChangedListener(watcher)
        actionBtn.visibility = View.VISIBLE
        actionBtn.isEnabled = true
        actionBtn.setText(R.string.action_cancel)
        actionBtn.setOnClickListener(CancelPaymentClickListener(this))
        tvTitle.setText(R.string.megafon_code_dialog_send_to_phone)
        tvDesc.visibility = View.VISIBLE
        progress.visibility = View.VISIBLE
        etCode.visibility = View.GONE
        tvErrorMessage.visibility = View.GONE
    }

    /**
     * Cancels any running countdown before starting the new one, so only one interval feeds
     * TimerTickSubscriber at a time. The interval emits once immediately and then every second on
     * the main thread, so tick callbacks may touch views directly.
     */
    fun startTimer(maxSeconds: Int, callback: (Int) -> Unit) {
        secondsLeft = maxSeconds
        timerSubscription?.unsubscribe()
        timerSubscription =
            Observable.interval(0, 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(TimerTickSubscriber(callback, this))
    }

    // Shows the countdown until the code may be requested again, then the resend link
    internal fun updateRetryTimer(seconds: Int) {
        // Ticks arriving while the dialog is not shown are ignored, so the views are left alone
        // then. formatElapsedTime turns 75 seconds into 01:15 for the retry text.
        if (dialog != null && dialog!!.isShowing) {
            tvMessage.visibility = View.VISIBLE
            if (seconds <= 0) {
                showResendLink()
            } else {
                tvMessage.text = String.format(
                    requireContext().getString(R.string.megafon_code_dialog_retry_timer),
                    DateUtils.formatElapsedTime(seconds.toLong())
                )
            }
        }
    }

    // Shows the countdown until the code is sent, then sends it and starts the retry timer
    internal fun updateSendTimer(seconds: Int) {
        if (dialog != null && dialog!!.isShowing) {
            // At zero the send happens only once, guarded by codeSent, and a fresh countdown of
            // maxTimeSec starts toward the resend link.
            if (seconds <= 0) {
                tvTitle.setText(R.string.megafon_code_dialog_send_to_phone)
                showSendingToPhone()
                if (!codeSent) {
                    delegate?.sendCodeAgain(phoneNumber)
                    codeSent = true
                }
                startTimer(maxTimeSec, MegafonPhoneCodeDialogUpdateSendTimerClosure(this))
            } else {
                tvTitle.text = String.format(
                    requireContext().getString(R.string.megafon_code_dialog_send_to_phone_wait),
                    DateUtils.formatElapsedTime(seconds.toLong())
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the SMS consent result is handled here, and any other request code goes to the
        // superclass. A consent result other than RESULT_OK is ignored silently.
        if (requestCode == SMS_CONSENT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) { // Get SMS message content
                val message = data?.getStringExtra(
                    SmsRetriever.EXTRA_SMS_MESSAGE
                )
                if (message == null) {
                    context?.apply {
                        Toast.makeText(
                            this, R.string.megafon_code_dialog_error_code_cant_parse_sms,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // find() takes the first run of four digits anywhere in the text; for "code
                    // 12345, valid 10 min" the field gets 1234. Setting the text fires the
                    // watcher, which enables submit.
                    val pattern = Pattern.compile(PATTERN_MESSAGE_CODE)
                    val matcher = pattern.matcher(message)
                    if (matcher.find()) {
                        etCode.setText(matcher.group(0))
                    } else {
                        context?.apply {
                            Toast.makeText(
                                this,
                                R.string.megafon_code_dialog_error_code_cant_parse_sms,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(2, theme)
        // Asks Play services to watch for one incoming SMS from any sender. The outcome arrives as
        // an SMS_RETRIEVED broadcast to smsVerificationReceiver.
        val smsRetrieverClient = SmsRetriever.getClient(LitresApp.getInstance())
        smsRetrieverClient.startSmsUserConsent(null)
    }

    override fun onDetach() {
        super.onDetach()
        // Stops the countdown so ticks no longer reach a detached fragment.
        timerSubscription?.unsubscribe()
    }

    override fun onDialogClose() {
        super.onDialogClose()
        // Closing without a completed payment reports a cancellation to the delegate.
        if (!paymentDone) {
            delegate?.didCancelPayment()
        }
    }

    /**
     * Stores what _init restores, so these keys must match the ones read there.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(PROP_TIMER_SECONDS, secondsLeft)
        outState.putInt(PROP_STATE, state)
        outState.putString(PROP_ERROR_MESSAGE, errorMessage)
        outState.putString(PROP_ORDER_ID, orderId)
        outState.putBoolean(PROP_CODE_SENT, codeSent)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        activity?.apply {
            // The receiver accepts broadcasts only from senders holding
            // SmsRetriever.SEND_PERMISSION, and it is registered only while started. onStop
            // unregisters it, so the two calls must stay paired.
            registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.apply {
            unregisterReceiver(smsVerificationReceiver)
        }
    }

    override fun setupHeaderTopUp() {
        val tvSum = requireView().findViewById<TextView>(R.id.tv_payment_sum)
        // The sum header is filled only for a positive amount; otherwise the layout's own text
        // stays.
        if (mSum > 0) {
            val owner = BookPriceTextBuilder().setPrice(mSum).build(requireContext())
            tvSum.text = owner
        }
    }

    override fun showFail(messageId: Int) {
        // A cancelled-payment failure just closes the dialog. Any other failure shows its string
        // on the error screen so the user can try again.
        if (messageId == R.string.payment_failed_cancelled) {
            dismiss()
        } else {
            showCodeError(LitresApp.getInstance().getString(messageId))
        }
    }

    override fun showSuccess() {
        super.showSuccess()
        // Set before dismiss so that closing after success does not report a cancellation.
        paymentDone = true
        dismiss()
    }

    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // On SUCCESS the consent intent is launched, and its result is handled in
            // onActivityResult under SMS_CONSENT_REQUEST. On TIMEOUT the user sees a toast, and
            // other status codes are ignored.
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent: Intent? = extras.getParcelable(
                            SmsRetriever.EXTRA_CONSENT_INTENT
                        )
                        try { // Start activity to show consent dialog to user
                            startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
                        } catch (e: ActivityNotFoundException) {
                            // No activity to show the consent dialog; ignored
                        }
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        Toast.makeText(
                            context, R.string.megafon_code_dialog_error_code_cant_get_sms,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    private val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Four characters is the code length that PATTERN_MESSAGE_CODE extracts. Below that,
            // both the button and the keyboard action are disabled, so an incomplete code cannot
            // be submitted.
            if (s == null || s.length < 4) {
                actionBtn.isEnabled = false
                etCode.setOnEditorActionListener(null)
            } else {
                actionBtn.isEnabled = true
                etCode.setOnEditorActionListener(CodeEditorActionListener(this@MegafonPhoneCodeDialog))
            }
        }
    }

    override fun getScreenName(): String {
        return "MOBILE MEGAFON CODE DIALOG"
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder {
            return Builder()
        }

        /**
         * Attaches the argument bundle; Builder.build calls it.
         */
        internal fun newInstance(bundle: Bundle): MegafonPhoneCodeDialog {
            val dialog = MegafonPhoneCodeDialog()
            dialog.arguments = bundle
            return dialog
        }

        /**
         * Argument keys written by Builder.build and required by _init.
         */
        private const val EXTRA_KEY_PHONE_NUMBER = "phoneNumber"
        private const val EXTRA_KEY_MAX_TIME = "maxTimeSec"
        private const val EXTRA_KEY_LAST_SENT = "MCommerceDialog.EXTRA_KEY_LAST_SENT"
        /**
         * Keys for the saved instance state, written in onSaveInstanceState and read in _init.
         */
        private const val PROP_TIMER_SECONDS = "secondsLeft"
        private const val PROP_STATE = "MCommerceDialog.PROP_STATE"
        private const val PROP_ERROR_MESSAGE = "MCommerceDialog.PROP_ERROR_MESSAGE"
        private const val PROP_ORDER_ID = "MCommerceDialog.PROP_ORDER_ID"
        private const val PROP_CODE_SENT = "MCommerceDialog.PROP_CODE_SENT"

        // Dialog states, stored in the saved instance state
        private const val STATE_NO_DATA = 0
        private const val STATE_SENDING = 1
        private const val STATE_ENTER_CODE = 2
        private const val STATE_ERROR = 3

        /**
         * Matches four consecutive digits; onActivityResult uses the whole match.
         */
        const val PATTERN_MESSAGE_CODE = "(\\d{4})"
        /**
         * Request code that ties the consent activity started by the receiver to its result in
         * onActivityResult.
         */
        const val SMS_CONSENT_REQUEST = 200
    }
}
