/*
 * Reads CustomTabsConnector.session on each call, so it returns whatever session is stored at that
 * moment.
 */
package org.koin.generated.DefaultKy;

import androidx.browser.customtabs.CustomTabsSession;

public abstract class CustomTabsSessionHolder {
   public static CustomTabsSession getCustomTabsSession() {
      return CustomTabsConnector.session;
   }
}
