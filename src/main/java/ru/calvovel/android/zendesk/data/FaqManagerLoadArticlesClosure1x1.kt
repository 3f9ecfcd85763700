/*
 * Bridges Zendesk's callback API to a coroutine. On success it converts each fetched Article into
 * a FaqArticle and completes the deferred with them, paired with sectionId so results are keyed by
 * section. On error it completes with sectionId and an empty list, so awaiting code resumes
 * normally rather than failing.
 */
package ru.calvovel.android.zendesk.data

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlinx.coroutines.CompletableDeferred
import ru.calvovel.android.core.models.faq.FaqArticle
import zendesk.support.Article

class FaqManagerLoadArticlesClosure1x1(
    private val deferred: CompletableDeferred<Pair<Long, List<FaqArticle>>>,
    private val sectionId: Long
) : ZendeskCallback<List<Article>>() {

    override fun onSuccess(articles: List<Article>) {
        deferred.complete(
            sectionId to articles.map {
                FaqArticle(
                    id = it.id.toLong(),
                    sectionId = it.sectionId!!.toLong(),
                    title = it.title!!,
                    body = it.body!!
                )
            }
        )
    }

    override fun onError(response: ErrorResponse) {
        deferred.complete(sectionId to emptyList())
    }
}
