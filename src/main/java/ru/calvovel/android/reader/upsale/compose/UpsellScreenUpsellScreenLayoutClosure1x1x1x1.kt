/*
 * Captures a visibility callback, the current content and an analytics source as a suspending
 * block that takes a coroutine scope. When the block runs, it hands the content's home tab blocks
 * to the callback.
 */
package ru.calvovel.android.reader.upsale.compose

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks

// Reports the loaded blocks once the content becomes visible.
internal class UpsellScreenUpsellScreenLayoutClosure1x1x1x1(
  private val onFirstVisible: (HomeTabBlocks, SourceInternal) -> Unit,
  private val content: UpsellContentType,
  private val sourceInternal: SourceInternal,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The content must be UpsellContentType.Data at this point; Loading or any other variant makes
    // the cast throw ClassCastException.
    onFirstVisible((content as UpsellContentType.Data).homeTabBlocks, sourceInternal)
  }
}
