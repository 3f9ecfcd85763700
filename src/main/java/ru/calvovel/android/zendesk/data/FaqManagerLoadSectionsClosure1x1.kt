/*
 * Completes the deferred with categoryId paired with the Zendesk sections mapped to FaqSection, or
 * with an empty list on error. Each FaqSection takes its category from the section itself, not
 * from categoryId. Sections lacking an id, categoryId or name fail the non-null assertions.
 */
package ru.calvovel.android.zendesk.data

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlinx.coroutines.CompletableDeferred
import ru.calvovel.android.core.models.faq.FaqSection
import zendesk.support.Section

class FaqManagerLoadSectionsClosure1x1(
    private val deferred: CompletableDeferred<Pair<Long, List<FaqSection>>>,
    private val categoryId: Long
) : ZendeskCallback<List<Section>>() {
    override fun onSuccess(sections: List<Section>) {
        deferred.complete(
            categoryId to sections.map {
                FaqSection(
                    id = it.id!!.toLong(),
                    categoryId = it.categoryId!!.toLong(),
                    name = it.name!!
                )
            }
        )
    }

    override fun onError(response: ErrorResponse) {
        deferred.complete(categoryId to emptyList())
    }
}
