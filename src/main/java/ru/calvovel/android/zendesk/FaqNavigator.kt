/*
 * Navigation targets for the FAQ screens, which the click closures in this package call.
 */
package ru.calvovel.android.zendesk

interface FaqNavigator {
    fun openFaqCategories()
    fun openFaqSections(categoryId: Long, title: String)
    fun openFaqArticles(sectionId: Long, title: String)
    fun openFaqArticle(articleId: Long)
    fun openFaqSearch()
    fun openSupportDialog()
}
