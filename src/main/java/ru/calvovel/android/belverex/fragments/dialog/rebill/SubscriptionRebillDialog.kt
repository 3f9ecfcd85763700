/*
 * Shows a dialog that lists the user's saved payment cards plus an "another card" entry for buying
 * a subscription. newInstance packs the arguments, init checks them, and onViewCreated hands the
 * view to the presenter, which sends the card list back through showSavedCards. Tapping a saved
 * card makes the presenter charge it and report back through setValue, which posts a fragment
 * result to the activity. Tapping "another card" opens the new-card dialog and closes this one.
 */
package ru.calvovel.android.belverex.fragments.dialog.rebill

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.commons.di.KoinRuntimeModulesLoader
import ru.calvovel.android.core.models.purchase.AnotherCard
import ru.calvovel.android.core.models.purchase.CardRebill
import ru.calvovel.android.core.models.purchase.Rebill
import ru.calvovel.android.core.models.subscription.CardProcessing
import ru.calvovel.android.core.models.subscription.SubscriptionInfo
import ru.calvovel.android.databinding.DialogSubscriptionRebillBinding

class SubscriptionRebillDialog : BaseDialogFragment(), SubscriptionRebillView,
    RebillCardAdapter.Delegate {

    private var price = 0f
    private var subscriptionClassId = 0
    private var campaignId = 0L
    private var binding: DialogSubscriptionRebillBinding? = null
    private val cardAdapter = RebillCardAdapter(this)
    private var purchaseTraceId: String = ""

    // The presenter lives in a Koin scope bound to the host activity
    private val presenter: SubscriptionRebillPresenter by lazy(LazyThreadSafetyMode.NONE) {
        val activity = requireActivity()
        (activity as KoinRuntimeModulesLoader).checkLoadedModules()
        // Using the activity's toString as the scope id gives each activity instance its own Koin
        // scope.
        val scopeId = activity.toString()
        val qualifier = named(scopeId)
        activity.getKoin()
            .getOrCreateScope(scopeId, qualifier)
            .get<SubscriptionRebillPresenter>(qualifier)
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun hideProgress() {
        super.hideProgress()
    }

    /**
     * Throws rather than falling back to defaults, so a dialog built without newInstance fails
     * fast. The fragment's view must already exist because init binds to it.
     */
    override fun init(savedInstanceState: Bundle?) {
        val arguments = arguments ?: throw IllegalStateException(
            "argument is null",
        )
        // Bundle.getFloat returns 0f for a missing key. The negated comparison also rejects NaN,
        // because NaN > 0f is false.
        price = arguments.getFloat("priceKey")
        if (!(price > 0f)) throw IllegalArgumentException("belverex price not passed")

        // A missing int key or long key reads as 0, which the <= 0 checks reject.
        subscriptionClassId =
            arguments.getInt("subscriptionClassIdKey")
        if (subscriptionClassId <= 0) {
            throw IllegalArgumentException("subscriptionClassId not passed")
        }

        campaignId = arguments.getLong("SUBSCRIPTION_CAMPAIGN_ID")
        if (campaignId <= 0) {
            throw IllegalArgumentException("subscriptionClassId not passed")
        }

        // A null, empty or whitespace-only id such as "  " is rejected just like a missing one.
        purchaseTraceId = arguments.getString("PURCHASE_TRACE_ID") ?: ""
        if (purchaseTraceId.isBlank()) {
            throw IllegalArgumentException("purchaseTraceId not passed")
        }

        val rootView = view ?: throw IllegalStateException("view must not be null")
        binding = DialogSubscriptionRebillBinding.bind(rootView)

        with(binding!!) {
            rvRebills.adapter = cardAdapter
            // stackFromEnd lays the items out from the bottom, so the another-card entry, which
            // the presenter appends last, sits at the bottom edge.
            rvRebills.layoutManager = LinearLayoutManager(rootView.context).apply {
                stackFromEnd = true
            }

            val subscriptionInfo = arguments.getParcelable<SubscriptionInfo>("SUBSCRIPTION_INFO")
                ?: throw IllegalStateException("Has no subscription info")

            // The two headers are mutually exclusive: exactly one is visible, chosen by
            // isBelverex.
            llBelverexHeader.visibility =
                if (subscriptionInfo.isBelverex) View.VISIBLE else View.GONE
            llSubscriptionHeader.visibility =
                if (!subscriptionInfo.isBelverex) View.VISIBLE else View.GONE
        }
    }

    /**
     * The presenter is detached first, so a running purchase coroutine is cancelled before the
     * binding is released.
     */
    override fun onDestroyView() {
        presenter.onDestroy()
        binding = null
        super.onDestroyView()
    }

    override fun onRebillClick(rebill: Rebill) {
        val subscriptionInfo = requireArguments().getParcelable<SubscriptionInfo>(
            "SUBSCRIPTION_INFO",
        ) ?: throw IllegalStateException("There is no subscription info")
        // In the saved-card branch the presenter dismisses the dialog after processing. In the
        // another-card branch the dialog dismisses itself right after asking for the new-card
        // dialog.
        when (rebill) {
            is CardRebill -> presenter.onRebillClick(
                rebill,
                price,
                subscriptionClassId,
                campaignId,
                subscriptionInfo,
                purchaseTraceId,
            )

            is AnotherCard -> {
                presenter.onAnotherCardClick(
                    price,
                    subscriptionClassId,
                    campaignId,
                    subscriptionInfo,
                    purchaseTraceId,
                )
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subscriptionInfo = requireArguments().getParcelable<SubscriptionInfo>(
            "SUBSCRIPTION_INFO",
        ) ?: throw IllegalStateException("There is no subscription info")
        presenter.onCreate(this, subscriptionInfo)
    }

    /**
     * The presenter calls this after a card is processed, and whoever listens on the activity's
     * fragment manager under this key receives it. If the fragment is detached, activity is null
     * and nothing is sent.
     */
    override fun setValue(processing: CardProcessing, campaignId: Long, price: Float) {
        activity?.supportFragmentManager?.setFragmentResult(
            "PURCHASE_SUBSCRIPTION_FRAGMENT_RESULT_KEY",
            bundleOf(
                "SubscriptionFragment.PURCHASE_SUBSCRIPTION_CREDIT_CARD" to true,
                "SubscriptionFragment.PURCHASE_SUBSCRIPTION_CREDIT_CARD_RESULT" to processing,
                "PURCHASE_SUBSCRIPTION_FRAGMENT_RESULT_ARG_KEY_CAMPAIGN_ID" to campaignId,
                "PURCHASE_SUBSCRIPTION_FRAGMENT_RESULT_ARG_KEY_PRICE" to price,
            ),
        )
    }

    override fun showProgress() {
        super.showProgress()
    }

    override fun showSavedCards(savedCards: List<Rebill>) {
        cardAdapter.showRebills(savedCards)
    }

    override fun getLayoutResId(): Int = R.layout.dialog_subscription_rebill

    companion object {
        @JvmStatic
        fun newInstance(
            price: Float,
            subscriptionClassId: Int,
            campaignId: Long,
            subscriptionInfo: SubscriptionInfo,
            purchaseTraceId: String,
        ): SubscriptionRebillDialog {
            // These keys must match the ones read in init, or init throws.
            return SubscriptionRebillDialog().apply {
                arguments = bundleOf(
                    "priceKey" to price,
                    "subscriptionClassIdKey" to subscriptionClassId,
                    "SUBSCRIPTION_CAMPAIGN_ID" to campaignId,
                    "PURCHASE_TRACE_ID" to purchaseTraceId,
                    "SUBSCRIPTION_INFO" to subscriptionInfo,
                )
            }
        }
    }
}
