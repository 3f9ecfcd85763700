package ru.calvovel.android.zendesk.fragments.profile

/**
 * Item for the all articles entry. Contains no data.
 */
internal object AllArticlesFaqItem : FaqItem(FaqItemType.ALL_ARTTICLES)
