/*
 * Renders one chapter row per lazy-list index. invoke looks up the ChapterItem at that index and
 * passes it, with the shared click callback, to ChooseChapterRow through callComposable.
 */
package ru.calvovel.android.solnovio.ui.choosechapter.layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.di.callComposable
import ru.calvovel.android.solnovio.ui.choosechapter.ChapterItem

class ChooseChapterDataLayoutChooseChapterDataLayoutLambdaInlinedItemsDefaultClosure0x0x4(
private val list: List<ChapterItem>,
private val onItemClick: (Long) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
override fun invoke(
itemScope: LazyItemScope,
index: Int,
composer: Composer,
changed: Int
) {
// index must lie within list. itemScope and changed are not read here.
val item = list[index]
callComposable(composer, 0) { ChooseChapterRow(
item = item,
onItemClick = onItemClick
) }
}
}
