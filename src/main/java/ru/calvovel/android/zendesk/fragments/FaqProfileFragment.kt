/*
 * Shows the profile FAQ screen. While suggested articles load it shows a progress bar. It then
 * shows a list with a popular header and an all-articles footer, or an error view when the result
 * is null. On view creation it wires the list and buttons, then loads articles on the IO
 * dispatcher, preferring the manager's cached list. Reload runs through a separate closure that
 * calls showProgress and handleArticles, which is why both are internal.
 */
package ru.calvovel.android.zendesk.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import ru.calvovel.android.core.analytics.FaqAnalytics
import ru.calvovel.android.core.models.faq.FaqSuggestedArticle
import ru.calvovel.android.zendesk.FaqNavigator
import ru.calvovel.android.zendesk.R
import ru.calvovel.android.zendesk.data.FaqManager
import ru.calvovel.android.zendesk.databinding.FragmentProfileFaqBinding
import ru.calvovel.android.zendesk.fragments.adapter.FaqAdapter
import ru.calvovel.android.zendesk.fragments.profile.AllArticlesFaqItem
import ru.calvovel.android.zendesk.fragments.profile.FaqItem
import ru.calvovel.android.zendesk.fragments.profile.PopularFaqItem
import ru.calvovel.android.zendesk.fragments.profile.SuggestedArticleFaqItem

class FaqProfileFragment : BaseFaqNavigationFragment(R.layout.fragment_profile_faq),
    FaqAdapter.Delegate {
    /**
     * Nullable because it is valid only between onViewCreated and onDestroyView.
     */
    private var binding: FragmentProfileFaqBinding? = null
    /**
     * Created once per fragment, so the same adapter is reattached when the view is recreated.
     */
    private val faqAdapter = FaqAdapter(this)

    override val faqManager by inject<FaqManager>()
    override val navigation by inject<FaqNavigator>()

    private val analytics by inject<FaqAnalytics>()

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentProfileFaqBinding.bind(view)
        binding!!.rvFaq.setHasFixedSize(true)
        binding!!.rvFaq.adapter = faqAdapter
        binding!!.rvFaq.layoutManager = LinearLayoutManager(view.context)
        binding!!.llAskQuestionFaqProfile.setOnClickListener { navigation.writeToSupport() }
        binding!!.btnWriteSupport.setOnClickListener { navigation.writeToSupport() }
        binding!!.btnReload.setOnClickListener { reload() }
        binding!!.tvSearch.setOnClickListener { navigation.searchInFaq() }
        lifecycleScope.launch {
            showProgress()
            val articles = withContext(Dispatchers.IO) {
                // The cached list is used when present; otherwise a fresh load is awaited.
                faqManager.suggestedArticles ?: faqManager.loadSuggestedArticles().await()
            }
            // A null result is passed through so handleArticles shows the error view.
            handleArticles(articles?.toMutableList())
        }
    }

    private fun reload() {
        lifecycleScope.launch(block = FaqProfileFragmentReloadClosure(this))
    }

    internal fun showProgress() {
        // Coroutines can finish after the view is destroyed, when binding is null and the !! calls
        // would throw.
        if (view != null) {
            binding!!.pbFaq.visibility = View.VISIBLE
            binding!!.rvFaq.visibility = View.GONE
            binding!!.flErrorView.visibility = View.GONE
        }
    }

    internal fun handleArticles(suggestedArticles: List<FaqSuggestedArticle>?) {
        if (view != null) {
            binding!!.pbFaq.visibility = View.GONE
            if (suggestedArticles != null) {
                // Example: three articles give five items, the popular header, the three articles,
                // then the all-articles footer.
                val items = suggestedArticles.map(::SuggestedArticleFaqItem).toMutableList<FaqItem>()
                items.add(0, PopularFaqItem)
                items.add(AllArticlesFaqItem)
                faqAdapter.showItems(items)
                binding!!.rvFaq.visibility = View.VISIBLE
                binding!!.flErrorView.visibility = View.GONE
            } else {
                binding!!.rvFaq.visibility = View.GONE
                binding!!.flErrorView.visibility = View.VISIBLE
            }
        }
    }
}
