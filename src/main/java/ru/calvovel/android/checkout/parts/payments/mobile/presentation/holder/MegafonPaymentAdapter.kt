/*
 * Shows a one-time code entry card for a mobile payment inside a delegate-based RecyclerView
 * adapter and passes user actions to the constructor callbacks. The adapter creates holders and
 * forwards bind, attach and detach calls to them. Each holder keeps the phone and the code expiry
 * time from its latest bind, and a self-reposting Runnable reads them to run a countdown. bind
 * redraws only the sections flagged by the payloads, and detach cancels pending posts so the
 * countdown stops while the view is off screen.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation.holder

import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.TimeUnit

import ru.calvovel.android.checkout.databinding.MobileMegafonLayoutBinding
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.model.MegafonPaymentItem
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.utils.toNonBreakingSpace
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.utils.compareAndSet
import ru.calvovel.android.strings.R

@StabilityInferred(parameters = 0)
class MegafonPaymentAdapter(
    private val openKeyboardCallback: () -> Unit,
    private val hideKeyboardCallback: () -> Unit,
    private val resendCodeCallback: () -> Unit,
    private val changePhoneNumberCallback: () -> Unit,
    private val onCodeSubmitedCallback: () -> Unit,
    private val onCodeChangedCallback: (code: String) -> Unit,
) : DelegateAdapter<MegafonPaymentItem, MegafonPaymentAdapter.MegafonPaymentHolder>(MegafonPaymentItem::class.java) {

    /**
     * Attach restarts the countdown because detach cancels any pending posts of it.
     */
    override fun onViewAttachedToWindow(viewHolder: MegafonPaymentAdapter.MegafonPaymentHolder) {
        viewHolder.onAttach()
    }

    override fun onViewDetachedFromWindow(viewHolder: MegafonPaymentAdapter.MegafonPaymentHolder) {
        viewHolder.onDetach()
    }

    /**
     * The layout is inflated without attaching to the parent, since RecyclerView adds the item
     * view itself; the submit callback is handed to the holder as its code-entered callback.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = MobileMegafonLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MegafonPaymentHolder(
            binding = binding,
            openKeyboardCallback = openKeyboardCallback,
            hideKeyboardCallback = hideKeyboardCallback,
            resendCodeCallback = resendCodeCallback,
            changePhoneNumberCallback = changePhoneNumberCallback,
            onCodeEnteredCallback = onCodeSubmitedCallback,
            onCodeChangedCallback = onCodeChangedCallback,
        )
    }

    override fun bindViewHolder(model: MegafonPaymentItem, viewHolder: MegafonPaymentHolder, payloads: List<DelegateAdapterItem.Payloadable>) {
        viewHolder.bind(model, payloads)
    }

    class MegafonPaymentHolder(
        private val binding: MobileMegafonLayoutBinding,
        private val openKeyboardCallback: () -> Unit,
        private val hideKeyboardCallback: () -> Unit,
        private val resendCodeCallback: () -> Unit,
        private val changePhoneNumberCallback: () -> Unit,
        private val onCodeEnteredCallback: () -> Unit,
        private val onCodeChangedCallback: (code: String) -> Unit,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set on every bind; the timer reads it only after a bind has also set a positive expiry
         * time, so it is initialised by then.
         */
        private lateinit var phone: String
        /**
         * Stays 0 until the first bind, and onAttach uses that to skip starting the countdown.
         */
        private var endCodeValidTimeMs = 0L

        init {
            // Registered once per holder in init, so reused holders never stack watchers; it also
            // fires on programmatic text changes, and each change clears the error, shows the
            // timer and reports the code.
            binding.megafonCodeLayout.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit

                override fun afterTextChanged(editable: Editable?) {
                    editable?.toString()
                        ?.let { code ->
                            binding.megafonCodeLayout.showDefaultState()
                            binding.megafonCodeError.isVisible = false
                            binding.timerMegafon.isVisible = true
                            onCodeChangedCallback(code)
                        }
                }
            })
            binding.resendCodeMegafon.setOnClickListener { resendCodeCallback() }
            // Any editor action, whatever its id, submits the code and is consumed.
            binding.megafonCodeLayout.setOnEditorActionListener { _, _, _ ->
                onCodeEnteredCallback()
                true
            }
            binding.editPhoneMegafon.setOnClickListener { changePhoneNumberCallback() }
        }

        fun bind(item: MegafonPaymentItem, payloads: List<DelegateAdapterItem.Payloadable>) {
            // When no MegafonPaymentItem.Payload is present, as on a full bind, every section is
            // refreshed through Payload.all(). When several are present, their flags are merged.
            val payload = payloads.filterIsInstance<MegafonPaymentItem.Payload>()
                .reduceOrNull { a, b -> MegafonPaymentItem.Payload(a.phone || b.phone, a.endTime || b.endTime, a.error || b.error, a.code || b.code) }
                ?: MegafonPaymentItem.Payload.all()
            // Stored regardless of payload flags so that the timer and onAttach always use the
            // values from the latest bind.
            phone = item.phone
            endCodeValidTimeMs = item.endCodeValidTimeMs
            with(binding) {
                if (payload.code) {
                    // A null code leaves the field's current text in place.
                    item.code?.let { megafonCodeLayout.compareAndSet(it) }
                }
                if (payload.endTime) {
                    // If the expiry time has already passed, the resend state is shown at once.
                    // Otherwise any queued tick is removed before posting, so repeated binds never
                    // run two self-reposting chains side by side.
                    if (System.currentTimeMillis() > item.endCodeValidTimeMs) {
                        showResendState(item.phone)
                    } else {
                        root.removeCallbacks(megafonTimer)
                        root.post(megafonTimer)
                    }
                }

                // A phone change also redraws this section, because the info text embeds the phone
                // number.
                if (payload.error || payload.phone) {
                    when (item.error) {
                        MegafonPaymentItem.CodeError.CodeInvalid -> {
                            // The typed text in the field is checked here, not item.code.
                            val code = megafonCodeLayout.text?.toString().orEmpty()
                            megafonCodeLayout.isVisible = true
                            megafonCodeError.isVisible = true
                            editPhoneMegafon.isVisible = true
                            showErrorMessage(R.string.incorrect_code_megafon)
                            megafonTitle.setText(R.string.input_code_megafon)
                            infoMegafon.text = Html.fromHtml(
                                root.context.getString(R.string.sms_sent_megafon, item.phone.toNonBreakingSpace)
                            )
                            // This may replace the message set above: "" shows the empty-code
                            // text, "12" shows the incorrect-code text again, and "1234" keeps the
                            // incorrect-code text from the earlier call.
                            if (code.isEmpty()) {
                                showErrorMessage(R.string.empty_code_megafon)
                            } else if (code.length < 4) {
                                showErrorMessage(R.string.incorrect_code_megafon)
                            }
                            resendCodeMegafon.isVisible = false
                        }

                        MegafonPaymentItem.CodeError.TimeExpired -> showResendState(item.phone)
                        // With no error, the field is focused and the keyboard is opened so that
                        // entry can start immediately.
                        null -> {
                            megafonCodeError.isVisible = false
                            megafonCodeLayout.isVisible = true
                            megafonCodeLayout.requestFocus()
                            openKeyboardCallback()
                            megafonTitle.setText(R.string.input_code_megafon)
                            infoMegafon.text = Html.fromHtml(
                                root.context.getString(R.string.sms_sent_megafon, item.phone.toNonBreakingSpace)
                            )
                        }
                    }
                }
            }
        }

        /**
         * Switches the field to its error look and shows the given string resource below it.
         */
        private fun showErrorMessage(messageId: Int) {
            binding.megafonCodeLayout.showErrorState()
            binding.megafonCodeError.isVisible = true
            binding.megafonCodeError.setText(messageId)
        }

        // Updates the countdown every second until the code expires, then switches to the resend state.
        private val megafonTimer = object : Runnable {
            override fun run() {
                val timerMilliseconds = endCodeValidTimeMs - System.currentTimeMillis()
                if (timerMilliseconds > 0) {
                    // The next tick is queued before the views update. For example, 95000 ms left
                    // gives 95 seconds, which is formatted as 01:35.
                    binding.root.postDelayed(this, TimeUnit.SECONDS.toMillis(1))
                    with(binding) {
                        megafonCodeLayout.isVisible = true
                        timerMegafon.isVisible = true
                        editPhoneMegafon.isVisible = true
                        resendCodeMegafon.isVisible = false
                        timerMegafon.text = root.context.getString(
                            R.string.sms_timer_megafon,
                            DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(timerMilliseconds))
                        )
                    }
                } else {
                    // phone is the holder field, which bind has set before any tick can run.
                    showResendState(phone)
                }
            }

        }

        private fun showResendState(phone: String) {
            with(binding) {
                // The text is cleared first because the watcher then shows the timer and reports
                // an empty code; the lines after this one hide the timer again.
                megafonCodeLayout.text = null
                megafonCodeLayout.isVisible = false
                timerMegafon.isVisible = false
                megafonCodeError.isVisible = false
                megafonTitle.setText(R.string.time_expired_megafon)
                infoMegafon.text = Html.fromHtml(
                    root.context.getString(R.string.sms_resend_megafon, phone.toNonBreakingSpace)
                )
                editPhoneMegafon.isVisible = true
                resendCodeMegafon.isVisible = true
                // Drops any queued tick so that a pending run cannot bring back the countdown
                // views after the card has switched to resend.
                root.removeCallbacks(megafonTimer)
                hideKeyboardCallback()
            }
        }

        /**
         * Resumes the countdown only after a bind has supplied an expiry time; if that time has
         * passed, the first tick shows the resend state.
         */
        fun onAttach() {
            if (endCodeValidTimeMs > 0) {
                binding.root.removeCallbacks(megafonTimer)
                binding.root.post(megafonTimer)
            }
        }

        /**
         * Each tick reposts itself on the root view, so without this removal the countdown would
         * keep running while the view is detached.
         */
        fun onDetach() {
            binding.root.removeCallbacks(megafonTimer)
        }
    }
}
