/*
 * Collects the activities that can receive an image via ACTION_SEND, leaving out a fixed set of
 * packages, and hands them back through a CompletableDeferred so that the share dialog code can
 * await the list.
 */
package ru.calvovel.android.sharemanager

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal class ShareManagerImplGetOtherHandlersAsyncClosure(
    private val activity: Activity?,
    private val deferred: CompletableDeferred<Array<ResolveInfo>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without an activity there is no PackageManager to query, so the deferred completes with
        // an empty array instead of failing.
        if (activity == null) {
            deferred.complete(arrayOf())
        } else {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "image/*"
            val resInfoList =
                activity.packageManager.queryIntentActivities(shareIntent, PackageManager.GET_META_DATA)
            val filteredApps: MutableList<ResolveInfo> = ArrayList()
            // apps that have their own entries in the share dialog are skipped
            for (resolveInfo in resInfoList) {
                // Matching is by exact package name only, so every other receiver is kept,
                // including several activities from the same package.
                if ((resolveInfo.activityInfo.packageName == "com.instagram.android") || (resolveInfo.activityInfo.packageName == "com.whatsapp") ||
                    (resolveInfo.activityInfo.packageName == "com.vkontakte.android") ||
                    (resolveInfo.activityInfo.packageName == "ru.ok.android") ||
                    (resolveInfo.activityInfo.packageName == "org.telegram.messenger") ||
                    (resolveInfo.activityInfo.packageName == "com.huawei.hiassistantoversea") ||
                    (resolveInfo.activityInfo.packageName == "com.huawei.videoeditor")
                ) {
                    continue
                }
                filteredApps.add(resolveInfo)
            }
            // The deferred always completes here with an array copy of the filtered list, which
            // may be empty.
            deferred.complete(filteredApps.toTypedArray())
        }
    }
}
