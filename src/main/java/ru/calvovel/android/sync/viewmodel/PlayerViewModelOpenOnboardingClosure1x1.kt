/*
 * Suspend block that opens the text-and-audio sync onboarding through the model's launcher, using
 * the entry source captured when the block was built.
 */
package ru.calvovel.android.sync.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.book.sync.position.api.external.entity.EntrySource

internal class PlayerViewModelOpenOnboardingClosure1x1(
    private val model: PlayerViewModel,
    private val entrySource: EntrySource
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.textAndAudioSyncOnboardingLauncher.launch(entrySource)
    }
}
