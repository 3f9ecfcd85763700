/*
 * Runs CustomTabsChecker.copyUri with the size limit, then calls onComplete only if that returns
 * without throwing.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.net.Uri

suspend fun copyUriCoroutine(
    context: Context,
    sourceUri: Uri,
    maxSize: Int,
    onComplete: () -> Unit
) {
    CustomTabsChecker.copyUri(context, sourceUri, maxSize)
    onComplete()
}
