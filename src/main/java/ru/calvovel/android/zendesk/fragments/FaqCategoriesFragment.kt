/*
 * Lists FAQ categories by wrapping each one from the manager in a CategoryFaqItem; a null result
 * is passed on as null.
 */
package ru.calvovel.android.zendesk.fragments

import ru.calvovel.android.zendesk.fragments.profile.CategoryFaqItem
import ru.calvovel.android.zendesk.fragments.profile.FaqItem

/*
 * Show a list of FAQ categories
 * */
class FaqCategoriesFragment : BaseFaqListFragment() {

    override suspend fun getItems(): List<FaqItem>? {
        return faqManager.getCategories()?.map {
            CategoryFaqItem(it)
        }
    }
}
