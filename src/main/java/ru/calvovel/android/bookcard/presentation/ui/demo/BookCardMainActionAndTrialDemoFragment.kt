/*
 * Shows a vertical list of demo rows driven by the view model's UI state flow. onViewCreated binds
 * the view, starts collecting the flow and installs a composite adapter for demo rows and mini
 * sale blocks. Each emitted item list is then submitted to that adapter.
 */
package ru.calvovel.android.bookcard.presentation.ui.demo

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.databinding.FragmentBookCardMainActionAndTrialDemoBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.minisaleblock.MiniSaleBlockAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.extentions.observe

class BookCardMainActionAndTrialDemoFragment : BaseFragment(
    R.layout.fragment_book_card_main_action_and_trial_demo,
) {

    /**
     * Nullable because the fragment outlives its view; it is cleared in onDestroyView so destroyed
     * views are not retained.
     */
    private var binding: FragmentBookCardMainActionAndTrialDemoBinding? = null
    private val viewModel: BookCardMainActionAndTrialDemoViewModel by viewModel()

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentBookCardMainActionAndTrialDemoBinding.bind(view)

        // Collection is registered before the adapter is set below. It only runs once the view
        // lifecycle reaches STARTED, after onViewCreated returns, so handleUiState finds the
        // adapter.
        observe(
            flow = viewModel.uiStateFlow,
            viewLifecycleOwner = viewLifecycleOwner,
            stateToObserve = Lifecycle.State.STARTED,
        ) { state ->
            handleUiState(state)
        }

        with(requireNotNull(binding).recyclerMainActionAndTrialDemoItem) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = CompositeAdapter.Builder()
                .add(BookCardMainActionAndTrialDemoAdapter())
                .add(
                    MiniSaleBlockAdapter(
                        miniSaleBlockViewModel = viewModel,
                        onClickParticipationInLoyaltyProgram = viewModel::onClickParticipationLoyaltyProgram,
                    )
                )
                .build()
        }
    }

    /**
     * The cast assumes the adapter installed in onViewCreated is still on the list.
     */
    private fun handleUiState(state: BookCardMainActionAndTrialDemoUiState) {
        (requireNotNull(binding).recyclerMainActionAndTrialDemoItem.adapter as CompositeAdapter)
            .submitList(state.itemList)
    }

}
