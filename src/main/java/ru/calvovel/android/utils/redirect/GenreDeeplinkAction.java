/*
 * Rx subscriber step that opens the screen for a genre or tag deeplink once the lookup emits a
 * pair of tag and genre. The redirect placeholder is dismissed first in every case. A null pair
 * falls back to the store menu with an empty-data error and ends the redirect. Otherwise the pair
 * opens either the genre's book list or the tag screen and logs a deeplink analytics event.
 */
package ru.calvovel.android.utils.redirect;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.models.analytic.SourceInternalHistory;
import ru.calvovel.android.core.models.deeplink.DeeplinkScreenDomain;
import ru.calvovel.android.core.models.genre.GenreModel;
import ru.calvovel.android.core.models.tags.TagModel;
import ru.calvovel.android.genres.model.GenreViewTab;
import ru.calvovel.android.genres.presentation.ui.fragments.GenreBooksFragment;
import ru.calvovel.android.network.helper.redirect.RedirectObject;

import rx.functions.Action1;

public final class GenreDeeplinkAction implements Action1 {
    public final RedirectHelper helper;
    public final RedirectObject redirectObject;
    public final String source;

    public GenreDeeplinkAction(RedirectHelper redirectHelper, RedirectObject redirectObject, String source) {
        this.helper = redirectHelper;
        this.redirectObject = redirectObject;
        this.source = source;
    }

    @Override // rx.functions.Action1
    public final void call(Object argument) {
        Pair pair = (Pair) argument;
        RedirectHelper redirectHelper = this.helper;
        redirectHelper.dismissRedirectFragment();
        if (pair == null) {
            redirectHelper.redirectToScreen(DeeplinkScreenDomain.MENU_STORE);
            redirectHelper.showEmptyDataError();
            redirectHelper.stopOnError();
            return;
        }
        // The second component decides the screen: a genre opens the genre books list, and
        // otherwise the first component is used as a tag.
        Object genre = pair.component2();
        RedirectObject redirectObject = this.redirectObject;
        if (genre != null) {
            GenreModel genreModel = (GenreModel) pair.component2();
            // Opens on the BOOKS tab with an empty filter list and map, carrying the redirect's
            // queries and a one-level source history with no parent.
            redirectHelper.showFragment(GenreBooksFragment.newInstance(genreModel.getId(), LitresApp.getATypeForApp(), GenreViewTab.BOOKS, new ArrayList(), new HashMap(), genreModel.getTitle(), redirectObject.getQueries(), new SourceInternalHistory(redirectObject.getSource(), null)));
        } else {
            redirectHelper.appNavigator.getValue().openTagFragment((TagModel) pair.component1(), redirectObject.getQueries(), redirectObject.getSource());
        }
        Analytics.INSTANCE.getAppAnalytics().trackEvent("Deep links", "Genre deeplink", this.source);
    }
}
