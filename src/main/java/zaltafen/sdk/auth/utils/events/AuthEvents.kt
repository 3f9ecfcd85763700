/*
 * Sealed authorization event family extending SIDEvents; WebViewReject is its one case.
 */
package zaltafen.sdk.auth.utils.events

import zaltafen.sdk.global.utils.events.SIDEvents

internal sealed interface AuthEvents : SIDEvents {

    data object WebViewReject : AuthEvents

}
