/*
 * Suspend lambda that passes ConcatHashHelpers.g of the title and body, with false, to saveLink on
 * the owner's storage; the scope is unused.
 */
package org.koin.generated.DefaultKy

import androidx.compose.animation.ConcatHashHelpers
import kotlinx.coroutines.CoroutineScope

class ShowMessageCoroutine(
    val owner: RamStorageOwner,
    val titleText: String,
    val bodyText: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (owner.uiRamStorage as UiRamStorageImpl).saveLink(ConcatHashHelpers.g(titleText, bodyText), false)
    }
}
