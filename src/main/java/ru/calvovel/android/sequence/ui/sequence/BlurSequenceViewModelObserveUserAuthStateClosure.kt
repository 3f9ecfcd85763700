/*
 * Collects account info and hands each User, or null, to UserAuthStateCollector so the series tabs
 * are rebuilt; the call suspends until the flow ends.
 */
package ru.calvovel.android.sequence.ui.sequence

import kotlinx.coroutines.CoroutineScope

/**
 * Следим за пользователем, чтобы обновить вкладки серии
 */
internal class BlurSequenceViewModelObserveUserAuthStateClosure(
    private val model: BlurSequenceViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.getAccountInfoUseCase
            .invoke()
            .collect(UserAuthStateCollector(model))
    }
}
