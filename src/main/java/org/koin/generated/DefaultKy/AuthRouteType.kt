package org.koin.generated.DefaultKy

/**
 * Where an auth link is opened: in the installed app, in a WebView, or in the browser.
 */
sealed class AuthRouteType

object AppInstalledType : AuthRouteType()

object WebRouteType : AuthRouteType()

object BrowserRouteType : AuthRouteType()
