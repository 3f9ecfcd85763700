/*
 * Suspend block that launches the model's onboarding with an entry source built from the model's
 * current book at the moment it runs.
 */
package ru.calvovel.android.sync.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.book.sync.position.api.external.entity.EntrySource
import ru.calvovel.android.core.models.analytic.getArtType

internal class PlayerViewModelOpenTextVersionBookClosure1x1x2(
    private val model: PlayerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.onboardingLauncher
            .launch(
                EntrySource(
                    1,
                    true,
                    model.currentBook?.getArtType(),
                    model.currentBook?.isAvailable
                )
            )
    }
}
