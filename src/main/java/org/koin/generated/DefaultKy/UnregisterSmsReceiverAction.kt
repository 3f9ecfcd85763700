/*
 * Detaches the SMS receiver stored in ConstantsHolder from the activity's local broadcast manager.
 */
package org.koin.generated.DefaultKy

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

// Снимает регистрацию SMS-ресивера через LocalBroadcastManager
//   - Устанавливает флаг unregistered=true
//   - Ошибки игнорируются
internal class UnregisterSmsReceiverAction(private val activity: SIDWebAuthActivity) : () -> Unit {
  public override operator fun invoke() {
    // The flag is set before the unregister call, so it stays true even when that call throws.
    runCatching {
      ConstantsHolder.unregistered = true
      LocalBroadcastManager.getInstance(activity).unregisterReceiver(ConstantsHolder.receiver.value)
    }
  }
}
