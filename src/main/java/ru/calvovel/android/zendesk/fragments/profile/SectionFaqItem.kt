package ru.calvovel.android.zendesk.fragments.profile

import ru.calvovel.android.core.models.faq.FaqSection

/**
 * Item which contains some section data.
 */
internal class SectionFaqItem(val section: FaqSection) : FaqItem(FaqItemType.SECTION)
