package org.koin.generated.DefaultKy

import java.util.Locale

/**
 * Maps a route type string to its [AuthRouteType]; unknown values fall back
 * to [AppInstalledType].
 */
fun String.toAuthRouteType(): AuthRouteType = when (this.lowercase(Locale.getDefault())) {
    "webview" -> WebRouteType
    "browser" -> AppInstalledType
    else -> AppInstalledType
}
