/*
 * Shows the filters screen as one RecyclerView of chips, titles, switchers and dividers, laid out
 * in wrapping rows by a flexbox layout manager. Each adapter delegate except the divider gets the
 * view model, so user actions in the list go straight to it. Screen state comes from
 * viewModel.filtersUiState through FiltersStateCollector. A result from the languages screen is
 * passed back into the view model. Pressing show results publishes viewModel.facetList under the
 * viewModel.url request key and then navigates back.
 */
package ru.calvovel.android.filters.presentation.allfilters

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import kotlin.LazyThreadSafetyMode

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.filters.R
import ru.calvovel.android.filters.databinding.FragmentFiltersBinding
import ru.calvovel.android.core.models.filters.FacetData
import ru.calvovel.android.filters.domain.FacetsList
import ru.calvovel.android.filters.presentation.adapters.dismiss.DismissFiltersDelegateAdapter
import ru.calvovel.android.filters.presentation.adapters.divider.FilterDividerDelegateAdapter
import ru.calvovel.android.filters.presentation.adapters.filterschip.FilterChipDelegateAdapter
import ru.calvovel.android.filters.presentation.adapters.preselected.PreselectedFiltersChipAdapter
import ru.calvovel.android.filters.presentation.adapters.switcher.FiltersSwitcherDelegateAdapter
import ru.calvovel.android.filters.presentation.adapters.title.FiltersTitleDelegateAdapter

class FiltersFragment : BaseFragment(R.layout.fragment_filters) {
    private val viewModel: FiltersViewModel by viewModel()
    private var _binding: FragmentFiltersBinding? = null
    /**
     * Throws NullPointerException if read before onViewCreated or after onDestroyView, because
     * _binding is null outside that window.
     */
    internal val binding get() = _binding!!
    /**
     * Created once per fragment, not per view, so it outlives the view and is attached again in
     * each onViewCreated; NONE is used because it is only touched from the main thread.
     */
    internal val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CompositeAdapter().apply {
            addDelegate(FiltersTitleDelegateAdapter(viewModel))
            addDelegate(FiltersSwitcherDelegateAdapter(viewModel))
            addDelegate(PreselectedFiltersChipAdapter(viewModel))
            addDelegate(FilterChipDelegateAdapter(viewModel))
            addDelegate(DismissFiltersDelegateAdapter(viewModel))
            addDelegate(FilterDividerDelegateAdapter())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter and dropping the binding here keeps the destroyed view from being
        // retained while the fragment lives on.
        binding.rvFilters.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentFiltersBinding.bind(view)
        binding.apply {
            with(rvFilters) {
                // WRAP with ROW places chips left to right and moves to a new line when a row is
                // full; FLEX_START packs each row against its start edge.
                layoutManager = FlexboxLayoutManager(requireContext()).apply {
                    flexWrap = FlexWrap.WRAP
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                }
                adapter = this@FiltersFragment.adapter
            }
            ivClose.setOnClickListener { navigationBack() }
            buttonShowresults.setOnClickListener { showResults() }
        }

        // Uses viewLifecycleOwner, so the observation is scoped to the view's lifetime rather than
        // the fragment's.
        viewModel.filtersUiState.observe(viewLifecycleOwner, collector = FiltersStateCollector(this))

        // Registered on the activity's fragment manager under this request key; a later
        // registration for the same key replaces this one, and viewLifecycleOwner scopes it to the
        // current view.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "RESULT_KEY_FILTER_LANGUAGES",
            viewLifecycleOwner
        ) { _, bundle ->
            binding.apply {
                // The languages screen sends its List<FacetData> under the request key itself
                // (bundleOf stores the list as Serializable); a missing list changes nothing.
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                val changed = bundle.getSerializable("RESULT_KEY_FILTER_LANGUAGES") as? List<FacetData>
                // The list is scrolled to the top before the view model applies the changed
                // languages.
                changed ?.let {
                    rvFilters.scrollToPosition(0)
                    viewModel.onModifiedFiltersListReceived(it)
                }
            }
        }
    }

    private fun collectUiState(state: FiltersUiState) {
        // The callback runs once the new list is committed, so the scroll to the top happens after
        // the diff rather than against the old items.
        adapter.submitList(state.filterItems) {
            binding.rvFilters.scrollToPosition(0)
        }
    }

    private fun showResults() {
        // Sets the result before navigationBack so it is stored for the request key before this
        // screen leaves.
        activity?.supportFragmentManager?.setFragmentResult(
            viewModel.url,
            bundleOf(RESULT_KEY_FILTERS_RESULT to viewModel.facetList)
        )
        navigationBack()
    }

    companion object {
        const val FILTERS_KEY_FACET_LIST = "FILTERS_KEY_FACET_LIST"
        const val FILTERS_KEY_URL = "FILTERS_KEY_URL"
        const val SOURCE_INTERNAL = "SOURCE_INTERNAL"
        const val RESULT_KEY_FILTERS_RESULT = "RESULT_KEY_FILTERS_RESULT"

        /**
         * bundleOf accepts only Bundle-storable values, so facets must be Serializable or
         * Parcelable or this throws IllegalArgumentException.
         */
        fun newInstance(
            url: String,
            facets: FacetsList,
            sourceInternal: String
        ): FiltersFragment =
            FiltersFragment().apply {
                arguments = bundleOf(
                    FILTERS_KEY_FACET_LIST to facets,
                    FILTERS_KEY_URL to url,
                    SOURCE_INTERNAL to sourceInternal
                )
            }
    }
}
