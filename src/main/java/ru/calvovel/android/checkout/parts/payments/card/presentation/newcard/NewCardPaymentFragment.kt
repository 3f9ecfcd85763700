/*
 * Runs the new-card payment screen as a RecyclerView whose items come from NewCardViewModel's UI
 * state. The card item's callbacks scroll this fragment's list and send edits to the view model,
 * and the bottom action's taps go to the view model too. onAttach links the fragment's scope and
 * registers back handling, and onCreateView and onDestroyView create and clear the binding.
 * onViewCreated wires the toolbar and list, then starts three collectors over uiStateFlow: list
 * items, a progress overlay flag and a one-shot error. The !! uses of binding assume calls only
 * between onCreateView and onDestroyView.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.FragmentPaymentInputInfoBinding
import ru.calvovel.android.checkout.di.getPaymentScope
import ru.calvovel.android.checkout.parts.payments.card.domain.models.stringRes
import ru.calvovel.android.checkout.parts.payments.card.presentation.newcard.adapter.BottomActionsDelegate
import ru.calvovel.android.checkout.parts.payments.card.presentation.newcard.adapter.CardInfoData
import ru.calvovel.android.checkout.parts.payments.card.presentation.newcard.adapter.CardInfoDelegate
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.views.DividerItemDecoration
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.design.resolveColorInt

class NewCardPaymentFragment : BaseFragment() {

    /**
     * Non-null only while the view exists, and dropped in onDestroyView so the fragment does not
     * hold the old view tree.
     */
    private var binding: FragmentPaymentInputInfoBinding? = null

    /**
     * Created on first read under a lock, so threads racing on that first read share one instance.
     */
    private val injectedService by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        NewCardPaymentFragmentSpecialInlinedInjectDefaultClosure(this, null, null)
    )
    private val injectedRouter by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        NewCardPaymentFragmentSpecialInlinedInjectDefaultClosure2(this, null, null)
    )

    /**
     * Created on first read with no locking, so that first read must happen on one thread, here
     * from lifecycle callbacks or the adapter.
     */
    private val viewModel: NewCardViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        NewCardPaymentFragmentSpecialInlinedViewModelDefaultClosure2(
            this,
            null,
            NewCardPaymentFragmentSpecialInlinedViewModelDefaultClosure(this),
            null,
            null
        )
    )

    /**
     * Enabled from construction, so system back always becomes the same cancel request as the
     * toolbar's navigation icon.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.cancel()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Done in onAttach, before onViewCreated first reads the view model and adapter.
        scope.linkTo(getPaymentScope())
        // With the fragment as owner, the dispatcher uses the callback only while the fragment is
        // at least STARTED and removes it on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }
    /**
     * Built once per fragment instance and kept across view recreations. Reading it also creates
     * viewModel, since the delegates are bound to it.
     */
    private val adapter: CompositeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CompositeAdapter.Builder()
            .add(
                CardInfoDelegate(
                    scrollTo = NewCardPaymentFragmentAdapterClosure2x1(
                        0,
                        this,
                        NewCardPaymentFragment::class.java,
                        "scrollToCardViewHolder",
                        "scrollToCardViewHolder()V",
                        0
                    ),
                    updateCardInfo = NewCardPaymentFragmentAdapterClosure2x2(
                        1,
                        viewModel,
                        NewCardViewModel::class.java,
                        "updateCardData",
                        "updateCardData(Lru/calvovel/android/checkout/parts/payments/card/presentation/newcard/adapter/CardInfoData;)V",
                        0
                    )
                )
            )
            .add(
                BottomActionsDelegate(
                    clickAction = NewCardPaymentFragmentAdapterClosure2x3(
                        0,
                        viewModel,
                        NewCardViewModel::class.java,
                        "clickActionBtn",
                        "clickActionBtn()V",
                        0
                    )
                )
            )
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment manager.
        binding = FragmentPaymentInputInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Detaching first lets the RecyclerView release the adapter, which outlives this view.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Safe calls tolerate a binding that is already cleared.
        hideKeyBoard(binding?.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.apply {
            setTitle(R.string.payment_fragment_title)
            // Same cancel path as system back.
            setNavigationOnClickListener { viewModel.cancel() }
        }

        binding!!.recyclerView.apply {
            adapter = this@NewCardPaymentFragment.adapter
            layoutManager = LinearLayoutManager(context)
            // Throws IllegalArgumentException if the divider drawable cannot be resolved.
            addItemDecoration(
                DividerItemDecoration(
                    requireNotNull(ContextCompat.getDrawable(view.context, R.drawable.items_divider)),
                    2,
                    0
                )
            )
        }

        // Only item changes reach submitList: a state update that leaves an equal item list is
        // skipped, and collection is tied to the view lifecycle at STARTED.
        viewModel
            .uiStateFlow
            .map { it.items }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, state = Lifecycle.State.STARTED, collector = adapter::submitList)

        // The derived flag toggles the overlay only on change: true sets the wait text and shows
        // it, false hides it.
        NewCardPaymentFragmentOnViewCreatedInlinedIsolateClosure3(viewModel.uiStateFlow)
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, state = Lifecycle.State.STARTED) { isPaymentProgress ->
                if (isPaymentProgress) {
                    binding!!.tvPaymentProgress.setText(R.string.payment_please_wait)
                    binding!!.paymentProgress.isVisible = true
                } else {
                    closeProgressDialog()
                }
            }

        // A null error is ignored. A non-null one shows a snackbar with its stringRes, then
        // errorConsumed tells the view model it was shown.
        NewCardPaymentFragmentOnViewCreatedInlinedIsolateClosure5(viewModel.uiStateFlow)
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, state = Lifecycle.State.STARTED) { error ->
                error?.run {
                    showSnack(stringRes)
                    viewModel.errorConsumed()
                }
            }
    }

    /**
     * Needs a live binding, so it must run only while the view exists.
     */
    internal fun closeProgressDialog() {
        binding!!.paymentProgress.isVisible = false
    }

    // Scrolls the list to the card input item, if the view is still alive
    internal fun scrollToCardViewHolder() {
        // Finds the card item's index in the adapter's current list. For example, the list
        // [CardInfoData, bottom actions] scrolls to index 0.
        binding?.recyclerView?.scrollToPosition(
            adapter.currentList.indexOfFirst { it is CardInfoData }
        )
    }

    companion object {

        /**
         * Takes no arguments; the screen's state comes from the view model.
         */
        @JvmStatic
        fun newInstance(): NewCardPaymentFragment = NewCardPaymentFragment()

        /**
         * Restores the normal look from theme attributes: primary content color for text and gray
         * for the hint.
         */
        fun EditText.setDefaultTextColor() {
            this.setTextColor(
                resolveColorInt(context, R.attr.colorContentPrimary)
            )

            this.setHintTextColor(
                resolveColorInt(context, R.attr.colorContentGray2)
            )
        }

        /**
         * Error look: text and hint both take the theme's error color.
         */
        fun EditText.setErrorTextColor() {
            this.setTextAndHintColor(
                resolveColorInt(context, R.attr.colorError)
            )
        }

        fun EditText.setTextAndHintColor(@ColorInt color: Int) {
            this.setTextColor(color)
            this.setHintTextColor(color)
        }

    }
}
