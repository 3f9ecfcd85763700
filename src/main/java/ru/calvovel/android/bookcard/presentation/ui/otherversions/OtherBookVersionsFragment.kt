/*
 * Shows a grid of book tiles, with full-width text rows between groups, built from the state of
 * OtherBookVersionsViewModel. Each uiState emission is handed to a composite adapter as a whole
 * list. One-shot UI effects from tile taps are routed to opening, playback, download, deletion,
 * archiving or snackbars. Both flows are observed from onViewCreated, tied to the view lifecycle
 * at STARTED, and loadBooks is requested only after the observers are attached.
 */
package ru.calvovel.android.bookcard.presentation.ui.otherversions

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.databinding.FragmentOtherBookVersionsBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.simpletextrow.SimpleTextRowAdapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.simpletextrow.SimpleTextRowItem
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.android.tiles.presentation.TilesAdapterDelegate
import ru.calvovel.android.tiles.viewholder.ext.setupForTiles
import ru.calvovel.search.di.SearchDependencyProvider
import ru.calvovel.android.tiles.R as TilesR

class OtherBookVersionsFragment : BaseFragment(R.layout.fragment_other_book_versions) {
    private val viewModel: OtherBookVersionsViewModel by viewModel()
    private val bookViewHolderProvider: BookViewHolderProvider by inject()
    private val searchDependencyProvider: SearchDependencyProvider by inject()
    private val loadSyncedBookLauncher: LoadSyncedBookLauncher by inject()
    /**
     * Created lazily on first access without thread-safety locking. It lives as long as the
     * fragment rather than the view, so it keeps its items across view recreation.
     */
    private val adapter: CompositeAdapter by searchAdapter()

    private var binding: FragmentOtherBookVersionsBinding? = null

    /*
      * Lifecycle
      */

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment-scoped adapter, so the RecyclerView of the destroyed view is not
        // kept reachable through it.
        binding?.rvOtherBooks?.adapter = null
        binding = null
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the delegated property creates the view model here, before any view exists.
        viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentOtherBookVersionsBinding.bind(view)
        binding!!.apply {
            rvOtherBooks.run {
                adapter = this@OtherBookVersionsFragment.adapter
                // Text rows whose view type equals the hash code of the SimpleTextRowItem class
                // take the maximum span and fill a whole line. Every other item takes one column.
                // For example, if the max span is 3, three tiles share a line and a text row sits
                // alone.
                setupForTiles(requireContext(), 0, object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        when (binding!!.rvOtherBooks.adapter?.getItemViewType(position)) {
                            SimpleTextRowItem::class.java.hashCode() -> {
                                this@OtherBookVersionsFragment.resources.getInteger(TilesR.integer.tiles_list_layout_max_span)
                            }
                            else -> 1
                        }
                })
            }

            // Each state replaces the whole adapter list. Collection runs only while the view
            // lifecycle is at least STARTED.
            viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED, {
                adapter.submitList(it.content)
            })

            viewModel.uiEffectFlow.observe(viewLifecycleOwner, Lifecycle.State.STARTED, {
                onUiEffect(it)
            })

            // This runs on every view creation, including when the view is rebuilt after returning
            // from the back stack.
            viewModel.loadBooks()
        }
    }

    private fun onUiEffect(effect: UiEffect) {
        when (effect) {
            is UiEffect.OpenBook -> {
                // Without an attached context the effect is dropped.
                context?.let {
                    bookViewHolderProvider.openBook(it, effect.bookInfo.hubId, null)
                }
            }
            is UiEffect.OpenAudiobook -> context?.let {
                bookViewHolderProvider.playBook(
                    it,
                    effect.bookInfo,
                    effect.forFragment,
                    effect.openPlayer,
                    SourceInternal.BookCard()
                )
            }
            is UiEffect.PauseAudiobook -> viewModel.pauseBook(effect.bookInfo.hubId)
            is UiEffect.OpenFakeBook -> {
                loadSyncedBookLauncher.launch(effect.bookInfo.hubId, SourceInternal.BookCard())
            }
            is UiEffect.ShowToast -> showSnack(effect.text)
            is UiEffect.DeleteBook -> context?.let {
                bookViewHolderProvider.deleteFiles(effect.bookInfo, it)
            }
            is UiEffect.OpenTextBookInReadApp -> {
                searchDependencyProvider.tryRunRead(effect.bookId)
            }
            is UiEffect.AddBookToArchive -> {
                // Archiving needs the activity, not just a context, and is skipped when the
                // fragment is detached.
                activity?.let {
                    bookViewHolderProvider.putToArchive(effect.bookId, it, false)
                }
            }
            is UiEffect.BookWasPutToArchive -> effect.toastText?.let { showSnack(it) }
            is UiEffect.BookShelvesChanged -> effect.toastText?.let { showSnack(it) }
            is UiEffect.MarkAsRead, is UiEffect.RemoveFromMyBooks, UiEffect.None -> Unit
        }
    }

    /**
     * The list shows tiles (events go to the view model) and the text rows between the groups.
     */
    private fun searchAdapter(): Lazy<CompositeAdapter> = lazy(LazyThreadSafetyMode.NONE) {
        CompositeAdapter.Builder()
            .add(TilesAdapterDelegate(viewModel, SourceInternal.BookCard()))
            .add(SimpleTextRowAdapter())
            .build()
    }

    companion object {
        /**
         * Builds the fragment's arguments, storing the book id under the key "book_id".
         */
        fun getArguments(bookId: Long): Bundle =
            bundleOf("book_id" to bookId)
    }
}
