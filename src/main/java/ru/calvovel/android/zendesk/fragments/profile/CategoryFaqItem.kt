package ru.calvovel.android.zendesk.fragments.profile

import ru.calvovel.android.core.models.faq.FaqCategory

/**
 * Item which contains some category data.
 */
internal class CategoryFaqItem(val category: FaqCategory) : FaqItem(FaqItemType.CATEGORY)
