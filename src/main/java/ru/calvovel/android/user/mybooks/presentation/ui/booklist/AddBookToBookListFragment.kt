package ru.calvovel.android.user.mybooks.presentation.ui.booklist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.user.mybooks.databinding.FragmentAddToBookListBinding
import ru.calvovel.android.user.mybooks.di.booklist.AddBookToBookListModuleController
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.factory.AddBookToBookListAdapterFactory
import ru.calvovel.android.user.mybooks.presentation.ui.createContextWithMyBooksTheme
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.add.AddBookToBookListState
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.add.AddBookToBookListViewModel

/**
 * Screen for adding one book to the user's book lists; the book id and the analytics source come
 * from the arguments built by newInstance.
 */
class AddBookToBookListFragment : BaseFragment() {
    private var binding: FragmentAddToBookListBinding? = null

    @JvmField
    val viewModelDelegate: Lazy<AddBookToBookListViewModel> = viewModel<AddBookToBookListViewModel> {
        parametersOf(requireArguments().getLong(ARG_KEY_BOOK_ID))
    }
    val viewModel: AddBookToBookListViewModel get() = viewModelDelegate.value

    private val listAdapter: CompositeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AddBookToBookListAdapterFactory.create(this, viewModel)
    }

    // The module lives only while this screen's view exists, as for the rename screen
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.getKoin()?.let { koin ->
            AddBookToBookListModuleController.loadModule(koin)
        }
    }

    // Inflates views with the My Books theme when an activity is attached
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper = activity?.let { createContextWithMyBooksTheme(it) }
        return contextThemeWrapper?.let { inflater.cloneInContext(it) } ?: inflater
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddToBookListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerViewBookList.adapter = listAdapter
        binding!!.toolbarAddToBookList.setNavigationOnClickListener { navigationBack() }
        binding!!.emptyLayoutBinding.createBookListButton.setOnClickListener {
            viewModel.openCreateBookListScreen()
        }
        // The source argument is optional; a missing one falls back to Unknown. The screen closes
        // only after the add succeeds, on the main thread.
        binding!!.addBookListButton.setOnClickListener {
            val source = requireArguments().getParcelable<SourceInternal>(ARG_KEY_SOURCE) ?: SourceInternal.Unknown
            viewModel.addBookToBookList(source) { view.post { navigationBack() } }
        }
        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
            val binding = binding ?: return@observe
            binding.emptyLayoutBinding.root.isVisible = state is AddBookToBookListState.Empty
            binding.errorLayoutBinding.root.isVisible = state is AddBookToBookListState.Error
            binding.recyclerViewBookList.isVisible =
                state is AddBookToBookListState.Loaded || state is AddBookToBookListState.ShimmerLoading
            binding.addBookListButton.isEnabled =
                state is AddBookToBookListState.Loaded && state.isEnabledAddButton
            when (state) {
                is AddBookToBookListState.Loaded -> listAdapter.submitList(state.items)
                is AddBookToBookListState.ShimmerLoading -> listAdapter.submitList(state.placeholderItems)
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadBookLists()
    }

    override fun onDestroyView() {
        binding = null
        activity?.getKoin()?.let { koin ->
            AddBookToBookListModuleController.unloadModule(koin)
        }
        super.onDestroyView()
    }

    companion object {
        private const val ARG_KEY_BOOK_ID = "arg_key_book_id"
        private const val ARG_KEY_SOURCE = "arg_key_source"

        fun newInstance(bookId: Long, source: SourceInternal) = AddBookToBookListFragment().apply {
            arguments = bundleOf(
                ARG_KEY_BOOK_ID to bookId,
                ARG_KEY_SOURCE to source
            )
        }
    }
}
