package ru.calvovel.android.zendesk.fragments.profile

/**
 * Item for the popular articles entry. Contains no data.
 */
internal object PopularFaqItem : FaqItem(FaqItemType.POPULAR)
