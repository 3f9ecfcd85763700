/*
 * Runs the BLIK payment screen, which shows the view model's list items in a RecyclerView and sets
 * the toolbar title from the checkout item, both taken from the view model's UI state flow.
 * One-off actions from the view model's action flow become navigation calls for showing or hiding
 * progress and closing the payment, and each one is confirmed with actionConsumed. System back
 * presses and the toolbar's navigation button both go to the view model's cancel. The binding
 * exists only between onCreateView and onDestroyView.
 */
package ru.calvovel.android.checkout.parts.payments.blik.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.FragmentPaymentInputInfoBinding
import ru.calvovel.android.checkout.di.getPaymentScope
import ru.calvovel.android.checkout.parts.payments.blik.presentation.BlikPaymentViewModel.UiAction
import ru.calvovel.android.checkout.presentation.getTitleRes
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.views.DividerItemDecoration
import ru.calvovel.android.core.extentions.observe

public class BlikPaymentFragment : BaseFragment() {

    /**
     * Nullable because the fragment outlives its view; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var binding: FragmentPaymentInputInfoBinding? = null

    internal val navigation: BlikNavigation by inject()
    private val viewModel: BlikPaymentViewModel by viewModel()

    /**
     * Enabled from creation, so back presses go to the view model's cancel instead of the default
     * back handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.cancel()
        }
    }

    /**
     * Built on first use without locking, and the initializer receives this fragment; the same
     * adapter is reused each time the view is recreated.
     */
    private val adapter: CompositeAdapter by lazy(LazyThreadSafetyMode.NONE, BlikPaymentFragmentAdapterClosure2(this))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs in onAttach, before onCreate first reads the lazily resolved viewModel and
        // navigation.
        scope.linkTo(getPaymentScope())
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(this, backPressedCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment's lifecycle, not the view's, so actions are collected only while
        // the fragment is started and collection carries on when the view is recreated.
        viewModel.actionFlow.flowWithLifecycle(lifecycle)
            .onEach { action ->
                when (action) {
                    UiAction.ShowProgress -> navigation.showProgress()
                    UiAction.HideProgress -> navigation.hideProgress()
                    UiAction.ClosePayment -> navigation.closePayment()
                }
                viewModel.actionConsumed()
            }.launchIn(lifecycle.coroutineScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPaymentInputInfoBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter lives longer than the view, so it is detached before the old RecyclerView is
        // released.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        hideKeyBoard(binding?.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is non-null here because onCreateView has just set it.
        binding!!.apply {
            toolbar.setNavigationOnClickListener { backPressedCallback.handleOnBackPressed() }
            recyclerView.adapter = adapter
            // requireNotNull throws if the divider drawable cannot be loaded; each new
            // RecyclerView gets exactly one decoration.
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    requireNotNull(ContextCompat.getDrawable(view.context, R.drawable.items_divider)),
                    2,
                    0
                )
            )
        }
        val uiFlow = viewModel.uiStateFlow
        // distinctUntilChanged means the title is set again only when the checkout item changes,
        // and observing at STARTED on viewLifecycleOwner stops updates once the view goes away.
        uiFlow.map { it.checkoutItem }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, Lifecycle.State.STARTED) { item ->
                binding!!.toolbar.setTitle(item.getTitleRes())
            }
        // The list is resubmitted only when the items differ from the previous emission.
        uiFlow.map { it.items }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, Lifecycle.State.STARTED) { adapter.submitList(it) }
    }

    // Scrolls the list to the BLIK code input item
    internal fun scrollToBlikViewHolder() {
        // Gives -1 when no item is BlikCodeData; if the view is gone the safe call skips the
        // scroll.
        val scrollTo = adapter.currentList
            .indexOfFirst { it is BlikCodeData }
        binding?.recyclerView?.scrollToPosition(scrollTo)
    }
}
