/*
 * Builds a relative URL from the segments api, authors, the given authorId and arts, with limit as
 * its only query parameter.
 */
package ru.calvovel.android.foundation.booklist.domain

import android.net.Uri

class GetUrlForAuthorsOtherBooksUseCase {

    operator fun invoke(authorId: String, limit: Int): String {
        return Uri.Builder()
            .appendPath("api")
            .appendPath("authors")
            .appendPath(authorId)
            .appendPath("arts")
            .appendQueryParameter("limit", limit.toString())
            .build()
            .toString()
    }
}
