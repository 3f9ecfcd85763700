/*
 * Provides the FaqAdapter click handling shared by FAQ fragments. Article clicks open the article
 * through the navigator directly, while all-articles, category and section clicks go to the
 * FaqManager along with the fragment's lifecycleScope and navigator. Subclasses supply both
 * dependencies as abstract properties.
 */
package ru.calvovel.android.zendesk.fragments

import androidx.lifecycle.lifecycleScope
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.zendesk.FaqNavigator
import ru.calvovel.android.zendesk.data.FaqManager
import ru.calvovel.android.zendesk.fragments.adapter.FaqAdapter

abstract class BaseFaqNavigationFragment(layoutId: Int) :
    BaseFragment(layoutId),
    FaqAdapter.Delegate {

    abstract val navigation: FaqNavigator

    abstract val faqManager: FaqManager

    override fun onAllArticlesClick() {
        // lifecycleScope is cancelled when the fragment is destroyed, so any coroutine the manager
        // launches in it stops with the fragment.
        faqManager.onAllCategoriesClicked(lifecycleScope, navigation)
    }

    override fun onArticleClick(articleId: Long, articleTitle: String) {
        navigation.openFaqArticle(articleId)
    }

    override fun onCategoryClick(categoryId: Long, categoryTitle: String) {
        faqManager.onCategoryClicked(categoryId, categoryTitle, lifecycleScope, navigation)
    }

    override fun onSectionClick(sectionId: Long, sectionTitle: String) {
        faqManager.onSectionClicked(sectionId, sectionTitle, lifecycleScope, navigation)
    }
}
