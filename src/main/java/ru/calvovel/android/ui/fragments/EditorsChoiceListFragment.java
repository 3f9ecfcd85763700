/*
 * Shows a book list for a type passed in the arguments, loaded through the interesting-books
 * repository, with an optional banner row at the top. When the app configuration reports read-free
 * mode, onActivityCreated fetches banners through BannerManager and stores them. verifyItems then
 * prepends one BannerDelegateAdapterItem to the adapter's current list if none is there yet.
 * onViewCreated makes a banner at position 0 span the full grid row. The banner adapter reports
 * its last visible banner through updateLastVisibleBanner, and a newly built banner item starts
 * from that index.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.banner.BannerActionsListener;
import ru.calvovel.android.banner.BannerManager;
import ru.calvovel.android.banner.BannerVisibilityChangeListener;
import ru.calvovel.android.banner.ui.BannerDelegateAdapter;
import ru.calvovel.android.banner.ui.BannerDelegateAdapterItem;
import ru.calvovel.android.ralvifen.BookRepositoryProvider;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.models.book.BaseListBookInfo;
import ru.calvovel.android.utils.UtilsKotlin;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.foundation.models.banner.BannerFromServer;
import ru.calvovel.android.ui.fragments.booklists.base.catalit.BaseBookListCatalitFragment;
import ru.calvovel.android.utils.Utils;

public class EditorsChoiceListFragment extends BaseBookListCatalitFragment<BaseListBookInfo> implements BannerVisibilityChangeListener {
    public static final String ARG_EDITORS_CHOICE_LIST_FRAGMENT_A_TYPE = "ARG_EDITORS_CHOICE_LIST_FRAGMENT_A_TYPE";

    @NonNull
    @Override
    public CompositeAdapter.Builder getDefaultAdapterBuilder() {
        // The banner delegate gets this fragment as its visibility listener. The lazy banner
        // listener is resolved on this call, after the field initializers have run.
        return new CompositeAdapter.Builder()
                .add(new BannerDelegateAdapter(bannerActionsListener.getValue(), this));
    }

    public final Lazy<BannerActionsListener> bannerActionsListener = KoinJavaComponent.inject(BannerActionsListener.class);
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    public final Lazy<BannerManager> bannerManager = KoinJavaComponent.inject(BannerManager.class);
    public final Lazy<AppConfigurationProvider> appConfigurationProvider = KoinJavaComponent.inject(AppConfigurationProvider.class);

    @Nullable
    public List<BannerFromServer> banners = null;
    public int lastVisibleBannerIndex = 0;

    @Override
    public String getListName() {
        return "Editors Books";
    }

    public static EditorsChoiceListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_EDITORS_CHOICE_LIST_FRAGMENT_A_TYPE, type);

        EditorsChoiceListFragment fragment = new EditorsChoiceListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public @NotNull BookFlowRepository<BaseListBookInfo> getRepository() {
        // newInstance always stores the type. A missing key would read as 0, and missing arguments
        // throw from requireArguments.
        int bookListType = requireArguments().getInt(ARG_EDITORS_CHOICE_LIST_FRAGMENT_A_TYPE);
        return BookRepositoryProvider.INSTANCE.getInterestingBooksRepo(bookListType);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Banners are fetched only in read-free mode and while attached to a context. The request
        // is tied to the fragment's lifecycle scope. Errors are dropped, which leaves banners
        // null, so verifyItems adds nothing.
        if (appConfigurationProvider.getValue().getAppConfiguration().isReadFree() && getContext() != null) {
            bannerManager.getValue().getBanners(Utils.isTablet(getContext()), result -> {
                // The book list may already be loaded when the banners arrive, so verifyItems is
                // called here to insert the banner into it.
                banners = result;
                verifyItems();
                return Unit.INSTANCE;
            }, error -> Unit.INSTANCE, LifecycleOwnerKt.getLifecycleScope(this));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            ((AutofitRecyclerView) mRecyclerView).isAutoFitEnabled = false;
            // Autofit is switched off before the lookup is replaced. The cast assumes the recycler
            // is an AutofitRecyclerView whenever its manager is a grid. The previous lookup is
            // kept so every non-banner position keeps its former span.
            GridLayoutManager.SpanSizeLookup defaultSpanSizeLookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // A banner in the first position takes the whole row
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // View type 0 at position 0 is treated as the banner row, and with a span
                    // count of 3 it returns 3. A book at position 0, or any later position, defers
                    // to the previous lookup, or gets 1 if there was none.
                    if (position == 0 && mRecyclerView.getAdapter() != null) {
                        int itemViewType = mRecyclerView.getAdapter().getItemViewType(position);
                        if (itemViewType == 0) {
                            return gridLayoutManager.getSpanCount();
                        }
                    }
                    if (defaultSpanSizeLookup != null) {
                        return defaultSpanSizeLookup.getSpanSize(position);
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public void updateLastVisibleBanner(@Nullable Integer bannerPosition) {
        // Stored for the next BannerDelegateAdapterItem built in verifyItems.
        lastVisibleBannerIndex = bannerPosition;
    }

    @Override
    public void verifyItems() {
        // Same guard as the fetch, so no banner work happens outside read-free mode or without a
        // context.
        if (!appConfigurationProvider.getValue().getAppConfiguration().isReadFree() || getContext() == null) {
            return;
        }
        List items = ((CompositeAdapter) getBooksAdapter()).getCurrentList();
        // An empty list is left alone, so a banner never appears without books under it.
        if (items.isEmpty()) {
            return;
        }
        if (banners != null && !banners.isEmpty()) {
            // Checking for an existing banner item keeps the banner from being inserted twice when
            // this runs repeatedly.
            if (UtilsKotlin.Companion.find(items, item -> item instanceof BannerDelegateAdapterItem) == null) {
                List itemListWithBanners = new ArrayList<>();
                // A new list is built with the banner first, so [book1, book2] becomes [banner,
                // book1, book2]. After the adapter applies it, the list scrolls back to the top so
                // the banner is in view.
                itemListWithBanners.add(new BannerDelegateAdapterItem(banners, lastVisibleBannerIndex));
                itemListWithBanners.addAll(items);
                ((CompositeAdapter) getBooksAdapter()).submitList(itemListWithBanners, () -> mRecyclerView.smoothScrollToPosition(0));
            }
        }
    }
}
