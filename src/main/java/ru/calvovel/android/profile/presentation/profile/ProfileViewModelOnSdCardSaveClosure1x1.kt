/*
 * Reports to onFinished whether the captured save result was non-null, so a null result reports
 * false; the scope is unused.
 */
package ru.calvovel.android.profile.presentation.profile

import kotlinx.coroutines.CoroutineScope

internal class ProfileViewModelOnSdCardSaveClosure1x1(
    private val result: Unit?,
    private val onFinished: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onFinished(result != null)
    }
}
