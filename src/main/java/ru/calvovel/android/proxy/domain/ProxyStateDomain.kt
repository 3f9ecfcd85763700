/*
 * Models the proxy state as initial, unknown, no proxy, or active with text and tips to display.
 */
package ru.calvovel.android.proxy.domain

sealed interface ProxyStateDomain {
    data object Initial : ProxyStateDomain

    /**
     * Records whether the unknown result came from having no network connection.
     */
    data class Unknown(val isNoNetworkConnectionFailure: Boolean) : ProxyStateDomain

    data object NoProxy : ProxyStateDomain

    data class ProxyIsActive(
        val title: String,
        val description: String,
        val buttonText: String,
        val trace: String,
        val proxyDialogType: ProxyDialogType,
        val time: String,
        val tips: List<String>
    ) : ProxyStateDomain
}
