/*
 * Fills a lazy list from one snapshot of the items state: the row count, keys and content types
 * all come from the same captured list. Each row is drawn by a WebtoonItemContent, which also
 * keeps the live state for retries.
 */
package ru.calvovel.android.webtoon.presentation.ui.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Dp

import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonImage
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonItem
import app.di.typed

class WebtoonListContent(
    private val itemsState: State<List<WebtoonItem>>,
    private val onErrorsCollected: (List<WebtoonImage.Error>) -> Unit,
    private val imageWidth: Dp
): Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val localState = itemsState
        // Reading the value once per invocation means count, keys and row content all agree, even
        // if the state changes while the list is being built.
        val loadedItems = localState.value
        // Item key = its id; content type = the class of its image (the bodies of the hub
        // dispatchers m_2 kind 10 and n_2 kind 22).
        val keyFactory: (Any?) -> Any = { (it as WebtoonItem).id }
        val contentTypeFactory: (Any?) -> Any? = { (it as WebtoonItem).image::class }
        scope.items(
            count = loadedItems.size,
            key = WebtoonViewWebtoonViewLambdaInlinedItemsClosure14x0x1(keyFactory, loadedItems).typed(),
            contentType = WebtoonViewWebtoonViewLambdaInlinedItemsClosure14x0x2(contentTypeFactory, loadedItems),
            itemContent = composableLambdaInstance(
                802480018,
                true,
                WebtoonItemContent(
                    items = loadedItems,
                    imageState = localState,
                    onErrorsCollected = onErrorsCollected,
                    imageWidth = imageWidth,
                )
            ).typed()
        )
    }
}
