/*
 * Runs the handler's auto-bookmark sync scenario for the effect's chapter when invoked; the scope
 * argument goes unused.
 */
package ru.calvovel.android.webtoon.core

import kotlinx.coroutines.CoroutineScope

internal class WebtoonEffectHandlerImplSyncAutoBookmarkClosure(
    private val impl: WebtoonEffectHandlerImpl,
    private val effect: WebtoonEffect.SyncAutoBookmark,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        impl.syncWebtoonAutoBookmarkScenario(effect.chapterId)
    }
}
