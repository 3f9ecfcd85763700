/*
 * Draws one lazy-list row by looking up the item at the given index and picking a view by its
 * image state: a bitmap sized by its ratio, a loading placeholder, or an error placeholder whose
 * retry collects all failed images from the live state.
 */
package ru.calvovel.android.webtoon.presentation.ui.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

import app.di.callComposable
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonImage
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonItem

class WebtoonItemContent(
    private val items: List<WebtoonItem>,
    private val imageState: State<List<WebtoonItem>>,
    private val onErrorsCollected: (List<WebtoonImage.Error>) -> Unit,
    private val imageWidth: Dp,
): Function4<LazyItemScope, Int, Composer, Int, Unit> {


    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = callComposable(composer, 0) {
        // The index is below the row count, which WebtoonListContent sets to the size of this same
        // list, so the lookup stays in range.
        val item = items[index]
        when(val image = item.image) {
            is WebtoonImage.BitmapImage -> {
                val imageWidth = imageWidth
                // Kept across recompositions until the width or the ratio changes. For example, a 360dp
                // width with a sizeRatio of 0.5 gives a height of 720dp.
                val height = remember(imageWidth, image.sizeRatio) { imageWidth / image.sizeRatio }
                ContentImage(image = image.bitmap, height = height)
            }
            is WebtoonImage.Loading -> {
                // Loading and error placeholders use the width as their height, so they are
                // square.
                LoadingImage(height = imageWidth)
            }
            is WebtoonImage.Error -> {
                // Remembered per state and callback pair, so the same action object is reused
                // across recompositions.
                val retryAction = remember(imageState, onErrorsCollected) {
                    ErrorImagesCollector(imageState, onErrorsCollected)
                }
                ErrorImage(
                    onRetryClick = retryAction,
                    height = imageWidth
                )
            }
        }
    }
}
