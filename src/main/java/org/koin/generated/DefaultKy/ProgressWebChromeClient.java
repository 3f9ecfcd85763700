/*
 * WebChromeClient that tells its owning WebViewClientImpl, through the owner's onLoadingChanged
 * callback, when a page finishes loading.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressWebChromeClient extends WebChromeClient {
   public final WebViewClientImpl owner;

   public ProgressWebChromeClient(WebViewClientImpl owner) {
      this.owner = owner;
   }

   // Clears the loading flag once the page has fully loaded.
   @Override
   public final void onProgressChanged(WebView view, int newProgress) {
      // Only the exact value 100 triggers the callback; lower progress values are ignored, so
      // nothing here sets the flag back to true.
      if (newProgress == 100) {
         this.owner.onLoadingChanged.invoke(Boolean.FALSE);
      }
   }
}
