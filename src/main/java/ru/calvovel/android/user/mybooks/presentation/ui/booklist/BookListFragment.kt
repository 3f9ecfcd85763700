package ru.calvovel.android.user.mybooks.presentation.ui.booklist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.user.mybooks.databinding.FragmentBookListBinding
import ru.calvovel.android.user.mybooks.di.booklist.BookListModuleController
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.factory.BookListAdapterFactory
import ru.calvovel.android.user.mybooks.presentation.ui.createContextWithMyBooksTheme
import ru.calvovel.android.user.mybooks.presentation.viewmodel.MyBooksEvents
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.BookListState
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.BookListViewModel

/**
 * The user's book lists (the "all book lists" screen of My Books): the lists as cards, an empty
 * state and an error state; new lists are created from the toolbar button or the empty state.
 */
class BookListFragment : BaseFragment() {
    private var binding: FragmentBookListBinding? = null

    val viewModel: BookListViewModel by viewModel()

    private val listAdapter: CompositeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BookListAdapterFactory.create(this)
    }

    // The view model's module lives only while this screen is attached, as for the add-to-list screen
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.getKoin()?.let { koin ->
            BookListModuleController.loadModule(koin)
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
        binding = FragmentBookListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerViewBookList.adapter = listAdapter
        binding!!.toolbarBookList.setNavigationOnClickListener { navigationBack() }
        binding!!.createNewBookListButton.setOnClickListener { viewModel.openCreateBookListScreen() }
        binding!!.emptyLayoutBinding.createBookListButton.setOnClickListener {
            viewModel.openCreateBookListScreen()
        }
        binding!!.swipeRefreshBookList.setOnRefreshListener { viewModel.refreshBookLists() }
        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
            val binding = binding ?: return@observe
            binding.emptyLayoutBinding.root.isVisible = state is BookListState.Empty
            binding.errorLayoutBinding.root.isVisible = state is BookListState.Error
            binding.recyclerViewBookList.isVisible =
                state is BookListState.Loaded || state is BookListState.ShimmerLoading
            // The shimmer placeholders stand for the loading indicator, so the swipe spinner stops
            // once any state arrives.
            binding.swipeRefreshBookList.isRefreshing = false
            when (state) {
                is BookListState.Loaded -> listAdapter.submitList(state.items)
                is BookListState.ShimmerLoading -> listAdapter.submitList(state.placeholderItems)
                else -> Unit
            }
        }
        viewModel.events.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            if (it is MyBooksEvents.ErrorEvent) {
                showSnack(it.errorTitleResId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadBookLists()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        activity?.getKoin()?.let { koin ->
            BookListModuleController.unloadModule(koin)
        }
        super.onDetach()
    }

    companion object {
        fun newInstance() = BookListFragment()
    }
}
