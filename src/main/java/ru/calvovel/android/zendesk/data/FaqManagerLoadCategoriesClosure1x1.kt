/*
 * Completes the deferred with the Zendesk categories mapped to FaqCategory, or with an empty list
 * on error, so an awaiting coroutine cannot tell a failure from having no categories. Every
 * category must carry an id and a name for the non-null assertions.
 */
package ru.calvovel.android.zendesk.data

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlinx.coroutines.CompletableDeferred
import ru.calvovel.android.core.models.faq.FaqCategory
import zendesk.support.Category

class FaqManagerLoadCategoriesClosure1x1(
    private val deferred: CompletableDeferred<List<FaqCategory>>
) : ZendeskCallback<List<Category>>() {
    override fun onSuccess(categories: List<Category>) {
        deferred.complete(
            categories.map {
                FaqCategory(
                    id = it.id!!.toLong(),
                    name = it.name!!
                )
            }
        )
    }

    override fun onError(response: ErrorResponse) {
        deferred.complete(emptyList())
    }
}
