/*
 * Picks the state for a link model in two steps. First it settles on a route type: the requested
 * one is kept only when it can be honoured, and otherwise it falls back in a fixed order. Then a
 * re-login option, or else that route, picks a singleton state. The checks read the application
 * context through AppContextProvider's lazy holder.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.net.Uri;

import kotlin.Lazy;

public abstract class AuthResultMapper {
    public static final BaseSidState mapToResult(LinkModel linkModel) {
        if (linkModel == null) return null;

        AuthRouteType routeType = linkModel.openIn;
        Lazy contextLazy = AppContextProvider.contextLazy;
        String webLink = linkModel.webLink;
        Uri link;
        // With no web link or no requested route, the route becomes null, so only RE_LOGIN can
        // still give a non-null result.
        if (webLink != null && (link = Uri.parse(webLink)) != null && routeType != null) {
            // A requested app route stands only if a deep-link intent resolves for the link; a
            // requested web route stands only if a web view is available.
            if (!(routeType instanceof AppInstalledType)
                    || AppContextProvider.resolveDeepLinkIntent((Context) AppContextProvider.contextLazy.getValue(), link) == null) {
                boolean webAvailable = WebViewAvailability.isWebViewAvailable();
                if (!(routeType instanceof WebRouteType) || !webAvailable) {
                    boolean webViewAvailable = WebViewAvailability.isWebViewAvailable();
                    // Fallback order is web view, then installed app, then browser. For example, a
                    // browser route with a web view present ends as WebRouteType, so the result is
                    // WebRouteHandler.
                    boolean appInstalled = AppContextProvider.resolveDeepLinkIntent(
                            (Context) AppContextProvider.contextLazy.getValue(), link) != null;
                    if (webViewAvailable) {
                        routeType = WebRouteType.INSTANCE;
                    } else if (appInstalled) {
                        routeType = AppInstalledType.INSTANCE;
                    } else {
                        routeType = BrowserRouteType.INSTANCE;
                    }
                }
            }
        } else {
            routeType = null;
        }


        BaseSidState successRes;

        AuthErrorKind sso = linkModel.openSsoOption;
        // RE_LOGIN takes precedence over every route, including a null one.
        if (sso == AuthErrorKind.RE_LOGIN) {
            successRes = ReLoginHandler.INSTANCE;
        } else {
            if (routeType instanceof AppInstalledType) {
                successRes = CustomTabType.instance;
            } else if (routeType instanceof WebRouteType) {
                successRes = WebRouteHandler.INSTANCE;
            } else if (routeType instanceof BrowserRouteType) {
                successRes = BrowserRouteHandler.INSTANCE;
            } else {
                successRes = null;
            }
        }

        return successRes;
    }
}
