/*
 * Opens a full-screen, filterable book list for one collection when invoked with an Activity. The
 * stored title, collection id and redirect object are turned into a Bundle of arguments. That
 * bundle, with the FilterableBooksListFragment class, goes into a FullScreenPlaceholderFragment,
 * which is passed to RedirectHelper.showFragment. The argument keys are plain strings, so any
 * change to one must be matched wherever these arguments are read.
 */
package ru.calvovel.android.utils.redirect;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.commons.extensions.StringExtensionsKt;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.analytic.SourceInternalHistory;
import ru.calvovel.android.core.models.collection.CollectionUrl;
import ru.calvovel.android.core.models.domain.LocalListContentType;
import ru.calvovel.android.network.helper.redirect.RedirectObject;
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListFragment;

public final class CollectionRedirectAction implements Function1 {
    public final RedirectHelper redirectHelper;
    public final String title;
    public final long collectionId;
    public final RedirectObject redirectObject;

    public CollectionRedirectAction(RedirectHelper redirectHelper, String title, long collectionId, RedirectObject redirectObject) {
        this.redirectHelper = redirectHelper;
        this.title = title;
        this.collectionId = collectionId;
        this.redirectObject = redirectObject;
    }

    @Override
    public final Object invoke(Object obj) {
        Activity activity = (Activity) obj;
        RedirectHelper redirectHelper = this.redirectHelper;
        redirectHelper.getClass();
        String title = this.title;
        // TextUtils.isEmpty is true for null as well as "", so either case falls back to the
        // localized collection title.
        if (TextUtils.isEmpty(title)) {
            title = activity.getString(ru.calvovel.android.audio.R.string.nav_drawer_title_collection);
        }
        Bundle bundle = new Bundle();
        long collectionId = this.collectionId;
        String artListSortedByPopularUrl = new CollectionUrl(collectionId).getArtListSortedByPopularUrl();
        RedirectObject redirectObject = this.redirectObject;
        // The list URL starts from the collection's popular-sorted URL and carries the redirect's
        // query list. When the redirect has no queries an empty list is used, so toCommonArtsUrl
        // never receives null for them.
        bundle.putParcelable("ARG_URL_LIST_BOOK_ITEM", StringExtensionsKt.toCommonArtsUrl(artListSortedByPopularUrl, redirectObject.getQueries() != null ? redirectObject.getQueries() : new ArrayList<>()));
        bundle.putString("ARG_NAME_LIST_BOOK_ITEM", null);
        // The source history is nested: Deeplink is the outer entry and the redirect's own source
        // is the inner one, whose next link is null.
        bundle.putParcelable("ru.calvovel.android.EXTRA_SOURCE_INTERNAL_HISTORY", new SourceInternalHistory(SourceInternal.Deeplink.INSTANCE, new SourceInternalHistory(redirectObject.getSource(), null)));
        bundle.putParcelable("ARG_CONTENT_TYPE_FOUNDATION_LIST_BOOK_ITEM", new LocalListContentType.CollectionArts(collectionId));
        // The back-arrow drawable and the resolved title go to the placeholder wrapper together
        // with the list fragment class and the bundle built above.
        redirectHelper.showFragment(FullScreenPlaceholderFragment.newInstance(FilterableBooksListFragment.class, bundle, Integer.valueOf(ru.calvovel.android.audio.R.drawable.ic_ab_back), title));
        return Unit.INSTANCE;
    }
}
