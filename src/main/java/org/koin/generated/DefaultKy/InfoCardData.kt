/*
 * A no-argument function object that yields a text line quoting its uri.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

class InfoCardData(
  val uri: Uri,
) : () -> String {
  override fun invoke(): String = "SidWebView - uri - $uri"
}
