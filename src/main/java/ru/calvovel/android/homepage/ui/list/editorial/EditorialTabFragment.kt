/*
 * Shows one home tab's editorials in a paged list. When the view is created, the fragment links
 * its dependency scope to the parent fragment's and reports a view event for the tab passed in its
 * arguments. After that, it attaches a composite adapter made of a loading/error footer and
 * editorial rows. Scrolling near the end and the footer both call loadMore, while the retry
 * buttons call reload. Each emitted uiState decides which one of the spinner, the error blocks or
 * the list is visible, and the state's items go to the adapter.
 */
package ru.calvovel.android.homepage.ui.list.editorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import org.koin.android.ext.android.inject
import org.koin.android.scope.getScopeOrNull
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.commons.views.recycler.listeners.RecyclerEndlessScrollListener
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.errorblock.LoadingErrorListFooterAdapter
import ru.calvovel.android.homepage.R
import ru.calvovel.android.homepage.databinding.FragmentEditorialBinding
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

class EditorialTabFragment : BaseFragment(R.layout.fragment_editorial) {
    private val imageManager by inject<ImageManager>()
    /**
     * Built once on first access and kept for the fragment's whole life, so it outlives any single
     * view.
     */
    private val adapter by lazy {
        CompositeAdapter.Builder()
            .add(LoadingErrorListFooterAdapter(viewModel::loadMore))
            .add(EditorialTabAdapter(imageManager, viewModel::openEditorialDetail))
            .build()
    }

    /**
     * The fragment itself is passed as the view model's construction parameter.
     */
    private val viewModel by viewModel<EditorialViewModel> {
        parametersOf(
            this,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The link is made before viewModel is first touched below, so definitions in the parent
        // fragment's scope can be reached when the view model is resolved.
        parentFragment?.getScopeOrNull()?.let { parentScope ->
            scope.linkTo(parentScope)
        }

        // requireArguments throws if no bundle was set, and a missing tab skips the event.
        // onCreateView runs again each time the view is recreated, so the event is sent again too.
        requireArguments().getParcelable<HomeTab>(ARGS_TAB_ITEM)?.let { tabItem ->
            viewModel.sendVitrinaViewEvent(tabItem)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(FragmentEditorialBinding.bind(view)) {
            rvHomepageEditorial.adapter = adapter
            rvHomepageEditorial.addOnScrollListener(
                RecyclerEndlessScrollListener(viewModel::loadMore),
            )
            llEditorialTabNetworkError.btnEditorialDetailsRetry.setOnClickListener {
                viewModel.reload()
            }

            llEditorialTabServerError.btnEditorialDetailsRetry.setOnClickListener {
                viewModel.reload()
            }

            // Spinner only during the initial load with no items. An error block only after the
            // initial load, when its error type matches and the list is empty. The list only after
            // the initial load with items. Example: initialLoading false, NetworkError, no items,
            // so only the network block shows. With items present, the list shows and every error
            // block stays hidden.
            viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
                pbHomepageEditorialTab.isVisible =
                    state.initialLoading && state.listItems.isEmpty()
                llEditorialTabNetworkError.llNetworkErrorContainer.isVisible =
                    !state.initialLoading && state.error is UiErrorState.NetworkError && state.listItems.isEmpty()
                llEditorialTabServerError.llServerErrorContainer.isVisible =
                    !state.initialLoading && state.error is UiErrorState.ServerError && state.listItems.isEmpty()
                llEditorialTabNoContentError.llServerErrorContainer.isVisible =
                    !state.initialLoading && state.error is UiErrorState.NoContentError && state.listItems.isEmpty()
                rvHomepageEditorial.isVisible =
                    !state.initialLoading && state.listItems.isNotEmpty()
                // Items are submitted on every state, even when the list is hidden.
                adapter.submitList(state.listItems)
            }
        }
    }

    override fun onDestroyView() {
        // The adapter lives longer than the view, so clearing it here detaches the old
        // RecyclerView before the view is destroyed.
        view?.let { FragmentEditorialBinding.bind(it).rvHomepageEditorial.adapter = null }
        super.onDestroyView()
    }

    companion object {
        private const val ARGS_EDITORIAL_INITIAL_URL = "EditorialTabFragment.ARGS_EDITORIAL_INITIAL_URL"
        private const val ARGS_TAB_ITEM = "EditorialTabFragment.ARGS_TAB_ITEM"

        /**
         * Для сборки аргументов.
         */
        fun getArguments(
            editorialsUrl: String,
            tab: HomeTab,
        ): Bundle {
            // Builds the same bundle as newInstance, for callers that create the fragment
            // themselves.
            return bundleOf(
                ARGS_EDITORIAL_INITIAL_URL to editorialsUrl,
                ARGS_TAB_ITEM to tab,
            )
        }

        fun newInstance(editorialsUrl: String, tab: HomeTab) = EditorialTabFragment().apply {
            this.arguments = bundleOf(
                ARGS_EDITORIAL_INITIAL_URL to editorialsUrl,
                ARGS_TAB_ITEM to tab,
            )
        }
    }

}
