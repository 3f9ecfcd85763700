/*
 * Renders one page of a document as a list item. The page's bitmap is loaded through Coil with a
 * fixed request size and a per-page memory-cache key. It is drawn at full width with the aspect
 * ratio of that fixed size. The content description comes from the one-based page number and the
 * current page count.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.selection.MergedLogHelpers
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import coil.memory.MemoryCache
import coil.request.ImageRequest

/**
 * width and height set both the decoded request size and the item's aspect ratio, for example 600
 * by 800 gives 0.75.
 */
class ZoomableItemContent(
    private val width: Int,
    private val height: Int,
    private val context: Context,
    private val pageBitmaps: MutableState<List<Bitmap>>,
    private val pageCount: State<Int>,
    private val cacheKeyPrefix: String
) {
    // Элемент списка страниц: изображение одной страницы документа.
    @Composable
    fun renderItem(scope: LazyItemScope, i: Int) {
// The key depends on the prefix and the index, so prefix "doc" with i = 2 gives "doc-2". Each page
// gets its own cache entry.
val key = MemoryCache.Key(
    "$cacheKeyPrefix-$i"
);

// remember captures the bitmap on first composition only, so later changes to pageBitmaps do not
// reach this item. An index outside the list throws.
val bitmap = remember {
    mutableStateOf(pageBitmapsOf(pageBitmaps)[i])
};

// Создаём ImageRequest вручную, задавая принудительный размер.
val imageRequest = ImageRequest.Builder(context)
    .size(width, height)
    .memoryCacheKey(key)
    .data(bitmap.value)
    .build();

// Рендерим изображение, контролируя масштабирование через ContentScale.Fit.
Image(
    rememberAsyncImagePainter(
        imageRequest
    ),
    MergedLogHelpers.c(i + 1, stateToInt(pageCount), "Страница ", " из "),
    Modifier
        .background(Color.White)
        .aspectRatio(pageAspectRatio())
        .fillMaxWidth(),
    contentScale = ContentScale.Fit
);
    }

    private fun pageBitmapsOf(state: State<List<Bitmap>>): List<Bitmap> = state.value

    /**
     * Reading the value during composition makes this item recompose when the page count changes.
     */
    private fun stateToInt(state: State<Int>): Int = state.value

    // Width over height of the fixed render size.
    private fun pageAspectRatio(): Float = width.toFloat() / height
}
