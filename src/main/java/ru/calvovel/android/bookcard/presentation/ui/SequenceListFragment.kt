/*
 * Shows a book list built from subtitle rows, book containers and shimmer placeholders in one
 * lazily built CompositeAdapter, which the fragment keeps across view recreations. The view model
 * is the subtitle rows' argument and is passed twice to the books container. On each new view the
 * adapter is attached and every uiState's content is submitted. ShowSnack events become snackbars,
 * and both flows are collected only while the view is at least STARTED.
 */
package ru.calvovel.android.bookcard.presentation.ui

import ru.calvovel.android.bookcard.presentation.ui.recycler.lists.BooksContainerAdapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer.book.BookShimmersContainerAdapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle.SubTitleRowAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.databinding.FragmentSeriesListBinding
import ru.calvovel.android.bookcard.presentation.SequenceListViewModel
import ru.calvovel.android.bookcard.presentation.model.ShowSnack
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.extentions.observe

class SequenceListFragment : BaseFragment(R.layout.fragment_series_list) {
    private val viewModel: SequenceListViewModel by viewModel()
    private val imageManager: ImageManager by inject()
    private val adapter: CompositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(SubTitleRowAdapter(viewModel))
            .add(
                BooksContainerAdapter(
                    imageManager,
                    viewModel,
                    viewModel
                )
            )
            .add(BookShimmersContainerAdapter())
            .build()
    }

    override fun onDestroyView() {
        // Detaching lets the old RecyclerView go, since the cached adapter would otherwise stay
        // tied to it.
        view?.let { FragmentSeriesListBinding.bind(it).recyclerViewSeries.adapter = null }
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentSeriesListBinding.bind(view).apply {
            recyclerViewSeries.adapter = adapter
            viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { pageState ->
                adapter.submitList(pageState.content)
            }

            // Only ShowSnack is matched, and its message goes to the base fragment's showSnack.
            viewModel.events.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { event ->
                when (event) {
                    is ShowSnack -> showSnack(event.message)
                }
            }
        }
    }

    companion object {
        fun getArguments(bookId: Long): Bundle {
            // A single plain-string key, so the reader of this Bundle must use the same spelling.
            return bundleOf("SeriesListViewModel.bookIdParam" to bookId)
        }
    }
}
