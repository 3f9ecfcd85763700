/*
 * Wraps an `OnBackPressedCallback` with its optional `LifecycleOwner` and gives the pair value
 * equality. Two infos are equal when both callback and owner are equal. `hashCode` mixes the same
 * two fields, with a null owner counted as 0, so it stays consistent with `equals`.
 */
package androidx.activity

import androidx.lifecycle.LifecycleOwner
import androidx.navigationevent.NavigationEventInfo

/**
 * [NavigationEventInfo] holding an [OnBackPressedCallback] together with its optional [LifecycleOwner].
 */
class OnBackPressedCallbackInfo(
  val owner: LifecycleOwner?,
  val callback: OnBackPressedCallback
) : NavigationEventInfo() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnBackPressedCallbackInfo) return false
    if (callback != other.callback) return false
    if (owner != other.owner) return false
    return true
  }

  override fun hashCode(): Int = callback.hashCode() * 31 + (owner?.hashCode() ?: 0)

  override fun toString(): String = "OnBackPressedCallbackInfo(callback=$callback, owner=$owner)"
}
