/*
 * A suspending function object that, when invoked, calls onAdultContentSettingChanged on every
 * delegate in the manager's delegatesHolder with the stored safe-mode transition type and
 * suggested action.
 */
package ru.calvovel.android.adultdialog

import kotlinx.coroutines.CoroutineScope

internal class AdultContentManagerNotifyDelegatesAndDiscardBookCacheIfNeedClosure1x1(
    private val manager: AdultContentManager,
    private val safeModeStateTransitionType: AdultContentManager.SafeModeStateTransitionType,
    private val suggestedAction: AdultContentManager.SuggestedAction?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null suggestedAction is replaced with NoActionNeeded, so delegates never receive null.
        manager.delegatesHolder.forAllDo { delegate ->
            delegate.onAdultContentSettingChanged(
                safeModeStateTransitionType,
                suggestedAction ?: AdultContentManager.SuggestedAction.NoActionNeeded
            )
        }
    }
}
