/*
 * Dialog fragment that collects card number, holder, expiry month and year, CVV and email, and
 * forwards them to the presenter when purchase is clicked. newInstance stores price, subscription
 * class id and promo flag as arguments, and _init reads them back and requires positive ids. The
 * binding is created in _init and cleared in onDestroyView, right after the presenter drops its
 * reference to the dialog. The presenter is attached in onViewCreated and calls back through the
 * NewCardSubscriptionView methods.
 */
package ru.calvovel.android.subscription.fragments.dialog_new_card

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.redmadrobot.inputmask.MaskedTextChangedListener
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import ru.calvovel.android.databinding.DialogSubscriptionAddCardBinding
import ru.calvovel.android.subscription.R
import ru.calvovel.android.commons.di.KoinRuntimeModulesLoader
import ru.calvovel.android.ui.dialogs.BaseDialogFragment
import ru.calvovel.android.ui.dialogs.purchase.HintAdapter

class SubscriptionNewCardDialog : BaseDialogFragment(), NewCardSubscriptionView {

    /**
     * Non-null only between _init and onDestroyView; every !! below relies on being inside that
     * window.
     */
    private var binding: DialogSubscriptionAddCardBinding? = null

    // The presenter lives in the activity-bound Koin scope
    private val presenter: NewCardSubscriptionPresenter by lazy(LazyThreadSafetyMode.NONE) {
        val activity = requireActivity()
        (activity as KoinRuntimeModulesLoader).checkLoadedModules()
        // Scope id and qualifier both come from activity.toString(), so dialogs in the same
        // activity instance resolve the presenter from the same scope.
        val scopeId = activity.toString()
        val qualifier = named(scopeId)
        activity.getKoin().getOrCreateScope(scopeId, qualifier).get<NewCardSubscriptionPresenter>(qualifier)
    }

    override fun _getLayoutResId(): Int = ru.calvovel.android.R.layout.dialog_subscription_add_card

    companion object {
        private const val PRICE_KEY = "priceKey"
        private const val SUBSCRIPTION_CLASS_ID_KEY = "subscriptionClassIdKey"
        private const val BELVEREX_IS_PROMO_KEY = "BELVEREX_IS_PROMO_KEY"

        @JvmStatic
        fun newInstance(price: Int, subscriptionClassId: Int, isPromo: Boolean): SubscriptionNewCardDialog =
            SubscriptionNewCardDialog().apply {
                // getInt returns 0 for a missing key, which the require checks in _init treat as
                // not passed.
                arguments = Bundle(3).apply {
                    putInt(PRICE_KEY, price)
                    putInt(SUBSCRIPTION_CLASS_ID_KEY, subscriptionClassId)
                    putBoolean(BELVEREX_IS_PROMO_KEY, isPromo)
                }
            }
    }

    override fun _init(savedInstanceState: Bundle?) {
        // checkNotNull throws IllegalStateException if _init runs before the fragment has a view.
        binding = DialogSubscriptionAddCardBinding.bind(
            checkNotNull(view) { "view must not be null" }
        )

        // In this input mask format each [0] is a required digit and [999] allows up to three
        // optional digits.
        val maskListenerCVV = MaskedTextChangedListener(
            "[0000] [0000] [0000] [0000] [999]",
            false,
            binding!!.cardNumber,
            null,
            null
        )

        val arg = checkNotNull(arguments) {"argument is null"}

        val price = arg.getInt(PRICE_KEY)
        // A missing or non-positive price fails here with IllegalArgumentException; the
        // subscription class id is checked the same way below.
        require(price > 0) {"belverex price not passed"}

        val id = arg.getInt(SUBSCRIPTION_CLASS_ID_KEY)
        require(id > 0) {"subscriptionClassId not passed"}

        val isPromo = arg.getBoolean(BELVEREX_IS_PROMO_KEY)
        binding!!.cardNumber.addTextChangedListener(maskListenerCVV)
        // The same lists fill the spinners and are handed to the click listener, so selected items
        // can be mapped back to indexes.
        val months = binding!!.root.context.resources.getStringArray(R.array.months_list).toList()
        initSpinner(binding!!.cardMonthSpinner, months)
        val years = binding!!.root.context.resources.getStringArray(R.array.years_list).toList()
        initSpinner(binding!!.cardYearSpinner, years)

        binding!!.subscriptionPurchase.setOnClickListener(
            PaymentBindingButtonClick(price, months, years, id, isPromo, this)
        )
        binding!!.cardNumber.requestFocus()
    }

    /**
     * Reads the current field values at click time and passes them to the presenter together with
     * the fixed price, class id and promo flag.
     */
    private class PaymentBindingButtonClick(
        private val price: Int,
        private val months: List<String>,
        private val years: List<String>,
        private val subscriptionClassId: Int,
        private val isPromo: Boolean,
        private val dialog: SubscriptionNewCardDialog
    ) : View.OnClickListener  {

        override fun onClick(v: View?) {
            dialog.presenter.onInitCardClick(
                price,
                subscriptionClassId,
                dialog.binding!!.cardNumber.text.toString(),
                dialog.binding!!.cardCardHolder.text.toString(),
                months.indexOf(dialog.binding!!.cardMonthSpinner.selectedItem),
                years.indexOf(dialog.binding!!.cardYearSpinner.selectedItem),
                dialog.binding!!.cardCVV.text.toString(),
                dialog.binding!!.userEmail.text.toString(),
                isPromo
            )
        }
    }

    fun initSpinner(spinner: Spinner, list: List<String>){
        // HintAdapter supplies the row views; the drop-down uses the platform's standard drop-down
        // row layout.
        val adapter = HintAdapter(spinner.context, android.R.layout.simple_spinner_item, list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only a TextView row is recolored; the listener recolors the row view of every
                // selection, including the initial one.
                if (view is TextView) {
                    view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black))
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Select the hint item shown by the adapter
        spinner.setSelection(adapter.count)
    }

    override fun onDestroyView() {
        // The presenter cancels its jobs and clears its view before the binding is nulled, so
        // pending results do not touch a cleared binding.
        presenter.onDestroy()
        binding = null
        super.onDestroyView()
    }

    /**
     * These three overrides only delegate to BaseDialogFragment to satisfy
     * NewCardSubscriptionView.
     */
    override fun showProgress() {
        super.showProgress()
    }

    override fun hideProgress() {
        super.hideProgress()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is typically the first access of the lazy presenter, which resolves it from the
        // activity's scope.
        presenter.onCreate(this)
    }

    override fun showCardHolderError() {
        // The view check prevents binding!! from running after onDestroyView has cleared the
        // binding.
        if (view != null) {
            showCardValidationError(binding!!.cardCardHolder, R.string.payment_card_error_invalid_holder)
        }
    }

    override fun showCardNumberError() {
        if (view != null) {
            showCardValidationError(binding!!.cardNumber, R.string.payment_card_error_invalid_number)
        }
    }

    override fun showCardCvvError() {
        if (view != null) {
            showCardValidationError(binding!!.cardCVV, R.string.payment_card_error_invalid_cvv)
        }
    }

    override fun showEmailError() {
        if (view != null) {
            showCardValidationError(binding!!.userEmail, R.string.payment_card_error_invalid_email)
        }
    }

    override fun showMonthError() {
        // Month and year errors share one message and pass no field, so no view is focused.
        showCardValidationError(null, R.string.payment_card_error_expiration_not_set)
    }

    override fun showYearError() {
        showCardValidationError(null, R.string.payment_card_error_expiration_not_set)
    }

    override fun showProcessingError() {
        view?.let {
            // A long toast is shown only while the fragment still has a view; the form keeps its
            // values.
            Toast.makeText(it.context, R.string.subscription_payment_error, Toast.LENGTH_LONG)
                .show()
        }
    }

    fun showCardValidationError(errorView: View?, @StringRes stringRes: Int) {
        // Returns before binding!! when the view is gone.
        if (view == null) return

        // One shared error label serves every field, so each call replaces the previous message.
        binding!!.cardError.visibility = View.VISIBLE
        binding!!.cardError.setText(stringRes)
        // Making the field focusable in touch mode lets requestFocus move focus to it on touch
        // devices.
        errorView?.setFocusableInTouchMode(true)
        errorView?.requestFocus()
    }
}
