/*
 * Serves two unrelated callbacks from one class, so what owner and argument hold depends on the
 * caller. As an RxJava Func1 it may rewrite a pending ad redirect held in RedirectHelper's state
 * flow; as a toolbar listener it opens search from the genres screen.
 */
package ru.calvovel.android.genres.presentation.ui.fragments;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.flow.MutableStateFlow;

import ru.calvovel.android.analytic.manager.events.SearchClickFrom;
import ru.calvovel.android.core.helpers.SearchComponent;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.deeplink.DeeplinkActionTypeDomain;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.network.helper.redirect.RedirectObject;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.redirect.RedirectHelper;

import org.koin.java.KoinJavaComponent;

import rx.Observable;
import rx.functions.Func1;

public final class GenreBooksActionHandler implements Toolbar.OnMenuItemClickListener, Func1 {
    /**
     * For call() owner must be a RedirectHelper and argument a String or null; for
     * onMenuItemClick() owner must be a GenreBooksFragment and argument a FragmentActivity that
     * also implements SearchComponent, or the casts throw.
     */
    public final Object owner;
    public final Object argument;

    public GenreBooksActionHandler(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        RedirectHelper redirectHelper = (RedirectHelper) this.owner;
        String deeplink = (String) this.argument;
        MutableStateFlow<RedirectObject> mutableStateFlow = redirectHelper.redirectObjectFlow;
        // With no pending redirect nothing is rewritten; every path emits a single null, so
        // subscribers get only a signal.
        if (mutableStateFlow.getValue() == null) {
            return Observable.just(null);
        }
        boolean isAd = DeeplinkActionTypeDomain.AD.getValue().equalsIgnoreCase(mutableStateFlow.getValue().getType());
        String uriSchemeForApp = Utils.getURISchemeForApp(redirectHelper.appConfigurationProvider.getValue().getAppConfiguration());
        boolean isAppDeeplink = deeplink != null && deeplink.startsWith(uriSchemeForApp);
        // Only an ad-type redirect, matched case-insensitively, paired with a deeplink that starts
        // with the app's URI scheme is replaced; the new object keeps the old source.
        if (isAd && isAppDeeplink) {
            Bundle bundle = redirectHelper.getDeepLinkBundle(deeplink);
            // A deeplink that yields no bundle leaves the redirect unchanged.
            if (bundle != null) {
                mutableStateFlow.setValue(new RedirectObject(bundle, mutableStateFlow.getValue().getSource()));
            }
        }
        return Observable.just(null);
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        GenreBooksFragment fragment = (GenreBooksFragment) this.owner;
        FragmentActivity activity = (FragmentActivity) this.argument;
        KoinJavaComponent.<AppNavigator>get(AppNavigator.class).openSearch((SearchComponent) activity, SearchClickFrom.SEARCH_CLICK_FROM_GENRES.getTitle(), SourceInternal.Catalog.INSTANCE);
        return true;
    }
}
