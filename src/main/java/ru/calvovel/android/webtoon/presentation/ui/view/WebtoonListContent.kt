package ru.calvovel.android.webtoon.presentation.ui.view

import androidx.compose.foundation.gestures.m_2
import androidx.compose.foundation.gestures.n_2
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
        // The value is read once, so count, keys, content types and item content all use the same
        // list. That keeps every index valid for this pass.
        val loadedItems = localState.value
        val keyFactory = m_2(10)
        val contentTypeFactory = n_2(22)
        scope.items(
            count = loadedItems.size,
            key = WebtoonViewWebtoonViewLambdaInlinedItemsClosure14x0x1(keyFactory.typed(), loadedItems).typed(),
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
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
