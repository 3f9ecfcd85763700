/*
 * Rx step that decides how the helper's pending redirect is carried out. A "captcha" url opens the
 * captcha screen with the redirect's HTML data. Otherwise book URLs are re-parsed, site URLs are
 * mapped to fixed internal deeplinks or sent to a decoding use case, and redirects that need a
 * login first go through the PIN, one-time SID, auth-screen or relogin flows. Branches that carry
 * the redirect on end in handleRedirectObject with the result callback, called directly or from
 * the decode success callback. The helper's redirectObject field is the shared state that each
 * branch reads and often replaces.
 */
package ru.calvovel.android.utils.redirect;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.Koin;

import ru.calvovel.android.R;
import ru.calvovel.android.account.di.AccountDependencyProvider;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.deeplink.DeeplinkAuthorityDomain;
import ru.calvovel.android.network.di.NetworkDependencyStorage;
import ru.calvovel.android.network.helper.redirect.RedirectObject;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.dialogs.user.PinLoginDialog;
import ru.calvovel.android.auth.presentation.phone.input.ui.CaseDispatchFunction1;

import rx.functions.Action1;

public final class RedirectAction implements Action1 {
    public final RedirectHelper helper;
    public final String url;
    public final CoroutineScope scope;
    public final Koin koin;
    public final Function0 onFailure;
    public final Function1 onResult;

    public RedirectAction(RedirectHelper redirectHelper, String url, CoroutineScope coroutineScope, Koin koin, Function0 onFailure, Function1 onResult) {
        this.helper = redirectHelper;
        this.url = url;
        this.scope = coroutineScope;
        this.koin = koin;
        this.onFailure = onFailure;
        this.onResult = onResult;
    }

    @Override // rx.functions.Action1
    public final void call(Object argument) {
        RedirectHelper redirectHelper = this.helper;
        Lazy<AccountDependencyProvider> accountProvider = redirectHelper.accountDependencyProvider;
        Lazy<AuthProvider> authProvider = redirectHelper.authProvider;
        // Without both an activity and a pending redirect the call does nothing, and the state is
        // left as is.
        if (redirectHelper.contextActivity != null && redirectHelper.redirectObject != null) {
            String link = this.url;
            // The argument is ignored; only the url passed at construction picks the captcha
            // branch, which is handled at the end of this method.
            boolean equals = "captcha".equals(link);
            Function1 callback = this.onResult;
            RedirectObject redirectObject = null;
            if (!equals) {
                if (redirectHelper.redirectObject.isLitresBookUrl()) {
                    String url = redirectHelper.redirectObject.getUrl();
                    // Replaces the pending redirect with one parsed from its own URL. A non-null
                    // result is handled again in full through handleRedirectObject.
                    redirectHelper.redirectObject = RedirectObject.fromLitresBookUrl(url);
                    if (redirectHelper.redirectObject != null) {
                        redirectHelper.handleRedirectObject(callback);
                        return;
                    }
                    // An unparsable book URL is logged with the raw URL and shown as an error
                    // snack. It is then reported to the callback as an empty string, and the
                    // redirect is stopped.
                    Analytics.INSTANCE.getAppAnalytics().trackEvent("Deep links", "Invalid deeplink", url);
                    RedirectHelper.showErrorSnack();
                    if (callback != null) {
                        callback.invoke("");
                    }
                    redirectHelper.stopOnError();
                    return;
                }
                // Site URLs never reach the login checks below, because every path in this block
                // returns.
                if (redirectHelper.redirectObject.isLitresUrl()) {
                    // Any URL containing "belverex" is handled as it is, without mapping the
                    // path.
                    if (redirectHelper.redirectObject.getUrl().contains("belverex")) {
                        redirectHelper.handleRedirectObject(callback);
                        return;
                    }
                    String pageUrl = redirectHelper.redirectObject.getUrl();
                    // Drops the query string, e.g. a/novie/?sort=1 becomes a/novie/, so only the
                    // path is matched below and sent to decoding.
                    if (pageUrl.contains("?")) {
                        pageUrl = pageUrl.substring(0, pageUrl.indexOf("?"));
                    }
                    Uri pageUri = Uri.parse(pageUrl);
                    // A host equal to the short authority value, ignoring case, is swapped for the
                    // full authority. Other hosts are kept.
                    if (DeeplinkAuthorityDomain.LITRES.getValue().equalsIgnoreCase(pageUri.getAuthority())) {
                        pageUrl = Uri.parse(pageUrl).buildUpon().authority(DeeplinkAuthorityDomain.LITRES_FULL.getValue()).build().toString();
                    }
                    Uri fullPageUri = Uri.parse(pageUrl);
                    Bundle bundle = null;
                    // Checked top to bottom, and the first contained fragment wins. Two pairs of
                    // paths share a target, and no match leaves the bundle null.
                    if (fullPageUri.getPath().contains("/pages/my_books_all/")) {
                        bundle = redirectHelper.getDeepLinkBundle("//content/r/mb");
                    } else if (fullPageUri.getPath().contains("/pages/my_views/")) {
                        bundle = redirectHelper.getDeepLinkBundle("//content/r/mb");
                    } else if (fullPageUri.getPath().contains("/pages/new_liked/")) {
                        bundle = redirectHelper.getDeepLinkBundle("//content/r/p");
                    } else if (fullPageUri.getPath().contains("/luchshie-knigi/")) {
                        bundle = redirectHelper.getDeepLinkBundle("//content/r/pb");
                    } else if (fullPageUri.getPath().contains("/novie/")) {
                        bundle = redirectHelper.getDeepLinkBundle("//content/r/rb");
                    } else if (fullPageUri.getPath().contains("/belverex/")) {
                        bundle = redirectHelper.getDeepLinkBundle("//content/r/abon");
                    } else if (fullPageUri.getPath().contains("/chto-slushat/")) {
                        bundle = redirectHelper.getDeepLinkBundle("//content/r/am");
                    } else if (fullPageUri.getPath().contains("/pages/personal_cabinet_login/")) {
                        bundle = redirectHelper.getDeepLinkBundle("//content/r/pr");
                    } else if (fullPageUri.getPath().contains("/pages/my_settings/")) {
                        bundle = redirectHelper.getDeepLinkBundle("//content/r/pr");
                    } else if (fullPageUri.getPath().contains("//content/r/rg")) {
                        bundle = redirectHelper.getDeepLinkBundle("//content/r/rg");
                    }
                    if (bundle != null) {
                        redirectObject = new RedirectObject(bundle, SourceInternal.Deeplink.INSTANCE);
                    }
                    // Written even when null, so an unmatched URL clears the pending redirect
                    // until decoding succeeds and installs a new one.
                    redirectHelper.redirectObject = redirectObject;
                    if (redirectObject != null) {
                        redirectHelper.handleRedirectObject(callback);
                        return;
                    } else {
                        // The stripped and re-hosted URL is decoded in the given scope. Success
                        // goes to DecodedUrlResponseAction and failure to CaseDispatchFunction1
                        // with the callback.
                        redirectHelper.decodeUrlUseCase.getValue().invokeFromJava(pageUrl, this.scope, new DecodedUrlResponseAction(redirectHelper, this.scope, this.koin, this.onFailure, callback), new CaseDispatchFunction1(3, redirectHelper, callback));
                        return;
                    }
                }
                if (redirectHelper.redirectObject.isLoginNeeded()) {
                    // In every branch of this block, the helper is registered as an auth delegate
                    // before any login flow starts.
                    authProvider.getValue().addDelegate(redirectHelper);
                    User user = AccountManager.getInstance().getUser();
                    if (user != null) {
                        // Auto users are sent to log in. PIN login sets awaitingLogin and shows
                        // the PIN dialog, one-time SID login authenticates with false, and
                        // anything else opens the auth screen with the Deeplink source.
                        if (user.isAutoUser()) {
                            CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration();
                            if (redirectHelper.redirectObject.isPinLogin()) {
                                redirectHelper.awaitingLogin = true;
                                LTDialogManager.getInstance().showDialog(PinLoginDialog.newBuilder().build());
                                return;
                            } else if (redirectHelper.redirectObject.isOneTimeSidLogin()) {
                                redirectHelper.authenticateWithOneTimeSid(false);
                                return;
                            } else {
                                accountProvider.getValue().showAuth(SourceInternal.Deeplink.INSTANCE, false);
                                return;
                            }
                        } else if (redirectHelper.redirectObject.getUserId() != user.getUserId()) {
                            redirectHelper.removeRedirectFragment();
                            new MaterialAlertDialogBuilder(redirectHelper.currentActivityProvider.getValue().provide(), R.style.DialogStyle).setMessage(R.string.you_re_trying_to_enter_with_another_login).setPositiveButton(R.string.my_book_list_login, new PinLoginClickListener(redirectHelper)).setNegativeButton(R.string.public_profile_dialog_decline, new CancelClickListener(redirectHelper)).show();
                            return;
                        } else if (!authProvider.getValue().isAuthorized()) {
                            authProvider.getValue().reloginOrCreateAutoUser();
                            return;
                        }
                    } else if (redirectHelper.redirectObject.isPinLogin()) {
                        redirectHelper.awaitingLogin = true;
                        LTDialogManager.getInstance().showDialog(PinLoginDialog.newBuilder().build());
                        return;
                    } else {
                        accountProvider.getValue().showAuth(SourceInternal.Deeplink.INSTANCE, false);
                        return;
                    }
                }
                // Reached for redirects that need no login and for an authorized user whose id
                // matches.
                redirectHelper.handleRedirectObject(callback);
                return;
            }
            // Captcha branch: the placeholder is removed, the captcha screen gets the redirect's
            // HTML data, and then the pending redirect is cleared.
            redirectHelper.removeRedirectFragment();
            NetworkDependencyStorage.INSTANCE.getNetworkDependency().getNavigator().openCaptchaTestActivity(redirectHelper.redirectObject.getHtmlData());
            redirectHelper.redirectObject = null;
        }
    }
}
