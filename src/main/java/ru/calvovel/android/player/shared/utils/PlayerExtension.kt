/*
 * Pulls a numeric book id out of a download URI and reports unusable URIs to Crashlytics.
 */
package ru.calvovel.android.player.shared.utils

import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun Uri.getBookIdFromUrl(firebaseCrashlytics: FirebaseCrashlytics) : Long? {
    val segments: List<String> = pathSegments
    // Trial URIs use the last path segment and others the second-to-last, cut at the first dot, so
    // /books/42.mp3/x gives 42.
    val bookId = (if (toString().contains("trial")) segments.getOrNull(segments.size - 1)
    else segments.getOrNull(segments.size - 2))?.split(".")?.firstOrNull()
    if (bookId == null) {
        firebaseCrashlytics.setCustomKey(
            "non_fatal_priority",
            "error"
        )
        firebaseCrashlytics.recordException(WrongUrlException(this))
        return null
    }
    // A non-numeric id yields null with no report.
    return bookId.toLongOrNull()
}
