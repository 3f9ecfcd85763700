package xyz.dramenia.ui

import androidx.compose.foundation.ScrollState

/**
 * Listener that ignores every dialog event, for use where no dialog state is attached.
 */
internal class NoOpFieldListener : FeedbackDialogState {

    override fun onReset() {

    }

    override fun onIndexChanged(index: Int) {

    }

    override fun onScrollStateChanged(scrollState: ScrollState) {

    }

    override fun onFieldsChanged(fields: List<BaseField>) {

    }

    override fun onFieldChangedFrom(fromField: BaseField) {

    }
}
