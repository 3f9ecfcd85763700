/*
 * Shows the payment-method choice for a subscription and forwards the user's pick to
 * ActivateSubscriptionPresener, which is resolved from the hosting activity's Koin scope.
 * newInstance writes the arguments, usually through Builder, and _init validates them, renders the
 * prices and sets the visibility of the card, balance, policy and Google Play views. The Google
 * Play button is hidden unless the price equals classIdToPrice for the class. When the prices
 * match, the dialog registers as an LTPurchaseManager init delegate, whose callbacks toggle the
 * button. onDestroyView clears the binding and unregisters the delegate.
 */
package ru.calvovel.android.subscription.fragments.dialog_activate

import android.os.Bundle
import android.text.Html
import android.view.View
import com.google.android.material.snackbar.Snackbar
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import ru.calvovel.android.billing.GooglePurchaseManager
import ru.calvovel.android.billing.LTPurchaseManager
import ru.calvovel.android.commons.di.KoinRuntimeModulesLoader
import ru.calvovel.android.databinding.DialogSubscriptionActivateBinding
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.classIdToPrice
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionPolicyHolder
import ru.calvovel.android.ui.dialogs.BaseDialogFragment
import ru.calvovel.android.utils.BookPriceTextBuilder
import ru.calvovel.android.utils.Utils

class SubscriptionActivateDialog : BaseDialogFragment(), GooglePurchaseManager.InitDelegate {
    private var binding: DialogSubscriptionActivateBinding? = null

    // Resolved from the Koin scope bound to the hosting activity
    private val presenter: ActivateSubscriptionPresener by lazy(LazyThreadSafetyMode.NONE) {
        val activity = requireActivity()
        (activity as KoinRuntimeModulesLoader).checkLoadedModules()
        val scopeId = activity.toString()
        val qualifier = named(scopeId)
        activity.getKoin().getOrCreateScope(scopeId, qualifier).get<ActivateSubscriptionPresener>(qualifier)
    }

    override fun _getLayoutResId(): Int = ru.calvovel.android.R.layout.dialog_subscription_activate

    override fun _init(savedInstanceState: Bundle?) {
        val view = this.view ?: error("view must not be null")
        binding = DialogSubscriptionActivateBinding.bind(view)
        binding!!.apply {
            val subsView = subscriptionPaymentCard
            var price = 0
            var basePrice = 0
            var subscriptionClassId: Int
            val arguments = arguments ?: error("argument is null")
            with(arguments) {
                // Price and class id are required. A value of 0, which Bundle returns for a
                // missing key, throws IllegalArgumentException, so a Builder used without setPrice
                // and setSubscriptionClassId fails only when the dialog initializes. The base
                // price may stay 0.
                price = getInt(priceKey)
                if (price <= 0) throw IllegalArgumentException("belverex price not passed")
                subscriptionClassId = getInt(subscriptionClassIdKey)
                if (subscriptionClassId <= 0) throw IllegalArgumentException("subscriptionClassId not passed")
                basePrice = getInt(basePriceKey)
            }
            val onlyGp = requireArguments().getBoolean(showOnlyGooglePlay)
            BookPriceTextBuilder()
                .setPrice(price)
                .build(requireContext())
                .run { tvSubscptionPrice.text = Html.fromHtml(view.context.getString(R.string.subcription_payment_new, this)) }

            // The base price appears only when it is higher than the price. With price 299 and
            // base 399 both are shown; a base of 0, or one equal to the price, hides the layout.
            if (price < basePrice) {
                subscptionBasePriceLayout.visibility = View.VISIBLE
                BookPriceTextBuilder()
                    .setPrice(basePrice)
                    .build(requireContext())
                    .also { tvSubscptionBasePrice.text = it }
            } else {
                subscptionBasePriceLayout.visibility = View.GONE
            }
            subsView.apply {
                setOnClickListener(PaymentCardClickListener(price, subscriptionClassId))
                // Only-Google-Play mode hides the card option, although its listener is still
                // attached.
                visibility = if (onlyGp) View.GONE else View.VISIBLE
            }

            with(subscriptionPaymentGooglePlay) {
                setOnClickListener(GooglePlayClickListener())
            }

            // The balance option, the policy text and the checkbox are shown together, and only
            // when requested and not in only-Google-Play mode. The balance listener is attached
            // either way.
            if (arguments.getBoolean(showFromAccountOptionKey) && !onlyGp) {
                subscriptionPaymentLitresAccount.visibility = View.VISIBLE
                subscriptionPolicyText.visibility = View.VISIBLE
                subscriptionPolicyCheckBox.visibility = View.VISIBLE
            } else {
                subscriptionPaymentLitresAccount.visibility = View.GONE
                subscriptionPolicyText.visibility = View.GONE
                subscriptionPolicyCheckBox.visibility = View.GONE
            }
            subscriptionPaymentLitresAccount.setOnClickListener(LitresAccountClickListener())

            // Tapping the policy link opens the offer URL from Utils in another app.
            SubscriptionPolicyHolder.bindPolicyText(subscriptionPolicyText) {
                Utils.openUrlInOtherApp(binding!!.subscriptionPolicyText.context, Utils.getOfertaUrl())
            }

            // Google Play is offered only when the price equals the class's price from
            // classIdToPrice. A differing price hides the button for the life of the view, while
            // an equal price leaves its visibility to the LTPurchaseManager callbacks.
            if (price != classIdToPrice(subscriptionClassId)) {
                subscriptionPaymentGooglePlay.visibility = View.GONE
            } else {
                LTPurchaseManager.getInstance().addInitDelegate(this@SubscriptionActivateDialog)
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
        // Unregistering stops the availability callbacks, which all dereference the binding.
        LTPurchaseManager.getInstance().removeInitDelegate(this)
    }

    /**
     * Our handler when service will be available.
     */
    override fun onAvailable() {
        binding!!.subscriptionPaymentGooglePlay.visibility = View.VISIBLE
    }

    /**
     * Our handler when service will be disconnected.
     */
    override fun onUnavailable() {
        // When Google Play is the only method there is nothing else to offer, so a message is
        // shown and the dialog closes; otherwise only the button is hidden.
        if (requireArguments().getBoolean(showOnlyGooglePlay)) {
            Utils.showSnackbarMessage(R.string.payment_is_not_available)
            dismiss()
        } else {
            binding!!.subscriptionPaymentGooglePlay.visibility = View.GONE
        }
    }

    /**
     * Our handler when service will be on progress.
     */
    override fun onProgress() {
        // Hidden while the purchase service is in progress; onAvailable shows it again.
        binding!!.subscriptionPaymentGooglePlay.visibility = View.GONE
    }

    private inner class PaymentCardClickListener(private val price: Int, private val subscriptionClassId: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            // Uses the price and class id captured when _init bound the view, not values read
            // again from the arguments.
            presenter.onPayByCardClick(price, subscriptionClassId)
            dismiss()
        }
    }

    private inner class LitresAccountClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Paying from the balance requires the offer checkbox to be checked. Otherwise a short
            // snackbar is anchored to the policy text and the dialog stays open.
            if (!binding!!.subscriptionPolicyCheckBox.isChecked) {
                showSnackbarMessage(binding!!.subscriptionPolicyText, R.string.abonements_error_accept_oferta, Snackbar.LENGTH_SHORT)
                return
            }
            presenter.onPayByAccountClick()
            dismiss()
        }
    }

    private inner class GooglePlayClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            presenter.onPayByGooglePlayClick()
            dismiss()
        }
    }

    /**
     * All fields start at 0 or false. build passes them to newInstance unchecked, so validation
     * happens only in _init.
     */
    class Builder {
        var showFromAccountOption = false
        var isOnlyGp: Boolean = false
        var basePrice = 0
        var price = 0
        var subscriptionClassId = 0

        fun setShowFromAccountOption(showFromAccountOption: Boolean): SubscriptionActivateDialog.Builder {
            this.showFromAccountOption = showFromAccountOption
            return this
        }

        fun setOnlyGooglePlay(onlyGp: Boolean): SubscriptionActivateDialog.Builder {
            this.isOnlyGp = onlyGp
            return this
        }

        fun setBasePrice(basePrice: Int): SubscriptionActivateDialog.Builder {
            this.basePrice = basePrice
            return this
        }

        fun setPrice(price: Int): SubscriptionActivateDialog.Builder {
            this.price = price
            return this
        }

        fun setSubscriptionClassId(subscriptionClassId: Int): SubscriptionActivateDialog.Builder {
            this.subscriptionClassId = subscriptionClassId
            return this
        }

        fun build(): SubscriptionActivateDialog {
            return newInstance(showFromAccountOption, price, basePrice, subscriptionClassId, isOnlyGp)
        }
    }

    companion object {

        const val showFromAccountOptionKey = "showFromAccountOption"
        const val priceKey = "priceKey"
        const val basePriceKey = "basePriceKey"
        const val subscriptionClassIdKey = "subscriptionClassIdKey"
        const val showOnlyGooglePlay = "showOnlyGooglePlay"

        /**
         * Each option is stored under its companion key, and these keys are exactly what _init and
         * the callbacks read back.
         */
        fun newInstance(showFromAccountOption: Boolean, price: Int, basePrice: Int,
                        subscriptionClassId: Int, onlyGooglePlayMethod: Boolean): SubscriptionActivateDialog {
            val args = Bundle()
            args.putBoolean(showFromAccountOptionKey, showFromAccountOption)
            args.putInt(basePriceKey, basePrice)
            args.putInt(priceKey, price)
            args.putInt(subscriptionClassIdKey, subscriptionClassId)
            args.putBoolean(showOnlyGooglePlay, onlyGooglePlayMethod)
            val fragment = SubscriptionActivateDialog()
            fragment.arguments = args
            return fragment
        }
    }

}
