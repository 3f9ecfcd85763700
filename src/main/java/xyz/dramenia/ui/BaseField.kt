package xyz.dramenia.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent

/**
 * One question on a feedback page: the answer it collects, whether transforms show it, whether it
 * shows the required-answer error, and where it sits in the scrolling page. Each answer type draws
 * itself in [OnComposeContent] and reports every change to [listener], the page's dialog state.
 */
abstract class BaseField(val definition: Question) {
    val result = FeedbackFieldResult(definition)

    val holder = Holder()

    var listener: FeedbackDialogState = NoOpFieldListener()

    var visible by mutableStateOf(true)

    /** True while the field shows its required-answer error; the page scrolls to the first such field. */
    var focused by mutableStateOf(false)
        private set

    /** The field's top-left corner in the page column, updated on each layout. */
    var offset: Offset = Offset.Zero

    fun setErrorState(isError: Boolean) {
        focused = isError
    }

    @Composable
    abstract fun OnComposeContent()

    /** Draws the field while it is visible and keeps [offset] current for scrolling to it. */
    @Composable
    fun Content() {
        if (visible) {
            Box(Modifier.onGloballyPositioned { offset = it.positionInParent() }) {
                OnComposeContent()
            }
        }
    }

    /** The ids of the transform scenarios that currently show this field. */
    class Holder {
        val transformScenarioIds = mutableListOf<String>()
    }
}
