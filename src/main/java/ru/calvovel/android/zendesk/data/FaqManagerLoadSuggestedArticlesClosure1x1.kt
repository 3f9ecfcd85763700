/*
 * Converts a Zendesk suggested-articles response into FaqSuggestedArticle ids and titles and
 * completes the deferred with them. Unlike the other loaders, it completes with null on error, so
 * awaiting code can tell a failed lookup from an empty result list.
 */
package ru.calvovel.android.zendesk.data

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlinx.coroutines.CompletableDeferred
import ru.calvovel.android.core.models.faq.FaqSuggestedArticle
import zendesk.support.SuggestedArticleResponse

class FaqManagerLoadSuggestedArticlesClosure1x1(
    private val deferred: CompletableDeferred<List<FaqSuggestedArticle>?>
) : ZendeskCallback<SuggestedArticleResponse>() {
    override fun onSuccess(response: SuggestedArticleResponse) {
        deferred.complete(
            response.results.map {
                FaqSuggestedArticle(id = it.id.toLong(), title = it.title)
            }
        )
    }

    override fun onError(response: ErrorResponse?) {
        deferred.complete(null)
    }
}
