package ru.calvovel.android.booklist.domain.models

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * The recommendations survey banner row; it carries no data of its own.
 */
class RecommendationsSurveyBannerDelegateAdapterItem : DelegateAdapterItem {

    override fun id() = hashCode().toLong()

    override fun content(): Any = this

}
