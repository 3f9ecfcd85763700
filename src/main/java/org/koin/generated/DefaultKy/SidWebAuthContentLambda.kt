/*
 * Composable body for the web-auth activity. Unless Compose can skip it, it reports a nativeScreen
 * analytics event and renders WebAuthScreenContent with callbacks that each hold the activity.
 * Trace calls bracket the body only while a trace is running.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

/**
 * Main Content
 */
internal class SidWebAuthContentLambda(
    private val activity: SIDWebAuthActivity
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    // Skipping needs both the changed bits to report no change and the composer to allow it: with
    // changed = 2, 2 and 0xb is 2, so a skipping composer jumps to the group end; with changed = 0
    // the body always runs.
    if ((changed and 0xb) != 0x2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-1112474863, changed, -1,
            "sid.sdk.ui.screens.view.webview.SIDWebAuthActivity.onCreate.<anonymous> (SIDWebAuthActivity.kt:46)")
      }
      val model = activity.viewModel
      // Sent on every composition that is not skipped, so recompositions report the event again.
      model.analyticCollector.trackEvent(UiAnalyticsEvent(
        scenarioId = model.generalRamStorage.standText,
        screenId = AppInfo.ANDROID_APP,
        clientId = model.generalRamStorage.oidcStandId,
        userId = "Show",
        type = "nativeScreen",
      ))
      WebAuthScreenContent.Content(getter = StateGetter(activity), modifier = Modifier.fillMaxSize(),
          onStart = StartAction(activity),
          onReject = RejectAction(activity), onResult = DeeplinkResultHandler(activity),
          onShowChangeAction = ShowWebAuthAction(activity), onClickOnWebAuth =
          WebAuthClickAction(activity),
          onFinish = FinishActivityAction(activity), unregisterReceiver =
          UnregisterSmsReceiverAction(activity), `$composer` = composer, `$changed` = 48, `$default` = 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
