/*
 * FeedbackDialogState whose scroll binding, scrolling and target-setting methods all ignore their
 * arguments and do nothing.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.ScrollState

internal class NoOpFieldListener : FeedbackDialogState {

    override fun resetScroll() {

    }

    override fun scrollTo(top: Int) {

    }

    override fun bindScrollState(scrollState: ScrollState) {

    }

    override fun setTargets(targets: List<BaseField>) {

    }

    override fun setTarget(item: BaseField) {

    }
}
