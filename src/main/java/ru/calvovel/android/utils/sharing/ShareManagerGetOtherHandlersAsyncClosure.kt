/*
 * Finds the activities that can receive an image sent with ACTION_SEND, removes a fixed set of
 * package names, and passes the remaining entries to the caller. It does this by completing a
 * deferred exactly once on each path.
 */
package ru.calvovel.android.utils.sharing

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class ShareManagerGetOtherHandlersAsyncClosure(
    private val activity: Activity?,
    private val otherHandlers: CompletableDeferred<Array<ResolveInfo>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no activity there is no package manager to query. The deferred is completed with an
        // empty array rather than left pending, so any coroutine awaiting it can go on.
        if (activity == null) {
            otherHandlers.complete(arrayOf())
            return
        }

        val shareIntent = Intent(Intent.ACTION_SEND)
        // The wildcard MIME type matches apps that accept any image type.
        shareIntent.type = "image/*"
        val packageManager: PackageManager = activity.packageManager
        val resolveInfoList =
            packageManager.queryIntentActivities(shareIntent, PackageManager.GET_META_DATA)
        // Leaves out the listed messenger and social apps
        otherHandlers.complete(resolveInfoList.filter { resolveInfo ->
            resolveInfo.activityInfo.packageName != "com.instagram.android" &&
                    resolveInfo.activityInfo.packageName != "com.whatsapp" &&
                    resolveInfo.activityInfo.packageName != "com.vkontakte.android" &&
                    resolveInfo.activityInfo.packageName != "ru.ok.android" &&
                    resolveInfo.activityInfo.packageName != "com.facebook.katana" &&
                    resolveInfo.activityInfo.packageName != "org.telegram.messenger"
        }.toTypedArray())
    }
}
