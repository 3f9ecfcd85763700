/*
 * Composes the header text by passing the shared lambda held in FeedbackHeaderSingletons to
 * positionImage.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable

object FeedbackHeaderText {
    @Composable
    @UiComposable
    fun render() {
        positionImage(FeedbackHeaderSingletons.headerTextLambda)
    }
}
