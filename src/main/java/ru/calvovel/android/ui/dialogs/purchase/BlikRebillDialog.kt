/*
 * Lets the user pick one of several saved BLIK payment entries, or choose another way to pay, and
 * reports the choice through a Delegate taken from LTPurchaseManager. The Builder turns CardRebill
 * values into parcelable RebillElement items and stores them in the fragment arguments. _init
 * reads them back and adds one button per element, followed by a final button for another option.
 * Amount calculation, the minimum-sum notice and the cancellation rule on close match the BLIK
 * code dialog.
 */
package ru.calvovel.android.ui.dialogs.purchase

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import java.text.NumberFormat
import java.util.ArrayList
import ru.calvovel.android.R
import ru.calvovel.android.billing.LTPurchaseManager
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.network.request.rebils.CardRebill
import ru.calvovel.android.network.request.rebils.Rebill
import ru.calvovel.android.ui.dialogs.BaseDialogFragment
import ru.calvovel.android.utils.BookPriceTextBuilder

class BlikRebillDialog : BasePurchaseDialog() {
    var delegate: Delegate? = null
    private lateinit var container: ViewGroup
    /**
     * When still false at close, onDialogClose reports a cancelled payment.
     */
    var paymentCompleted = false

    override fun _getLayoutResId() = R.layout.dialog_blik_rebill

    override fun _init(savedInstanceState: Bundle?) {
        delegate = LTPurchaseManager.getInstance().blikRebillDelegate

        val args = requireArguments()
        // The Builder always stores a list, possibly empty, so this throws only when the dialog
        // was created without the Builder.
        val rebills = args.getParcelableArrayList<RebillElement>(EXTRA_REBILLS)
                ?: throw IllegalArgumentException("missing arguments")

        container = requireView().findViewById(R.id.ll_blik_rebill_container)
        val inflater = LayoutInflater.from(context)

        val tvMinSum = requireView().findViewById<TextView>(R.id.tv_min_sum_message)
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

        // Buttons are added in list order, each labelled with the element's userServiceId and
        // bound to that element, so the pressed button identifies the chosen entry.
        for (rebill in rebills) {
            val view = inflater.inflate(R.layout.dialog_blik_choose_btn, container, false)
            (view as Button).apply {
                text = rebill.userServiceId
                setOnClickListener(BlikRebillClickListener(this@BlikRebillDialog, rebill))
            }
            container.addView(view)
        }
        // Added after the loop, so the another-variant button is always last and present even for
        // an empty list.
        val view = inflater.inflate(R.layout.dialog_blik_another_variant_btn, container, false)
        (view as Button).apply {
            text = getString(R.string.dialog_blik_another_variant)
            setOnClickListener(BlikAnotherVariantClickListener(this@BlikRebillDialog))
        }
        container.addView(view)
    }

    /**
     * Same rule as the code dialog. For a purchase, finalPrice minus both balances, clamped to 1
     * when round is true (for example 0.5 becomes 1). For a top-up, mSum.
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
        if (!paymentCompleted) {
            delegate?.didCancelPayment()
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
        if (amount > 0) {
            labelView.text = BookPriceTextBuilder()
                    .setPrice(amount)
                    .build(requireContext())
        }
    }

    interface Delegate {
        fun didSelectRebill(rebill: CardRebill)
        fun didSelectAnotherVariant()
        fun didCancelPayment()
    }

    /**
     * Carries only the id and userServiceId of a CardRebill across the fragment arguments.
     */
    class RebillElement(val id: String, val userServiceId: String) : Parcelable {
        /**
         * Reads fields in the order writeToParcel writes them, id then userServiceId. A null
         * string becomes an empty string.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString() ?: "",
                parcel.readString() ?: ""
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(userServiceId)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<RebillElement> {
            override fun createFromParcel(parcel: Parcel): RebillElement = RebillElement(parcel)

            override fun newArray(size: Int): Array<RebillElement?> = arrayOfNulls(size)
        }
    }

    class Builder : MainBuilder<Builder>() {
        var sum = 0f
            private set
        private var rebills: ArrayList<RebillElement>? = null

        fun setSum(sum: Float): Builder {
            this.sum = sum
            return this
        }

        fun setRebills(rebills: List<Rebill>): Builder {
            // Each Rebill is cast to CardRebill, so a list with any other Rebill subtype throws
            // ClassCastException here.
            val mappedRebills = rebills.map { rebill -> rebill as CardRebill }
                    .map { rebill -> RebillElement(rebill.id, rebill.userServiceId) }
            this.rebills = ArrayList(mappedRebills)
            return this
        }

        override fun build(): BaseDialogFragment {
            val args = createArguments(mBalance, mBonusBalance, mPurchaseItem)
            args.putFloat("EXTRA_KEY_TOP_UP_SUM", sum)
            // A Builder used without setRebills still stores an empty list, so the dialog shows
            // only the another-variant button.
            args.putParcelableArrayList(EXTRA_REBILLS, rebills ?: ArrayList<RebillElement>())
            val blikRebillDialog = BlikRebillDialog()
            blikRebillDialog.arguments = args
            return blikRebillDialog
        }
    }

    companion object {
        private const val EXTRA_REBILLS = "EXTRA_REBILLS"

        @JvmStatic
        fun newBuilder(): Builder {
            return Builder()
        }
    }

    override fun getScreenName() = "BLIK PAYMENT REBILL DIALOG"
}
