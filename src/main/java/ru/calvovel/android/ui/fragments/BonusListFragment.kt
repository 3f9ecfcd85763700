/*
 * Shows a pull-to-refresh list of bonus collections from BonusListViewModel and switches between
 * loading, empty, content and error panels. onCreateView inflates the layout and binds the error
 * panel onto the same root. onViewCreated then wires the list, refresh and retry actions to the
 * view model and collects its uiState while the view is at least STARTED. Every state updates the
 * adapter's items and the refresh spinner, but only changes of the state's type change which panel
 * is visible. Both bindings are cleared in onDestroyView, so they are valid only between
 * onCreateView and onDestroyView.
 */
package ru.calvovel.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.databinding.FragmentCollectionsListBinding
import ru.calvovel.android.databinding.MergeLoadErrorBinding
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.ui.adapters.CollectionRecyclerAdapter
import ru.calvovel.android.ui.viewmodels.BonusListViewModel

class BonusListFragment : BaseFragment(R.layout.fragment_collections_list) {

    companion object {
        @JvmStatic
        fun newInstance(): BonusListFragment {
            return BonusListFragment()
        }
    }

    private val showDialogUseCase: ShowDialogUseCase by inject()

    private val viewModel: BonusListViewModel by viewModel()

    /**
     * The adapter is created on first use and held by the fragment, so the same instance is
     * attached to the new RecyclerView each time the view is recreated.
     */
    private val collectionAdapter: CollectionRecyclerAdapter by lazy {
        CollectionRecyclerAdapter(viewModel)
    }

    /**
     * These are nullable so the fragment does not hold the view after onDestroyView; every !!
     * access assumes the view is still alive.
     */
    private var binding: FragmentCollectionsListBinding? = null
    private var errorBinding: MergeLoadErrorBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCollectionsListBinding.inflate(inflater, container, false)
        // Bind, not inflate: the error views are looked up inside the fragment's own inflated
        // layout.
        errorBinding = MergeLoadErrorBinding.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        errorBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            collectionsList.layoutManager = LinearLayoutManager(
                collectionsList.context,
                RecyclerView.VERTICAL,
                false
            )
            collectionsList.adapter = collectionAdapter
            collectionsList.isNestedScrollingEnabled = true

            swipeRefreshLayout.setColorSchemeColors(view.context.resolveColorInt(R.attr.colorSecondary))
            swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
        }

        // This runs on every view creation, including when the view is rebuilt for the same
        // fragment.
        viewModel.onViewCreate()
        errorBinding!!.errorRetryBtn.setOnClickListener{ viewModel.onRetryClick() }

        // This runs for every emitted state, so the spinner and the list follow each update even
        // when the type stays the same.
        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
            binding!!.swipeRefreshLayout.isRefreshing = state.isLoading
            collectionAdapter.submitList(state.items)
        }
        // Only type transitions reach setType. distinctUntilChanged skips repeats such as Content
        // after a Content refresh, and filterNotNull drops states with no type, which leaves the
        // current panels unchanged.
        viewModel.uiState
            .map { it.type }
            .distinctUntilChanged()
            .filterNotNull()
            .observe(viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
                setType(binding!!, state)
            }
    }

    /**
     * Each type makes exactly one panel visible. For example, Error shows only errorView and hides
     * swipeRefreshLayout, so the list and pull-to-refresh stay hidden until another type arrives.
     */
    private fun setType(binding: FragmentCollectionsListBinding, type: BonusListViewModel.State.Type) {
        when (type) {
            BonusListViewModel.State.Type.Loading -> {
                binding.emptyCollectionLayout.root.isGone = true
                binding.loadView.root.isVisible = true
                errorBinding!!.errorView.isGone = true
                binding.swipeRefreshLayout.isGone = true
            }
            BonusListViewModel.State.Type.Empty -> {
                binding.emptyCollectionLayout.root.isVisible = true
                binding.loadView.root.isGone = true
                errorBinding!!.errorView.isGone = true
                binding.swipeRefreshLayout.isGone = true
            }
            BonusListViewModel.State.Type.Content -> {
                binding.emptyCollectionLayout.root.isGone = true
                binding.loadView.root.isGone = true
                errorBinding!!.errorView.isGone = true
                binding.swipeRefreshLayout.isVisible = true
            }
            BonusListViewModel.State.Type.Error -> {
                binding.emptyCollectionLayout.root.isGone = true
                binding.loadView.root.isGone = true
                errorBinding!!.errorView.isVisible = true
                binding.swipeRefreshLayout.isGone = true
            }
        }
    }

    /**
     * Fixed screen name returned to BaseFragment.
     */
    override fun getScreenName(): String = "BONUS LIST"
}
