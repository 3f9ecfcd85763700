/*
 * Builds the content-similar books path: bookId 42 and limit 8 give
 * api/arts/42/content-similar?limit=8.
 */
package ru.calvovel.android.foundation.booklist.domain

import android.net.Uri

object ContentBasedSimilarBooksUrl {
  fun from(
    bookId: Long,
    limit: Int,
  ): String =
    Uri
      .Builder()
      .appendPath("api")
      .appendPath("arts")
      .appendPath(bookId.toString())
      .appendPath("content-similar")
      .appendQueryParameter("limit", limit.toString())
      .build()
      .toString()
}
