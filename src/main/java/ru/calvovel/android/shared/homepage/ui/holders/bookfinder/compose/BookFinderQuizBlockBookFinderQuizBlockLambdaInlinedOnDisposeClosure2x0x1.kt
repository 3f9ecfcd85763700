/*
 * Serves as the result of the quiz block's DisposableEffect. Its dispose sets the view model's
 * analytics-sent flag back to false each time that effect ends.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose

import androidx.compose.runtime.DisposableEffectResult
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolderViewModel

class BookFinderQuizBlockBookFinderQuizBlockLambdaInlinedOnDisposeClosure2x0x1(
    val viewModel: BookFinderQuizViewHolderViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.setIsAnalyticsWasSent(false)
    }
}
