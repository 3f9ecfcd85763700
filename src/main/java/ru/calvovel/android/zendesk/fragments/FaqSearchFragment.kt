/*
 * Shows a searchable list of FAQ articles. The full article list is fetched from FaqManager off
 * the main thread, kept in memory on the fragment, and filtered by title as the user types. When
 * that cache is empty, the fragment asks the manager to update and fetches again. It also reacts
 * to the manager's own update callbacks through FaqManagerListener. Each non-empty search result
 * is pushed into a shared flow, which is debounced before the search is reported to analytics.
 */
package ru.calvovel.android.zendesk.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import ru.calvovel.android.core.analytics.FaqAnalytics
import ru.calvovel.android.core.models.faq.FaqArticle
import ru.calvovel.android.core.utils.showKeyBoard
import ru.calvovel.android.zendesk.FaqNavigator
import ru.calvovel.android.zendesk.R
import ru.calvovel.android.zendesk.data.FaqManager
import ru.calvovel.android.zendesk.data.FaqManagerListener
import ru.calvovel.android.zendesk.databinding.FragmentFaqSearchBinding
import ru.calvovel.android.zendesk.fragments.adapter.FaqAdapter
import ru.calvovel.android.zendesk.fragments.profile.ArticleFaqItem
import java.util.Locale

class FaqSearchFragment : BaseFaqNavigationFragment(R.layout.fragment_faq_search), FaqAdapter.Delegate,
    FaqManagerListener {

    /**
     * Non-null only between onViewCreated and onDestroyView; methods check view == null before
     * they dereference it.
     */
    private var binding: FragmentFaqSearchBinding? = null
    /**
     * True after an update failed while no articles were cached. It makes showArticles show the
     * empty view instead of starting another update, which ends the retry loop. Typing or
     * onUpdateSuccess clears it.
     */
    private var updateFailed = false
    private val adapter = FaqAdapter(this)
    /**
     * Lives on the fragment rather than the view, so a recreated view can show these articles
     * without reloading them.
     */
    private val articles = mutableListOf<FaqArticle>()

    /**
     * No replay and one extra slot that drops the oldest value, so tryEmit from the UI thread
     * never suspends and keeps only the latest pending query.
     */
    private val searchQueries = MutableSharedFlow<Pair<Boolean, String>>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Skips the work when there is no view. A null result from the manager keeps the previous
     * cache, and showArticles then either filters it or starts an update if it is empty.
     */
    private fun loadArticles() {
        if (view == null) return
        lifecycleScope.launch {
            val pb = binding!!.pbFaqSearch
            pb.visibility = View.VISIBLE

            val loadedArticles = withContext(Dispatchers.IO) {
                faqManager.getAllArticles()?.toMutableList()
            }

            if (loadedArticles != null) {
                articles.clear()
                articles.addAll(loadedArticles)
            }
            showArticles(articles)
        }
    }

    private fun showArticles(articles: List<FaqArticle>?) {
        if (view == null) return
        binding!!.pbFaqSearch.visibility = View.GONE
        if (updateFailed) {
            binding!!.flEmptySearhView.visibility = View.VISIBLE
            return
        }

        // With nothing cached, the spinner stays visible while the manager updates. A failure, or
        // an update that still yields no articles, goes through onUpdateError, which sets
        // updateFailed so the recursive showArticles call shows the empty view instead of looping.
        if (articles.isNullOrEmpty()) {
            binding!!.pbFaqSearch.visibility = View.VISIBLE
            binding!!.flEmptySearhView.visibility = View.GONE
            lifecycleScope.launch {
                val result = withContext(Dispatchers.IO) { faqManager.updateSuccess() }
                if (!result) {
                    onUpdateError()
                    return@launch
                }

                val updatedArticle = withContext(Dispatchers.IO) { faqManager.getAllArticles() }

                if (updatedArticle != null) {
                    this@FaqSearchFragment.articles.clear()
                    this@FaqSearchFragment.articles.addAll(updatedArticle)
                }
                if (this@FaqSearchFragment.articles.isEmpty()) {
                    onUpdateError()
                    return@launch
                }

                showArticles(this@FaqSearchFragment.articles)
            }
        } else {
            // For example, "  Pay " becomes "pay", which matches the title "Payment methods"
            // case-insensitively.
            val query = binding!!.etSearch.text?.toString()?.trim().orEmpty().lowercase(Locale.getDefault())
            // An empty query lists nothing rather than every article, and no analytics event is
            // emitted.
            if (query.isEmpty()) {
                this.adapter.showItems(emptyList())
                binding!!.flEmptySearhView.visibility = View.GONE
            } else {
                val filteredArticles = articles
                    .filter { it.title.lowercase(Locale.getDefault()).contains(query) }
                    .map { ArticleFaqItem(it) }
                this.adapter.showItems(filteredArticles)
                binding!!.flEmptySearhView.visibility =
                    if (filteredArticles.isEmpty()) View.VISIBLE else View.GONE

                // The first element is true when nothing matched; the collector in onViewCreated
                // uses it to choose the tracking call.
                searchQueries.tryEmit(filteredArticles.isEmpty() to query)
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        // Pairs with addListener in onViewCreated, so callbacks stop once the binding is gone.
        faqManager.removeListener(this)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated to restore the query.
        outState.putString(ARTICLE_QUERY, binding?.etSearch?.text?.toString().orEmpty())
    }

    override fun onUpdateError() {
        // Only flags a failure when nothing is cached; cached articles stay searchable after a
        // failed update.
        if (articles.isEmpty()) updateFailed = true
        showArticles(articles)
    }

    override fun onUpdateSuccess() {
        updateFailed = false
        loadArticles()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFaqSearchBinding.bind(view)
        with(binding!!.rvFaqSearch) {
            setHasFixedSize(true)
            adapter = this@FaqSearchFragment.adapter
            layoutManager = LinearLayoutManager(view.context)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Scrolling down the results hides the keyboard.
                    if (dy > 0) view.context.hideKeyBoard(binding!!.etSearch)
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
        binding!!.etSearch.requestFocus()
        binding!!.etSearch.showKeyBoard()
        binding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                binding!!.ivClearQuery.visibility = if (text?.isNotEmpty() == true) View.VISIBLE else View.GONE
                // Editing clears the failure flag, so an empty cache triggers another update
                // attempt.
                updateFailed = false
                showArticles(articles)
            }
        })

        binding!!.ivClearQuery.setOnClickListener { binding!!.etSearch.text = null }

        binding!!.faqSearchToolbar.setNavigationOnClickListener {
            navigation.popUp()
        }

        binding!!.btnWriteSupportSearch.setOnClickListener {
            navigation.toCreatedTicketFragment("", view)
        }

        // The text watcher is already installed, so restoring the text runs the filter. Without
        // saved state the argument is null and the field is cleared.
        binding!!.etSearch.setText(savedInstanceState?.getString(ARTICLE_QUERY, ""))
        if (articles.isEmpty()) loadArticles() else showArticles(articles)
        faqManager.addListener(this)


        // Runs in the view's lifecycle scope, so collection stops with the view. Typing "p", "pa"
        // and "pay" within a second reports only "pay".
        viewLifecycleOwner.lifecycleScope.launch {
            searchQueries
                .debounce(1 * 1000L)
                .collect {
                    if (it.first) analytics.trackEmptyFaqSearch(it.second)
                    else analytics.trackFaqSearch(it.second)
                }
        }
    }

    override val faqManager: FaqManager by inject()
    override val navigation: FaqNavigator by inject()

    private val analytics: FaqAnalytics by inject()

    companion object {
        const val ARTICLE_QUERY = "ARTICLE_QUERY"
    }
}
