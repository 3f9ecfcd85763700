package org.koin.generated.DefaultKy

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

internal class WebViewCloseContent(
    private val errorMessage: MutableState<String>,
    private val modifier: Modifier,
    private val onFinished: () -> Unit,
    private val onOpenWhitelistSettings: () -> Unit,
    private val changedFlags: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
  override fun invoke(
      scope: AnimatedVisibilityScope,
      composer: Composer,
      changed: Int,
  ) {
    // Trace begin and end are both checked against isTraceInProgress, so they stay paired.
    if (isTraceInProgress()) {
      traceEventStart(-867374752, changed, -1,
          "sid.sdk.ui.base_components.android.WebViewWithClose.<anonymous> (WebViewWithClose.kt:164)")
    }
    // The getter and clear action are cached and rebuilt only when the errorMessage state object
    // changes, not when its text changes.
    WebViewWithCloseWithoutWhitelist(errorMessage = composer.cache(
        composer.changed(this@WebViewCloseContent.errorMessage)) {
          StateStringGetter(this@WebViewCloseContent.errorMessage)
        }, modifier = this@WebViewCloseContent.modifier, onFinished =
        this@WebViewCloseContent.onFinished, onErrorClicked = composer.cache(
        composer.changed(this@WebViewCloseContent.errorMessage)) {
          ClearStateAction(this@WebViewCloseContent.errorMessage)
        }, onOpenWhitelistSettings = this@WebViewCloseContent.onOpenWhitelistSettings, composer =
        composer, changed = this@WebViewCloseContent.changedFlags and 0xe0003f0)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
