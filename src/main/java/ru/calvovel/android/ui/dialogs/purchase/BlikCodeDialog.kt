/*
 * Collects a six-digit BLIK code for a book purchase or a balance top-up, then reports what
 * happens through a Delegate taken from LTPurchaseManager. _init wires the views and keeps the
 * action button disabled until at least six characters are typed. onStart offers a clipboard value
 * to paste when it is exactly six digits. computeAmount supplies the price for the button and both
 * header variants. Closing the dialog without paymentCompleted set reports a cancellation to the
 * delegate.
 */
package ru.calvovel.android.ui.dialogs.purchase

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import java.text.NumberFormat
import java.util.regex.Matcher
import java.util.regex.Pattern
import ru.calvovel.android.R
import ru.calvovel.android.billing.LTPurchaseManager
import ru.calvovel.android.commons.baseui.dialogs.DialogResultManager
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.network.manager.LTRemoteConfigManager
import ru.calvovel.android.ui.dialogs.BaseDialogFragment
import ru.calvovel.android.utils.BookPriceTextBuilder

class BlikCodeDialog : BasePurchaseDialog(),
    DialogResultManager {
    /**
     * Taken from LTPurchaseManager in _init, so any value set before _init runs is replaced.
     */
    var delegate: Delegate? = null
    private lateinit var etCode: EditText
    private lateinit var btnAction: MaterialButton
    private lateinit var cbSavePaymentInfo: CheckBox
    private lateinit var tvClipBoardHint: TextView
    /**
     * Read only in onDialogClose, where false makes the close count as a cancelled payment.
     */
    var paymentCompleted = false
    /**
     * Set true in onStart when the clipboard holds exactly six digits.
     */
    private var clipboardCodeFound = false

    override fun _getLayoutResId() = R.layout.dialog_blik_code

    override fun _init(savedInstanceState: Bundle?) {
        delegate = LTPurchaseManager.getInstance().blikCodeDelegate

        val args = arguments ?: throw IllegalArgumentException("missing arguments")

        etCode = requireView().findViewById(R.id.et_blik_code)
        btnAction = requireView().findViewById(R.id.btn_blik_action)
        cbSavePaymentInfo = requireView().findViewById(R.id.cb_blik_save_payment_info)
        tvClipBoardHint = requireView().findViewById(R.id.tv_blik_clipboard_hint)

        // A remote-config flag decides whether the save-payment checkbox is shown at all.
        val rebillVisibility =
            if (LTRemoteConfigManager.getInstance().getBoolean("android_blik_rebill_enabled"))
                View.VISIBLE
            else
                View.GONE
        cbSavePaymentInfo.visibility = rebillVisibility

        val tvMinSum = requireView().findViewById<TextView>(R.id.tv_min_sum_message)
        // Uses the unrounded amount so the notice appears even though the button shows the clamped
        // minimum of 1; with finalPrice 5, balance 3 and bonus 1.5 the raw amount is 0.5.
        if (computeAmount(false) < 1f) {
            val currencyFormatter: NumberFormat = NumberFormat.getCurrencyInstance().apply {
                currency = LTCurrencyManager.getInstance().currency
            }
            tvMinSum.text = "%s\u00A0%s".format(
                getString(R.string.min_sum_message),
                currencyFormatter.format(1f)
            )
            tvMinSum.visibility = View.VISIBLE
        }

        // Starts disabled, because the text watcher below enables it only once the field holds six
        // or more characters.
        btnAction.isEnabled = false
        val amount = computeAmount()
        // A null purchase item means a top-up, so the button label uses the top-up text instead of
        // the buy text.
        val startText = if (mPurchaseItem == null) {
            getString(R.string.dialog_blik_code_top_up)
        } else {
            getString(R.string.action_buy)
        }

        btnAction.text = BookPriceTextBuilder()
            .setStartText(startText)
            .setPrice(amount)
            .build(requireContext())
        btnAction.setOnClickListener(BlikActionClickListener(this))
        etCode.setOnClickListener(BlikCodeFieldClickListener(this))

        etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any edit hides the clipboard hint. The keyboard action listener is attached only
            // while the code is long enough, so the IME action cannot submit a short code.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tvClipBoardHint.visibility = View.INVISIBLE
                if (s != null && s.length >= 6) {
                    btnAction.isEnabled = true
                    etCode.setOnEditorActionListener(BlikEditorActionListener(this@BlikCodeDialog))
                } else {
                    btnAction.isEnabled = false
                    etCode.setOnEditorActionListener(null)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * For a purchase the charge is finalPrice minus main and bonus balance. When round is true,
     * anything below 1 becomes 1: 5 - 3 - 1.5 = 0.5 gives 1, or 0.5 with round false. For a top-up
     * it returns mSum unchanged.
     */
    private fun computeAmount(round: Boolean = true): Float {
        return if (mPurchaseItem != null && mIsPurchase) {
            val amount = mPurchaseItem!!.finalPrice - mBalance - mBonusBalance
            if (amount < 1 && round) {
                1f
            } else {
                amount
            }
        } else {
            mSum
        }
    }

    override fun onDialogClose() {
        super.onDialogClose()
        // A close that comes after a completed payment must not also report a cancellation.
        if (!paymentCompleted) {
            delegate?.didCancelPayment()
        }
    }

    /**
     * Reads the clipboard on each start, so a code copied while the dialog was in the background
     * is picked up when it returns.
     */
    override fun onStart() {
        super.onStart()
        val cbManager =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val data = cbManager.primaryClip
        val item = if (data != null && data.itemCount > 0) data.getItemAt(0) else null
        val code = item?.text
        if (code == null || code.isEmpty()) {
            tvClipBoardHint.visibility = View.INVISIBLE
        } else {
            val pattern: Pattern = Pattern.compile("(\\d{6})")
            val matcher: Matcher = pattern.matcher(code)
            // matches() needs the whole clip to be the six digits, so "123456" is offered but
            // "code 123456" or "1234567" is not.
            if (matcher.matches()) {
                clipboardCodeFound = true
                tvClipBoardHint.visibility = View.VISIBLE
                tvClipBoardHint.text = "%s %s".format(
                    requireContext().getString(R.string.blik_hint_insert_text),
                    code
                )
                tvClipBoardHint.setOnClickListener(
                    BlikClipboardHintClickListener(
                        this,
                        code
                    )
                )
            } else {
                tvClipBoardHint.visibility = View.INVISIBLE
            }
        }
    }

    override fun setupBookHeaderPurchase(activity: Activity?) {
        super.setupBookHeaderPurchase(activity)
        val labelView: TextView = requireView().findViewById(R.id.payment_label)
        labelView.text = BookPriceTextBuilder()
            .setPrice(computeAmount())
            .build(requireContext())
    }

    override fun setupHeaderTopUp() {
        val labelView = requireView().findViewById<TextView>(R.id.tv_payment_sum)
        val amount = computeAmount()
        // A zero or negative top-up sum leaves the label's existing text unchanged.
        if (amount > 0) {
            labelView.text = BookPriceTextBuilder()
                .setPrice(amount)
                .build(requireContext())
        }
    }

    interface Delegate {
        /**
         * called when user submits the entered code
         *
         * @param code - entered blik code
         * @param needSave - true if user need save payment info
         */
        fun enterCode(code: String, needSave: Boolean)

        fun didCancelPayment()
    }

    class Builder : BasePurchaseDialog.MainBuilder<Builder>() {
        var sum = 0f
            private set

        fun setSum(sum: Float): Builder {
            this.sum = sum
            return this
        }

        override fun build(): BaseDialogFragment {
            val args = createArguments(mBalance, mBonusBalance, mPurchaseItem)
            // The top-up sum is stored under this key next to the balances and purchase item from
            // createArguments.
            args.putFloat("EXTRA_KEY_TOP_UP_SUM", sum)
            val blikCodeDialog = BlikCodeDialog()
            blikCodeDialog.arguments = args
            return blikCodeDialog
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder {
            return Builder()
        }
    }

    override fun getScreenName() = "BLIK CODE DIALOG"
}
