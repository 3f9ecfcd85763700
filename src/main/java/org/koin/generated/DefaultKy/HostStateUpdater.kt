package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class HostStateUpdater(
    private val currentHost: MutableState<String?>,
    private val isExternalLink: MutableState<Boolean>,
) : (String, Boolean) -> Unit {
  override fun invoke(
      host: String,
      isExternal: Boolean,
  ) {
    // Host and external flag are set back to back, so readers see both from the same navigation.
    this@HostStateUpdater.currentHost.value = host
    this@HostStateUpdater.isExternalLink.value = isExternal
  }
}
