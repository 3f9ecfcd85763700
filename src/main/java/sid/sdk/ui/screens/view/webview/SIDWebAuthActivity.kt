/*
 * Injects dependencies, locks orientation, runs Play Services actions when services are available,
 * and shows SidWebAuthContent. onCreate needs a string extra under the key "SIDWebAuthActivity",
 * stores it in extraValue, and finishes without content if it is missing. onDestroy unregisters
 * smsReceiver.
 */
package sid.sdk.ui.screens.view.webview

import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.koin.generated.DefaultKy.ActivityInjector
import org.koin.generated.DefaultKy.AuthAnalyticsReporter
import org.koin.generated.DefaultKy.ConstantsHolder
import org.koin.generated.DefaultKy.ContainerLookup
import org.koin.generated.DefaultKy.PlayServicesReadyAction
import org.koin.generated.DefaultKy.PlayServicesStartAction
import org.koin.generated.DefaultKy.ResolveNowLambda
import org.koin.generated.DefaultKy.SidWebAuthContent

class SIDWebAuthActivity : AppCompatActivity() {

  /**
   * Resolved on first access with SYNCHRONIZED, so concurrent first reads create one instance.
   */
  private val result: AuthAnalyticsReporter by
    lazy(LazyThreadSafetyMode.SYNCHRONIZED, ContainerLookup)

  private val model by
    lazy(LazyThreadSafetyMode.SYNCHRONIZED, ResolveNowLambda)

  var extraValue = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    ActivityInjector.inject(context = this)

    // 1 equals ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, locking the screen to portrait.
    requestedOrientation = 1

    // Any exception from the availability check or the action is swallowed, and the returned
    // Boolean is discarded.
    kotlin.runCatching {
      val onHave =
        PlayServicesReadyAction(this)

      val available =
        com.google.android.gms.common.GoogleApiAvailability.getInstance()
          .isGooglePlayServicesAvailable(this) == com.google.android.gms.common.ConnectionResult.SUCCESS

      if (available)
        onHave.invoke()

      available
    }

    val openIntent = intent.getStringExtra("SIDWebAuthActivity")

    if (openIntent == null) {
      finish()

      Log.e("SIDWebAuthActivity", "Используйте SIDWebAuthActivity.newInstance() для открытия Activity.")
      return
    }

    extraValue = openIntent

    setContent { SidWebAuthContent(this@SIDWebAuthActivity) }
  }

  override fun onDestroy() {
    super.onDestroy()

    kotlin.runCatching {
      // The flag is set before unregistering, and failures in either step are swallowed by
      // runCatching.
      ConstantsHolder.isReceiverUnregistered = true

      LocalBroadcastManager.getInstance(this).unregisterReceiver(ConstantsHolder.smsReceiver)
    }
  }

  override fun onStart() {
    super.onStart()

    // Repeats the availability check on every start, running the start action only when services
    // report SUCCESS.
    kotlin.runCatching {
      val onHave =
        PlayServicesStartAction(this)

      val available =
        com.google.android.gms.common.GoogleApiAvailability.getInstance()
          .isGooglePlayServicesAvailable(this) == com.google.android.gms.common.ConnectionResult.SUCCESS

      if (available)
        onHave.invoke()

      available
    }
  }
}
