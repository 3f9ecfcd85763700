/*
 * Binds one genre's horizontal book row in the store main tab. The constructor wires a horizontal
 * RecyclerView to a BookListAdapter. onBind starts a coroutine, gated on the lifecycle being
 * resumed, that feeds books into that adapter. Clicks on a book, on the title or on the adapter's
 * genre callback go to the listeners. Scroll position is saved and restored through the layout
 * manager under a key derived from the genre title.
 */
package ru.calvovel.android.store.holders.books

import android.os.Parcelable
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import ru.calvovel.android.commons.baseui.inflater.CardLayoutInflater
import ru.calvovel.android.core.utils.extensions.uiHandler
import ru.calvovel.android.slider.BookListAdapter
import ru.calvovel.android.slider.ShimmerViewGroup
import ru.calvovel.android.slider.SliderDependencyProvider
import ru.calvovel.android.store.adapters.MainTabStoreAdapter
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.databinding.StoreMainTabGenreListBinding
import ru.calvovel.android.store.listeners.StoreBookListListeners

class GenreBookListHolder(
    private val view: ShimmerViewGroup,
    private val bookListClickListener: StoreBookListListeners,
    bookCardLayoutInflater: CardLayoutInflater?,
    sliderDependencyProvider: SliderDependencyProvider,
    private val lifecycleScope: LifecycleCoroutineScope?
) : MainTabStoreAdapter.MainStoreHolder<MainBlock.GenreBookList>(view), MainTabStoreAdapter.ListStatable {

    /**
     * Read lazily by the genre click handlers, so a click while this is null does nothing.
     */
    override var item: MainBlock.GenreBookList? = null

    /**
     * The running load coroutine, kept so a rebind can cancel it before starting another.
     */
    private var bindJob: Job? = null

    private val binding = StoreMainTabGenreListBinding.bind(view.content)

    private val listTitle = binding.listTitle
    private val bookList = binding.bookList
    private val genreListContainer = binding.genreListContainer
    private val storeGenreSpace = binding.storeGenreSpace

    val adapter = BookListAdapter(
        view.context,
        { position, book -> bookListClickListener.onBookClick(listTitle.text, position, book) },
        { item?.let { bookListClickListener.onGenreClick(it.genre) } },
        bookCardLayoutInflater,
        sliderDependencyProvider
        ).apply {
            // Stable ids let RecyclerView match cards across setBooks calls instead of treating
            // every update as new items.
            setHasStableIds(true)
        }

    init {

        listTitle.setOnClickListener { item?.let { bookListClickListener.onGenreClick(it.genre) } }

        val layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false).apply {
            initialPrefetchItemCount = 5
        }

        bookList.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            setItemViewCacheSize(5)
            adapter = this@GenreBookListHolder.adapter
        }
    }

    fun showEmptyState() {
        genreListContainer.visibility = View.GONE
        storeGenreSpace.visibility = View.VISIBLE
    }

    /**
     * With no item or title bound, the key comes from orEmpty, so all such holders share one key.
     */
    override fun getStateKey(): String = item?.genre?.title.orEmpty()

    override fun onRestoreListState(state: Parcelable?) {
        bookList.layoutManager?.onRestoreInstanceState(state)

    }

    override fun onSaveListState(): Parcelable? = bookList.layoutManager?.onSaveInstanceState()

    override fun onBind(data: MainBlock.GenreBookList) {
        // Cancelled here and again inside the post: if onBind runs twice before the first post
        // fires, the first posted block launches a job that the second posted block must cancel.
        bindJob?.cancel()
        uiHandler.post {
            bindJob?.cancel()
            // A null lifecycleScope leaves bindJob null and nothing loads.
            bindJob = lifecycleScope?.launchWhenResumed(GenreBookListHolderOnBindClosure1x1x1(data, this))
        }
    }
}
