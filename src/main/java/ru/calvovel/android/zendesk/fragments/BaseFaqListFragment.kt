/*
 * Loads FAQ items for a list screen and switches its layout among a progress bar, the item list
 * and an error view. When the view is created, it starts a load on the lifecycle scope. The load
 * asks the subclass's getItems on the IO dispatcher and, if that returns null, syncs all
 * categories through the FaqManager and asks again. While the view exists, the fragment is
 * registered as a FaqManager listener, so update callbacks can retry or show the error while the
 * adapter is still empty. The shared hasError flag decides whether a null result shows the error
 * or the loading state.
 */
package ru.calvovel.android.zendesk.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import zendesk.faq.list.reload.listeners.ReloadClickListener
import ru.calvovel.android.zendesk.FaqNavigator
import ru.calvovel.android.zendesk.R
import ru.calvovel.android.zendesk.data.FaqManager
import ru.calvovel.android.zendesk.data.FaqManagerListener
import ru.calvovel.android.zendesk.databinding.FragmentFaqListBinding
import ru.calvovel.android.zendesk.fragments.adapter.FaqAdapter
import ru.calvovel.android.zendesk.fragments.profile.FaqItem

abstract class BaseFaqListFragment :
    BaseFaqNavigationFragment(R.layout.fragment_faq_list),
    FaqAdapter.Delegate,
    FaqManagerListener {

    override val navigation: FaqNavigator by inject()
    private val adapter: FaqAdapter = FaqAdapter(this)
    override val faqManager: FaqManager by inject()
    private var binding: FragmentFaqListBinding? = null
    /**
     * Set when a sync fails or an update error arrives; showContent reads it to choose between the
     * error view and the loading state for a null result.
     */
    var hasError = false

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Null means no items are available yet, which makes loadItems sync all categories and then
     * call this again.
     */
    abstract suspend fun getItems(): List<FaqItem>?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFaqListBinding.bind(view).apply {
            btnReload.setOnClickListener(ReloadClickListener(this@BaseFaqListFragment))
            rvFaq.layoutManager = LinearLayoutManager(view.context)
            rvFaq.adapter = adapter
        }
        loadItems()
        // Added after loading starts and removed in onDestroyView, so the listener is registered
        // only while a view exists.
        faqManager.addListener(this)
    }

    override fun onDestroyView() {
        binding = null
        faqManager.removeListener(this)
        super.onDestroyView()
    }

    private fun loadItems() {
        lifecycleScope.launch {
            showProgress()
            // Use cached items if present, otherwise sync all categories first
            val items = withContext(Dispatchers.IO) {
                getItems() ?: reloadItems()
            }
            handleItetms(items)
        }
    }

    internal suspend fun reloadItems(): List<FaqItem>? {
        val result = faqManager.syncAllCategories().await()
        return if (result) {
            getItems()
        } else {
            hasError = true
            null
        }
    }

    override fun onUpdateError() {
        hasError = true
        // The error replaces the screen only while the adapter is empty; items that are already
        // shown stay visible.
        if (adapter.itemCount == INITIAL_STATE && view != null) binding!!.showError()
    }

    override fun onUpdateSuccess() {
        // An empty adapter means the earlier load produced nothing to show, so a successful update
        // retries the load.
        if (adapter.itemCount == INITIAL_STATE) {
            loadItems()
        }
    }

    internal fun showProgress() {
        if (view == null) return
        binding!!.showLoading()
    }

    internal fun handleItetms(ui: List<FaqItem>?) {
        if (view == null) return
        binding!!.showContent(ui)
    }

    private fun FragmentFaqListBinding.showLoading() {
        pbFaq.isVisible = true
        rvFaq.isVisible = false
        flErrorView.isVisible = false
    }

    private fun FragmentFaqListBinding.showError() {
        pbFaq.isVisible = false
        rvFaq.isVisible = false
        flErrorView.isVisible = true
    }

    private fun FragmentFaqListBinding.showContent(ui: List<FaqItem>?) {
        pbFaq.isVisible = false
        when {
            // An empty list keeps the progress visible until the next update
            ui?.isEmpty() == true -> pbFaq.isVisible = true
            ui != null -> {
                rvFaq.isVisible = true
                flErrorView.isVisible = false
                adapter.showItems(ui)
            }
            // For a null list, hasError true shows the error view, and hasError false keeps the
            // loading state.
            hasError -> showError()
            else -> showLoading()
        }
    }
}
