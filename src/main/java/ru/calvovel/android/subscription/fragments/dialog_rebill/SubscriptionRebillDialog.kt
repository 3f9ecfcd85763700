/*
 * Dialog for paying a subscription with a saved card or choosing another card. newInstance stores
 * price, subscription class id and the promo flag in the arguments. _init reads and checks those
 * values, then wires the RecyclerView. onViewCreated registers the dialog with the presenter,
 * which fills the list. Row clicks come back through Delegate and are routed by entry type.
 * onDestroyView detaches the presenter before releasing the binding.
 */
package ru.calvovel.android.subscription.fragments.dialog_rebill

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import ru.calvovel.android.R
import ru.calvovel.android.commons.di.KoinRuntimeModulesLoader
import ru.calvovel.android.databinding.DialogSubscriptionRebillBinding
import ru.calvovel.android.network.request.rebils.AnotherCard
import ru.calvovel.android.network.request.rebils.CardRebill
import ru.calvovel.android.network.request.rebils.Rebill
import ru.calvovel.android.ui.dialogs.BaseDialogFragment

class SubscriptionRebillDialog : BaseDialogFragment(), RebillSubscriptionView, RebillCardAdapter.Delegate {

    /**
     * Holds 0 until _init reads it from arguments.
     */
    private var price: Int = 0

    private var subscriptionClassId: Int = 0

    private var isPromo: Boolean = false

    // Presenter comes from a Koin scope bound to the host activity
    private val presenter: RebillSubscriptionPresenter by lazy(LazyThreadSafetyMode.NONE) {
        // Casting to KoinRuntimeModulesLoader throws ClassCastException if the host activity does
        // not implement it.
        val activity = requireActivity()
        (activity as KoinRuntimeModulesLoader).checkLoadedModules()
        // Scope id and qualifier are both activity.toString(), so dialogs shown in the same
        // activity instance resolve from the same Koin scope.
        val scopeId = activity.toString()
        val qualifier = named(scopeId)
        activity.getKoin().getOrCreateScope(scopeId, qualifier).get<RebillSubscriptionPresenter>(qualifier)
    }

    /**
     * Created with the fragment itself as delegate, so row clicks land in onRebillClick below.
     */
    private val adapter = RebillCardAdapter(
        this
    )

    private var binding: DialogSubscriptionRebillBinding? = null

    override fun _getLayoutResId(): Int = R.layout.dialog_subscription_rebill

    override fun _init(savedInstanceState: Bundle?) {
        // Missing arguments raise IllegalStateException.
        val args = arguments ?: error("argument is null")
        price = args.getInt(priceKey)
        // getInt returns 0 for an absent key, so a missing price and a zero or negative price are
        // all rejected.
        if (price <= 0) throw IllegalArgumentException("belverex price not passed")
        subscriptionClassId = args.getInt(subscriptionClassIdKey)
        if (subscriptionClassId <= 0) throw IllegalArgumentException("subscriptionClassId not passed")
        // An absent flag reads as false.
        isPromo = args.getBoolean(BELVEREX_IS_PROMO_KEY)

        val view = view ?: error("view must not be null")
        binding = DialogSubscriptionRebillBinding.bind(view).also {
            it.rvRebills.adapter = adapter
            it.rvRebills.layoutManager = LinearLayoutManager(view.context).apply {
                // stackFromEnd fills the list from the bottom. The last entry, AnotherCard as
                // appended by the presenter, sits at the bottom edge.
                stackFromEnd = true
            }
        }
    }

    /**
     * These three overrides satisfy RebillSubscriptionView by forwarding to the base dialog's own
     * methods.
     */
    override fun dismiss() {
        super.dismiss()
    }

    override fun hideProgress() {
        super.hideProgress()
    }

    override fun showProgress() {
        super.showProgress()
    }

    override fun onRebillClick(rebill: Rebill) {
        // Entry types other than these two are ignored.
        if (rebill is CardRebill) {
            presenter.onRebillClick(rebill, price, subscriptionClassId, isPromo)
        } else if (rebill is AnotherCard) {
            presenter.onAnotherCardClick(price, subscriptionClassId, isPromo)
            // The dialog closes itself here, while the saved-card path leaves dismissing to the
            // presenter's coroutine.
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onCreate(this)
    }

    override fun onDestroyView() {
        // Calling presenter.onDestroy first cancels pending work and clears its view reference
        // before the binding goes away.
        presenter.onDestroy()
        binding = null
        super.onDestroyView()
    }

    override fun showSavedCards(savedCards: List<Rebill>) {
        adapter.showRebills(savedCards)
    }

    companion object {
        /**
         * Keys are private, so newInstance is the only way to supply the values _init requires.
         */
        private const val priceKey = "priceKey"
        private const val subscriptionClassIdKey = "subscriptionClassIdKey"
        private const val BELVEREX_IS_PROMO_KEY = "BELVEREX_IS_PROMO_KEY"

        @JvmStatic
        fun newInstance(price: Int, subscriptionClassId: Int, isPromo: Boolean): SubscriptionRebillDialog =
            SubscriptionRebillDialog().apply {
                val args = Bundle(3)
                args.putInt(priceKey, price)
                args.putInt(subscriptionClassIdKey, subscriptionClassId)
                args.putBoolean(BELVEREX_IS_PROMO_KEY, isPromo)
                arguments = args
            }
    }
}
