/*
 * Reports whether this process is user-facing by filling a RunningAppProcessInfo through
 * getMyMemoryState. It returns true only for foreground or visible importance, so every other
 * importance level gives false.
 */
package ru.calvovel.android.playerx.downloader.data.repository

import android.app.ActivityManager
import kotlinx.coroutines.CoroutineScope

internal class AudioDownloadControlRepositoryImplIsAppInForegroundClosure2 : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val processInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(processInfo)
        val importance = processInfo.importance
        return importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
            importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
    }
}
