/*
 * When a Custom Tab reports TAB_HIDDEN, records the current time in milliseconds and launches
 * AuthTimeoutCheck with it in the shared SDK scope holder's coroutine scope.
 */
package org.koin.generated.DefaultKy

import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import java.util.Calendar
import kotlinx.coroutines.launch

class TabNavigationCallback : CustomTabsCallback() {
    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
        super.onNavigationEvent(navigationEvent, extras)
        // Other events go only to the superclass.
        if (navigationEvent == TAB_HIDDEN) {
            val myUnixTimeStamp = Calendar.getInstance().timeInMillis
            (CustomTabsConnector.scopeHolder.value as SdkScopeHolderImpl).coroutineScope.launch {
                AuthTimeoutCheck(myUnixTimeStamp)
            }
        }
    }

}
