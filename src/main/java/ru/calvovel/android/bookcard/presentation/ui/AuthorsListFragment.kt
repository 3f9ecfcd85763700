/*
 * Displays a book's authors in a list, with a progress bar shown while they load. The view model's
 * UI state drives the list and the progress bar. Both item taps and snack events from the view
 * model end in a call to its showSnackbar. The binding exists only between onViewCreated and
 * onDestroyView, and getArguments builds the argument bundle.
 */
package ru.calvovel.android.bookcard.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.databinding.FragmentAuthorsListBinding
import ru.calvovel.android.bookcard.presentation.AuthorsListUiEvent
import ru.calvovel.android.bookcard.presentation.AuthorsListUiState
import ru.calvovel.android.bookcard.presentation.AuthorsListViewModel
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible

class AuthorsListFragment : BaseFragment(R.layout.fragment_authors_list) {
    private val viewModel: AuthorsListViewModel by viewModel()
    private val imageManager: ImageManager by inject()

    /**
     * Set in onViewCreated and cleared in onDestroyView. The observers below use !!, so they
     * depend on being tied to viewLifecycleOwner.
     */
    private var binding: FragmentAuthorsListBinding? = null
    /**
     * Created lazily and held by the fragment, so one adapter is reused across view recreations.
     */
    private val adapter by lazy {
        CompositeAdapter(
            supplyAuthorsListItemDelegate(imageManager) {
                viewModel.showSnackbar(R.string.authors_page_in_development)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(FragmentAuthorsListBinding.bind(view).also { binding = it }) {
            rvAuthors.adapter = adapter
        }

        // Data hides the progress bar and submits the new list. Loading only shows the progress
        // bar, so any earlier list stays visible underneath.
        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            when (it) {
                is AuthorsListUiState.Data -> {
                    binding!!.progressAuthors.gone()
                    adapter.submitList(it.content)
                }

                is AuthorsListUiState.Loading -> {
                    binding!!.progressAuthors.visible()
                }
            }
        }

        viewModel.authorsListEvents.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            when (it) {
                is AuthorsListUiEvent.ShowSnack -> {
                    viewModel.showSnackbar(it.resId)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detached before the binding is dropped so that the adapter, which outlives the view,
        // does not keep the destroyed RecyclerView reachable.
        binding?.rvAuthors?.adapter = null
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * personType may be null, and bundleOf stores the null under its key.
         */
        fun getArguments(
            bookId: Long,
            personType: Int?,
            sourceInternal: SourceInternal,
        ) = bundleOf(
            "AuthorsListViewModel.bookId" to bookId,
            "AuthorsListViewModel.personType" to personType,
            "AuthorsListViewModel.sourceInternal" to sourceInternal,
        )
    }
}
