package ru.calvovel.android.zendesk.fragments.profile

import ru.calvovel.android.core.models.faq.FaqArticle

/**
 * Item which contains some article data.
 */
internal class ArticleFaqItem(val article: FaqArticle) : FaqItem(FaqItemType.ARTICLE)
