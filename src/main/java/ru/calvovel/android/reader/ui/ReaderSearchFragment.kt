package ru.calvovel.android.reader.ui

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.audio.R
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.generated.ReaderSearchResult
import ru.calvovel.android.reader.ui.adapters.SearchResultAdapter

/**
 * Text search over the open book: the query goes to the host's [ReaderSearchListener], the hit
 * list comes back through [updateResults]; scrolling to the end asks the host to resume the search.
 */
class ReaderSearchFragment : Fragment(R.layout.fragment_reader_search) {

    /** The reader screen that runs the search. */
    interface ReaderSearchListener {
        fun runSearch(query: String?)
        fun resumeSearch()
    }

    private var bookStyle: OReaderBookStyle? = null
    private val results = ArrayList<ReaderSearchResult>()
    private var adapter: SearchResultAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = requireActivity()
        val list = view.findViewById<RecyclerView>(R.id.search_results_reader)!!
        list.layoutManager = LinearLayoutManager(host)
        if (host is SearchResultAdapter.NearestPageNumberProvider && host is SearchResultAdapter.PointerNavigator) {
            adapter = SearchResultAdapter(host, host, results, bookStyle).also { list.adapter = it }
        }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) listener()?.resumeSearch()
            }
        })
        view.findViewById<EditText>(R.id.search_query_reader)!!.setOnEditorActionListener { field, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            adapter?.setItems(ArrayList())
            listener()?.runSearch(field.text.toString())
            true
        }
    }

    /** Shows the hit list found so far by the running search. */
    fun updateResults(searchResults: ArrayList<ReaderSearchResult>) {
        adapter?.setItems(ArrayList(searchResults))
    }

    private fun listener(): ReaderSearchListener? = activity as? ReaderSearchListener

    companion object {
        // The hits are styled with the reader's current book style.
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(bookStyle: OReaderBookStyle?, readerBook: ReaderBook?): ReaderSearchFragment =
            ReaderSearchFragment().apply { this.bookStyle = bookStyle }
    }
}
