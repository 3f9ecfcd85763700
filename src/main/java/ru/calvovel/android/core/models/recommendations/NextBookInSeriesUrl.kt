/*
 * Builds the relative API path that points to the next book of a series for a given art id.
 */
package ru.calvovel.android.core.models.recommendations

import android.net.Uri

object NextBookInSeriesUrl {
    fun getUrl(artId: Long): String {
        // For artId 42, this returns "/api/series/arts/42/next".
        return Uri.parse("/api/series/arts/")
            .buildUpon()
            .appendPath(artId.toString())
            .appendPath("next")
            .build().toString()
    }
}
