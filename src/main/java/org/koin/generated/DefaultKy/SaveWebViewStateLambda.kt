package org.koin.generated.DefaultKy

import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.MutableState

public class SaveWebViewStateLambda(
  private val viewModel: WebViewModel,
  private val webView: WebView,
  private val stateHolder: MutableState<Boolean>,
) : (String, Boolean) -> Unit {
  public override fun invoke(p1: String, p2: Boolean) {
    // Keep the current WebView state so it can be restored later.
    val bundle = Bundle()
    // The bundle is stored before the flag changes, so anything reacting to the flag already finds
    // savedBundle set.
    webView.saveState(bundle)
    viewModel.savedState = bundle
    stateHolder.value = p2
  }
}
