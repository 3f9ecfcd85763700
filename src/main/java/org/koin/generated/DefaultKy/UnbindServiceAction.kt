/*
 * Unbinds the connector from the button's application context once. Clearing connected first makes
 * later calls do nothing.
 */
package org.koin.generated.DefaultKy

import sid.sdk.auth.view.SIDButton

class UnbindServiceAction(
    private val connector: CustomTabsConnector,
    private val button: SIDButton,
) : Function0<Unit> {
    override fun invoke() {
        if (connector.connected) {
            connector.connected = false
            button.context.applicationContext.unbindService(connector)
        }
    }
}
