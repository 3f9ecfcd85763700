/*
 * Shows the exclusives book list with a subscription header at its top and keeps that header in
 * step with the user's subscription state. When the view is created it reads whether a
 * subscription exists and whether it has a grace period on the IO dispatcher. It then puts a
 * header item in front of the list tiles, fills the subtitle and purchase button of a header
 * layout it inflates, and only then starts the presenter. From there the presenter drives the
 * screen through the view interface: progress, messages, dialogs and updateHeader. Payment results
 * reach it through listeners registered on the card and Google Play middlewares.
 */
package ru.calvovel.android.abonementexclusives.presentation

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import ru.calvovel.android.R
import ru.calvovel.android.belverex.CardProcessingMiddleware
import ru.calvovel.android.belverex.GooglePlaySubscriptionMiddleware
import ru.calvovel.android.belverex.fragments.subscription.BelverexFragment
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.BaseListBookInfo
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.remoteconfig.belverexOneMonthPrice
import ru.calvovel.android.subscription.belverex.BelverexService
import ru.calvovel.android.subscription.belverex.roundPrice
import ru.calvovel.android.ui.fragments.booklists.base.catalit.BaseBookListCatalitFragment

class BelverexExclusivesFragment : BaseBookListCatalitFragment<BaseListBookInfo>(),
    BelverexExclusivesView {
    private val presenter: BelverexExclusivesPresenter by scopeInject()
    private val belverexService: BelverexService by inject()
    private val appNavigator: AppNavigator by inject()

    private val cardProcessingMiddleware: CardProcessingMiddleware by inject()
    private val googlePlayMiddleware: GooglePlaySubscriptionMiddleware by inject()
    private val remoteConfig: RemoteConfig by inject()

    override val listName: String
        get() = "exclusives_list"
    override val headerHeight: Int
        get() = 1

    override val repository: BookFlowRepository<BaseListBookInfo>
        get() = LTBookListManager.getInstance().exclusivesList
    /**
     * The getter builds a new builder on every access; the header adapter sends its purchase and
     * prolong clicks to the presenter and shows the one-month price from remote config, rounded.
     */
    override val defaultAdapterBuilder: CompositeAdapter.Builder
        get() = CompositeAdapter.Builder()
            .add(
                BelverexExclusivesHeaderDelegateAdapter(
                    { presenter.onPurchaseClick() },
                    { presenter.onProlongClick() },
                    roundPrice(belverexOneMonthPrice(remoteConfig))
                )
            )

    /**
     * Assigned only in initHeaderCollection, so showHeader, updateSubtitle, updatePurchaseButton
     * and updateHeader all need that call first; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var exclusivesCollectionHeader: View

    /**
     * The layout is inflated before the duplicate check, so the field is replaced on every call
     * even when the list already holds a header item.
     */
    private fun initHeaderCollection(hasSubscription: Boolean, hasGracePeriod: Boolean) {
        exclusivesCollectionHeader = LayoutInflater.from(context)
            .inflate(
                R.layout.header_exlusives_list,
                mRecyclerView,
                false
            )

        // The header item is added to the list only once
        if ((booksAdapter as CompositeAdapter).currentList.any { it is BelverexExclusivesHeaderDelegateItem }) {
            return
        }

        // The header item goes in front of the current tile items, so it is always at position
        // zero.
        val delegateItems = bookListViewModel.getNewTileItems()
        (booksAdapter as CompositeAdapter).submitList(
            listOf(BelverexExclusivesHeaderDelegateItem(hasSubscription, hasGracePeriod)) + delegateItems
        )
    }

    private fun showHeader(hasSubscription: Boolean, hasGracePeriod: Boolean) {
        exclusivesCollectionHeader.findViewById<TextView>(R.id.tvExclusivesTitle).text =
            getString(R.string.belverex_exclusives_only_for_belverex)

        updateSubtitle(hasSubscription, hasGracePeriod)
        updatePurchaseButton(hasSubscription, hasGracePeriod)
    }

    private fun updatePurchaseButton(hasSubscription: Boolean, hasGracePeriod: Boolean) {
        val tvPurchaseBelverex = exclusivesCollectionHeader.findViewById<MaterialButton>(R.id.btnPurchaseBelverex)
        // Only two states get text: no subscription and no grace period gives the buy label with
        // the price, and subscription plus grace period gives the prolong label; any other pair,
        // such as an active subscription without grace, yields the empty string.
        val text = when {
            !hasSubscription && !hasGracePeriod -> {
                getString(R.string.belverex_exlcusives_buy_belverex)
                    .format(roundPrice(belverexOneMonthPrice(remoteConfig)))
            }

            hasSubscription && hasGracePeriod -> {
                getString(R.string.belverex_exclusives_prolong_belverex)
            }

            else -> getString(R.string.empty)
        }
        tvPurchaseBelverex.text = text
        // An empty label hides the button rather than showing a blank one.
        tvPurchaseBelverex.isVisible = text.isNotEmpty()
        tvPurchaseBelverex.setOnClickListener {
            // The grace flag alone picks the action, so a visible prolong label always leads to
            // onProlongClick.
            if (hasGracePeriod) presenter.onProlongClick() else presenter.onPurchaseClick()
        }
    }

    private fun updateSubtitle(hasSubscription: Boolean, hasGracePeriod: Boolean) {
        val tvSubtitle = exclusivesCollectionHeader.findViewById<TextView>(R.id.tvExclusivesSubtitle)
        // Uses the same state split as the button; in the no-subscription case the promo text gets
        // a clickable "more information" postfix that calls the presenter.
        val text = when {
            !hasSubscription && !hasGracePeriod -> {
                with(BelverexExclusivesHeaderDelegateAdapter) {
                    addClickablePostfix(
                        getString(R.string.belverex_exclusives_get_belverex_promo)
                            .format(roundPrice(belverexOneMonthPrice(remoteConfig))),
                        getString(R.string.belverex_exclusives_more_information),
                        requireContext(),
                        { presenter.onMoreInformationClick() },
                    )
                }
            }

            hasSubscription && hasGracePeriod -> {
                getString(R.string.belverex_exclusives_grace_period_subtitle)
            }

            else -> getString(R.string.empty)
        }

        if (text.isEmpty()) {
            tvSubtitle.isVisible = false
        } else {
            tvSubtitle.isVisible = true
            tvSubtitle.text = text
            // LinkMovementMethod is what lets the clickable postfix respond to taps; without it
            // the span would only be styled text.
            tvSubtitle.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched in the view lifecycle scope, so the work is cancelled if the view is destroyed
        // before both reads finish.
        viewLifecycleOwner.lifecycleScope.launch {
            val hasSubscription = withContext(Dispatchers.IO) {
                belverexService.hasBelverex()
            }
            val hasGracePeriod = withContext(Dispatchers.IO) {
                // The flag is true only when getBelverex returns a subscription whose gracePeriod
                // is non-null and non-empty; a null subscription counts as no grace period.
                belverexService.getBelverex()?.gracePeriod
            }.isNullOrEmpty().not()
            initHeaderCollection(hasSubscription, hasGracePeriod)
            showHeader(hasSubscription, hasGracePeriod)
            // The presenter starts only after the header exists, so its later updateHeader calls
            // find the lateinit field set.
            presenter.onCreate(this@BelverexExclusivesFragment)
        }
    }

    override fun onDestroyView() {
        // The presenter is detached before the base class tears the view down.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun subscribeOnGooglePlayPaymentEvent() {
        googlePlayMiddleware.setListener(this) {
            // The payment result maps to one of two messages: success or error.
            showMessage((if (it.isSuccess) R.string.belverex_success_purchase else R.string.belverex_error_purchase))
        }
    }

    override fun subscribeOnCardPaymentEvent() {
        cardProcessingMiddleware.setListener(
            this,
            presenter::onCardProcessed
        )
    }

    override fun showProgress() {
        showLoading()
    }

    override fun hideProgress() {
        showContent()
    }

    override fun showMessage(errorMessageRes: Int) {
        // The snackbar is shown only while the fragment still has a view.
        getView()?.let {
            showSnack(errorMessageRes)
        }
    }

    override fun showProlongOnWebsiteDialog() {
        BelverexFragment.showProlongDialog(requireContext()) {
            presenter.onProlongOnWebsiteClick()
        }
    }

    override fun showChangeInAppSubscriptionDialog() {
        // Returns silently when the view is already gone, so the dialog is not attached to a
        // missing root.
        val rootView: ViewGroup = (view ?: return) as ViewGroup
        BelverexFragment.showChangeInappSubscriptionDialog(requireContext(), rootView)
    }

    override fun updateHeader(subscription: Belverex?) {
        // A null subscription makes both flags false, so the header falls back to the buy state.
        val hasSubscription = subscription != null
        val hasGracePeriod = subscription?.gracePeriod.isNullOrEmpty().not()
        val adapter = booksAdapter as CompositeAdapter
        adapter.submitList(
            adapter.currentList.map {
                if (it is BelverexExclusivesHeaderDelegateItem) {
                    BelverexExclusivesHeaderDelegateItem(hasSubscription, hasGracePeriod)
                } else {
                    it
                }
            }
        )
        updateSubtitle(hasSubscription, hasGracePeriod)
        updatePurchaseButton(hasSubscription, hasGracePeriod)
    }

    companion object {
        /**
         * Holds the same string that listName returns.
         */
        const val EXCLUSIVES_LIST_NAME = "exclusives_list"

        val SOURCE = SourceInternal.BelverexExclusives
    }

}
