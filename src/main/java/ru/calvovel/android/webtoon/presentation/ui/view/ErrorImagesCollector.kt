/*
 * No-argument action that gathers every failed image from the current item list and passes them
 * all to the callback.
 */
package ru.calvovel.android.webtoon.presentation.ui.view

import androidx.compose.runtime.State

import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonImage
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonItem

class ErrorImagesCollector(
    private val itemsState: State<List<WebtoonItem>>,
    private val onErrorsCollected: (List<WebtoonImage.Error>) -> Unit
) : () -> Unit {

    override fun invoke() {
        // The state is read at call time, so an empty list is passed when no errors remain.
        val errorSrcList = itemsState.value.map { it.image }.filterIsInstance<WebtoonImage.Error>()
        onErrorsCollected(errorSrcList)
    }
}
