/*
 * Shows a promo purchase dialog with a payment-card button, a Google Play button, a close icon and
 * a policy text that opens the offer URL in another app. Services come lazily from Koin, and the
 * navigator comes from a scope tied to the host activity. A boolean argument, set through
 * newInstance or Builder, hides the card button and registers the dialog with the purchase
 * manager. In that mode, an unavailable callback shows a toast and dismisses the dialog.
 */
package ru.calvovel.android.subscription.fragments.dialog_buy_promo

import android.os.Bundle
import android.view.View
import android.widget.Toast
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import ru.calvovel.android.subscription.fragments.dialog_buy_promo.listeners.CloseClickListener
import ru.calvovel.android.subscription.fragments.dialog_buy_promo.listeners.GooglePlayClickListener
import ru.calvovel.android.subscription.fragments.dialog_buy_promo.listeners.PaymentCardClickListener
import ru.calvovel.android.billing.GooglePurchaseManager
import ru.calvovel.android.billing.LTPurchaseManager
import ru.calvovel.android.commons.di.KoinRuntimeModulesLoader
import ru.calvovel.android.databinding.DialogBelverexPromoPurchaseBinding
import ru.calvovel.android.subscription.GooglePlaySubscriptionMiddleware
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionPolicyHolder
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.subscription.navigator.SubscriptionNavigator
import ru.calvovel.android.ui.dialogs.BaseDialogFragment
import ru.calvovel.android.utils.Utils

class BelverexPromoPurchaseDialog : BaseDialogFragment(), GooglePurchaseManager.InitDelegate {
    /**
     * Each service is resolved on first read without synchronization, so the first read should
     * happen on a single thread.
     */
    val googlePlaySubscriptionMiddleware: Lazy<GooglePlaySubscriptionMiddleware> = lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get()
    }

    // The navigator lives in a scope bound to the host activity
    val subscriptionNavigator: Lazy<SubscriptionNavigator> = lazy(LazyThreadSafetyMode.NONE) {
        val activity = requireActivity()
        (activity as KoinRuntimeModulesLoader).checkLoadedModules()
        // The scope id and the qualifier are both the activity's toString, so dialogs shown in the
        // same activity instance reuse one scope, and getOrCreateScope only creates it on the
        // first request.
        val scopeId = activity.toString()
        val qualifier = named(scopeId)
        activity.getKoin().getOrCreateScope(scopeId, qualifier).get<SubscriptionNavigator>(qualifier, null)
    }

    val userCardsService: Lazy<UserCardsService> = lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get()
    }

    val subscriptionAnalytics: Lazy<SubscriptionAnalytics> = lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get()
    }

    private var binding: DialogBelverexPromoPurchaseBinding? = null

    override fun _getLayoutResId() = ru.calvovel.android.R.layout.dialog_belverex_promo_purchase

    override fun _init(savedInstanceState: Bundle?) {
        // With no view, the method returns before binding, so no listeners or visibility are set.
        val view = view ?: return
        binding = DialogBelverexPromoPurchaseBinding.bind(view)

        // requireArguments throws if the dialog was built without newInstance or Builder, and a
        // missing key reads as false.
        val isOnlyGooglePlay = requireArguments().getBoolean(SHOW_ONLY_GOOGLE_PLAY)

        SubscriptionPolicyHolder.bindPolicyText(binding!!.tvPromoBelverexPolicyText) {
            Utils.openUrlInOtherApp(view.context, Utils.getOfertaUrl())
        }
        binding!!.ivPromoBelverexClose.setOnClickListener(CloseClickListener(this))

        binding!!.btnPromoBelverexPaymentCard.visibility = if (isOnlyGooglePlay) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding!!.btnPromoBelverexPaymentCard.setOnClickListener(PaymentCardClickListener(this, true))
        binding!!.btnPromoBelverexPaymentGooglePlay.setOnClickListener(GooglePlayClickListener(this, true))

        // Only the Google Play-only mode listens for purchase manager availability, because only
        // then is there no card fallback.
        if (isOnlyGooglePlay) {
            LTPurchaseManager.getInstance().addInitDelegate(this)
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The delegate is removed whether or not it was added.
        LTPurchaseManager.getInstance().removeInitDelegate(this)
    }

    override fun onUnavailable() {
        // For example, true here shows the toast and dismisses, while false ignores the callback
        // and leaves both payment buttons in place.
        if (requireArguments().getBoolean(SHOW_ONLY_GOOGLE_PLAY)) {
            Toast.makeText(context, R.string.payment_is_not_available, Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }

    override fun onAvailable() {
    }

    override fun onProgress() {
    }

    companion object {
        private const val SHOW_ONLY_GOOGLE_PLAY = "showOnlyGooglePlay"

        fun newInstance(onlyGooglePlayMethod: Boolean): BelverexPromoPurchaseDialog {
            val arguments = Bundle()
            arguments.putBoolean(SHOW_ONLY_GOOGLE_PLAY, onlyGooglePlayMethod)

            return BelverexPromoPurchaseDialog().apply {
                setArguments(arguments)
            }
        }
    }

    /**
     * isOnlyGp starts false, so build() without setOnlyGooglePlay gives a dialog with the card
     * button visible.
     */
    class Builder {
        var isOnlyGp = false

        fun setOnlyGooglePlay(isOnlyGp: Boolean): Builder {
            this.isOnlyGp = isOnlyGp
            return this
        }

        fun build(): BelverexPromoPurchaseDialog {
            return newInstance(isOnlyGp)
        }
    }
}
