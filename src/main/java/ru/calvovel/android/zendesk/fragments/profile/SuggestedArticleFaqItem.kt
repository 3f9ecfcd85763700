package ru.calvovel.android.zendesk.fragments.profile

import ru.calvovel.android.core.models.faq.FaqSuggestedArticle

/**
 * Item which contains some suggested article data.
 */
internal class SuggestedArticleFaqItem(val article: FaqSuggestedArticle) : FaqItem(FaqItemType.SUGGESTED_ARTICLE)
