/*
 * Lists the articles of one FAQ section. onCreate reads the section id from the arguments, and
 * getItems wraps each article returned for that section as an ArticleFaqItem. A null result from
 * the manager is passed on as null.
 */
package ru.calvovel.android.zendesk.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import ru.calvovel.android.zendesk.fragments.profile.ArticleFaqItem
import ru.calvovel.android.zendesk.fragments.profile.FaqItem

/*
 * Show a list of FAQ articles
 * */
class FaqArticlesFragment : BaseFaqListFragment() {

    /**
     * Stays 0 until onCreate runs, so a getItems call made earlier would query section 0.
     */
    private var sectionId = 0L

    override suspend fun getItems(): List<FaqItem>? {
        return faqManager.getArticles(sectionId)?.map {
            ArticleFaqItem(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws only without arguments; a bundle that lacks the key gives 0.
        sectionId = arguments?.getLong("SECTION_ID_KEY")
            ?: throw IllegalArgumentException("sectionId is not passed")
    }

    companion object {

        fun getArguments(sectionId: Long) = bundleOf("SECTION_ID_KEY" to sectionId)

        /**
         * Builds the same bundle as getArguments.
         */
        fun newInstance(sectionId: Long): FaqArticlesFragment {
            return FaqArticlesFragment().apply {
                arguments = bundleOf("SECTION_ID_KEY" to sectionId)
            }
        }
    }
}
