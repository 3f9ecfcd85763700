/*
 * Implements DisposableEffectResult for one GenreHolderViewModel; Compose calls dispose when the
 * effect's key changes or the block leaves composition, which clears the analytics-sent flag.
 */
package ru.calvovel.android.shared.homepage.ui.holders.genre.compose

import androidx.compose.runtime.DisposableEffectResult

import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreHolderViewModel

class GenreBlockGenreBlockLambdaInlinedOnDisposeClosure1x0x1(
    val model: GenreHolderViewModel
) : DisposableEffectResult {
    override fun dispose() {
        model.setIsAnalyticsWasSent(false)
    }
}
