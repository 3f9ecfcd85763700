/*
 * Callback that, given the current activity, opens a collection's book list as a full-screen
 * placeholder fragment. It picks a title, fills an argument bundle under fixed string keys, and
 * hands the wrapped fragment to the helper's performFragmentAction.
 */
package ru.calvovel.android.utils.redirect;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.core.models.ArtListUrlData;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.analytic.SourceInternalHistory;
import ru.calvovel.android.core.models.collection.CollectionUrl;
import ru.calvovel.android.core.models.domain.LocalListContentType;
import ru.calvovel.android.network.helper.redirect.RedirectObject;
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListFragment;

public final class OpenCollectionAction implements Function1 {
    public final RedirectHelper helper;
    public final String title;
    public final long collectionId;
    public final RedirectObject redirectObject;

    public OpenCollectionAction(RedirectHelper helper, String title, long collectionId, RedirectObject redirectObject) {
        this.helper = helper;
        this.title = title;
        this.collectionId = collectionId;
        this.redirectObject = redirectObject;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        Activity activity = (Activity) argument;
        RedirectHelper redirectHelper = this.helper;
        redirectHelper.getClass();
        String screenTitle = this.title;
        // TextUtils.isEmpty covers both null and "", so either case falls back to the collection
        // title resource read from the activity.
        if (TextUtils.isEmpty(screenTitle)) {
            screenTitle = activity.getString(R.string.nav_drawer_title_collection);
        }
        Bundle bundle = new Bundle();
        long id = this.collectionId;
        // CollectionUrl builds the list URL from the id alone, and the same id also feeds the
        // content type below.
        String artListSortedByPopularUrl = new CollectionUrl(id).getArtListSortedByPopularUrl();
        RedirectObject redirectObject = this.redirectObject;
        // Null redirect queries become an empty list, so the URL data never carries null queries.
        bundle.putParcelable("ARG_URL_LIST_BOOK_ITEM", new ArtListUrlData.CommonArtsWithFacetsUrl(artListSortedByPopularUrl, redirectObject.getQueries() != null ? redirectObject.getQueries() : new ArrayList()));
        bundle.putString("ARG_NAME_LIST_BOOK_ITEM", null);
        // The source history has two levels: Deeplink at the top, with the redirect's own source
        // as its parent.
        bundle.putParcelable("ru.calvovel.android.EXTRA_SOURCE_INTERNAL_HISTORY", new SourceInternalHistory(SourceInternal.Deeplink.INSTANCE, new SourceInternalHistory(redirectObject.getSource(), null)));
        bundle.putParcelable("ARG_CONTENT_TYPE_FOUNDATION_LIST_BOOK_ITEM", new LocalListContentType.CollectionArts(id));
        // The list fragment class and bundle are passed separately, along with the back icon and
        // the chosen title.
        redirectHelper.performFragmentAction(FullScreenPlaceholderFragment.newInstance(FilterableBooksListFragment.class, bundle, Integer.valueOf(R.drawable.ic_ab_back), screenTitle));
        return Unit.INSTANCE;
    }
}
