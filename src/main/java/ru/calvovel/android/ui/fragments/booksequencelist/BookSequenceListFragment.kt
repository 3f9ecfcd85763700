/*
 * Shows one book sequence as tiles of its subsequences, with one paged book list for each
 * subsequence. onCreateView opens a Koin scope keyed by sequence id and book type, links it to the
 * fragment's scope, and gets BooksSequenceListViewModel from it. onViewCreated starts that view
 * model and observes nestedSequences. Each subsequence id not seen before gets its own scope,
 * view-model store and BooksListFoundationViewModel. That view model pages through the
 * subsequence's books and passes the finished tiles back through updateSequence. onDestroyView
 * closes the sequence scope, deletes every subsequence scope, clears their stores and empties the
 * map.
 */
package ru.calvovel.android.ui.fragments.booksequencelist

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.state.LoadDataState
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.book.RequestingBookType
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.sequence.SequenceSortType
import ru.calvovel.android.tiles.viewholder.ext.setupForTiles
import ru.calvovel.android.ui.fragments.booklists.base.BooksListFoundationViewModel
import ru.calvovel.android.ui.fragments.booklists.base.foundation.BaseBookListFoundationFragment
import ru.calvovel.android.ui.fragments.booklists.createViewModel
import ru.calvovel.android.ui.fragments.booklists.getScopeViewModelStorageItem
import ru.calvovel.android.ui.fragments.booklists.homepage.ScopeViewModelStorageItem
import ru.calvovel.android.ui.fragments.booksequencelist.subsequence.SubsequenceDelegateAdapter

class BookSequenceListFragment :
    BaseBookListFoundationFragment<BookInfoDomain>(), BookListSequence {

    companion object {

        /**
         * Key for the serialized RequestingBookType; newInstance writes it and getBookType reads
         * it.
         */
        const val ARG_BOOK_SEQUENCE_LIST_BOOK_TYPE = "ARG_BOOK_SEQUENCE_LIST_BOOK_TYPE"

        @JvmStatic
        fun getArguments(seqId: Long, sourceInternalHistory: SourceInternalHistory): Bundle = Bundle().apply {
            putLong("BookSequenceListFragment.extras.sequenceId", seqId)
            putParcelable("ru.calvovel.android.EXTRA_SOURCE_INTERNAL_HISTORY", sourceInternalHistory)
        }
        @JvmStatic
        fun newInstance(seqId: Long, bookType: RequestingBookType, sourceInternalHistory: SourceInternalHistory) =
            BookSequenceListFragment().apply {
                arguments = getArguments(seqId, sourceInternalHistory).apply {
                    putSerializable(ARG_BOOK_SEQUENCE_LIST_BOOK_TYPE, bookType)
                }
            }

        /**
         * For seqId 42 the key is "BookSequenceListFragment42ArtType" followed by the book type's
         * string, so the same id and type get the same scope back from getOrCreateScope.
         */
        internal fun generateScopeKeyForSequence(seqId: Long, bookType: RequestingBookType) =
            "BookSequenceListFragment${seqId}ArtType$bookType"

        /**
         * The extra "SubSequence" prefix keeps a subsequence's key apart from the parent's key
         * even when both ids are equal.
         */
        internal fun generateScopeKeyForSubSequence(seqId: Long, bookType: RequestingBookType) =
            "BookSequenceListFragmentSubSequence${seqId}ArtType$bookType"
    }

    /**
     * Assigned in onCreateView; reading it earlier, for example through getDefaultAdapterBuilder,
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var bookListViewModel: BooksSequenceListViewModel
    private var sequenceScope: Scope? = null
    /**
     * Maps a subsequence id to its scope and view-model store. setNestedSequences uses it to set
     * up each id only once, and onDestroyView tears every entry down.
     */
    private val scopeStorage: LinkedHashMap<Long, ScopeViewModelStorageItem> = LinkedHashMap()
    private val imageManager: ImageManager by KoinJavaComponent.inject(ImageManager::class.java)

    /**
     * The delegate adapter holds bookListViewModel, so this only works after onCreateView has
     * assigned it.
     */
    override fun getDefaultAdapterBuilder(): CompositeAdapter.Builder {
        return CompositeAdapter.Builder()
            .add(SubsequenceDelegateAdapter(imageManager, bookListViewModel))
    }

    override val listName: String
        get() = "Book sequence"

    override fun getScreenName(): String =
        "BOOK SEQUENCE"

    private fun getBookType(): RequestingBookType {
        val bundle = requireArguments()
        // Typed getSerializable exists from Android 13; older versions need the deprecated overload.
        val bookType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(ARG_BOOK_SEQUENCE_LIST_BOOK_TYPE, RequestingBookType::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(ARG_BOOK_SEQUENCE_LIST_BOOK_TYPE) as? RequestingBookType
        }
        // A missing value, or one of another type, ends in an IllegalStateException.
        return bookType ?: error("No sequence book type")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // getLong gives 0 when the key is absent.
        val seqId = requireArguments().getLong("BookSequenceListFragment.extras.sequenceId")
        val bookType = getBookType()
        // linkTo lets lookups through the fragment's scope also resolve definitions from the
        // sequence scope.
        sequenceScope = getKoin().getOrCreateScope(
            generateScopeKeyForSequence(seqId, bookType),
            StringQualifier("BOOK_LIST_FOUNDATION_QUALIFIER")
        ).also { scope.linkTo(it) }
        // The view model comes from Koin with seqId, bookType and its saved state as parameters; the
        // ViewModel store keeps it across configuration changes.
        bookListViewModel = viewModels<BooksSequenceListViewModel>(
            factoryProducer = {
                viewModelFactory {
                    initializer {
                        scope.get<BooksSequenceListViewModel> { parametersOf(seqId, bookType, createSavedStateHandle()) }
                    }
                }
            }
        ).value
        // Called only after bookListViewModel is assigned, so base code that builds the adapter
        // can use it.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Deleting each subsequence scope and clearing its store clears the view models held
        // there.
        sequenceScope?.close()
        scopeStorage.forEach {
            getKoin().deleteScope(it.value.scope.id)
            it.value.viewModelStore.clear()
        }
        // Emptying the map lets setNestedSequences set up every subsequence again when the view is
        // recreated.
        scopeStorage.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bookListViewModel.onCreate()
        // Each emitted list is reduced to its subsequences before they are set up.
        bookListViewModel.nestedSequences.observe(viewLifecycleOwner) {
            setNestedSequences(it.map { item -> item.subsequence })
        }
    }

    override fun setNestedSequences(nestedSequence: List<Sequence>) {
        // Read once per call, because every subsequence of this screen shares the parent's book
        // type.
        val bookType = getBookType()
        // The else branch skips ids that are already known; new ids later in the same list are
        // still set up.
        nestedSequence.forEach { sequence ->
            if (!scopeStorage.containsKey(sequence.id)) {
                // The shared map and the fragment's scope go in as well as the subsequence key.
                val scopeViewModelStorageItem = getScopeViewModelStorageItem(
                    sequence.id,
                    generateScopeKeyForSubSequence(sequence.id, bookType),
                    scopeStorage,
                    getKoin(),
                    scope)

                scopeStorage[sequence.id] = scopeViewModelStorageItem
                // One view model per subsequence, listing its books in ascending order and using
                // the subsequence's own store.
                val viewModel: BooksListFoundationViewModel = createViewModel(
                    this,
                    scopeViewModelStorageItem.scope,
                    ArtListUrlData.SequenceArtsUrl(sequence.id, bookType, SequenceSortType.SORT_ASC),
                    scopeViewModelStorageItem.viewModelStore)
                viewModel.setSaveBookPolicy(SaveBookPolicy.Sequence)
                // The first page loads at once, not when the tile is shown.
                viewModel.loadData(LoadDataState.Initial)
                // Observed only while the view is at least STARTED.
                viewModel.tilesFlow
                    .observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
                        // Each emission that still has pages left asks for the next one, and only
                        // the last page's list goes to updateSequence. With three pages, the first
                        // two emissions load more and the third updates the sequence. An empty
                        // final list is skipped.
                        if (viewModel.hasMore()) {
                            viewModel.loadData(LoadDataState.More)
                        } else {
                            if (it.isNotEmpty()) {
                                bookListViewModel.updateSequence(sequence, it)
                            }
                        }
                    }
            } else {
                // Skips a sequence that is already set up
                return@forEach
            }
        }
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // Runs after the base setup so the tile layout is applied to the recycler view the base
        // has prepared.
        mRecyclerView.setupForTiles(requireContext())
    }
}
