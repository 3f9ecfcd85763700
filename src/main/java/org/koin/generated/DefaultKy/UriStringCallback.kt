/*
 * Adapts a Uri callback to a string-based updater by passing the URI's toString form.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

class UriStringCallback(private val callback: UrlStateUpdater) : (Uri) -> Unit {
  override fun invoke(p1: Uri) {
    callback(p1.toString())
  }
}
