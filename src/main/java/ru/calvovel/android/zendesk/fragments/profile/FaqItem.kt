package ru.calvovel.android.zendesk.fragments.profile

/**
 * Base FAQ item. Can have some main data or has no data.
 */
sealed class FaqItem(val type: FaqItemType)
