/*
 * Builds the main store tab as a vertical list whose rows (banners, offers, book lists, genres)
 * are chosen in initAdapter from subscription state, stored preferences, the signed-in user and
 * the content language. The fragment registers as delegate with the offers, selections, domain,
 * account and stories managers. Domain changes, login, logout and offer changes all rebuild the
 * whole adapter and reattach it. Selections are merged into the current adapter, banners are
 * fetched on start or when the network returns, and genres are fetched once per adapter to replace
 * placeholder rows. Tapping a story opens a full-screen activity, and further taps are ignored
 * until the fragment resumes.
 */
package ru.calvovel.android.ui.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.models.BookSelection;
import ru.calvovel.android.models.FourBookOffer;
import ru.calvovel.android.models.Story;
import ru.calvovel.android.models.User;
import ru.calvovel.android.network.catalit.BannerManager;
import ru.calvovel.android.network.catalit.GenresManager;
import ru.calvovel.android.network.catalit.LTAccountManager;
import ru.calvovel.android.network.catalit.LTDomainHelper;
import ru.calvovel.android.network.catalit.LTOffersManager;
import ru.calvovel.android.network.catalit.LTSelectionsManager;
import ru.calvovel.android.network.catalit.LTStoriesManager;
import ru.calvovel.android.ui.activities.FullScreenActivity;
import ru.calvovel.android.ui.adapters.MainStoreTabAdapter;
import ru.calvovel.android.ui.views.BannersView;
import ru.calvovel.android.network.helper.ContentLanguageHelper;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.utils.SubscriptionHelper;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;

import timber.log.Timber;

public class MainStoreTab extends BaseFragment implements LTOffersManager.FourBookOfferDelegate,
        LTOffersManager.MegafonOfferDelegate,
        LTSelectionsManager.Delegate, LTDomainHelper.DomainDelegate, LTAccountManager.Delegate,
        MainStoreTabAdapter.StoryClickItemListener, LTStoriesManager.Delegate {

    /**
     * Request code used when opening the full-screen story activity, so its result is routed back
     * to this fragment.
     */
    public static final int STORY_ELEMENT_REQUEST_CODE = 2;
    protected RecyclerView mRecyclerView;
    protected MainStoreTabAdapter mAdapter;
    /**
     * Set while a genre request is outstanding so setupGenres does not start a second one; both
     * the success and the error callback clear it.
     */
    boolean mGenreUpdateInProgress = false;
    /**
     * Blocks further story taps once one has launched the full-screen activity; onResume clears it
     * when the user comes back.
     */
    boolean storiesUpdateInProgress = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.main_tab_fragment, container, false);
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LTOffersManager.getInstance().addDelegate(this);
        LTOffersManager.getInstance().refresh(true);
        // Selections are requested before the adapter is built here, which is why onLoaded checks
        // mAdapter for null.
        LTSelectionsManager.getInstance().loadSelections();
        LTDomainHelper.getInstance().addDelegate(this);
        LTAccountManager.getInstance().addDelegate(this);
        LTStoriesManager.getInstance().addDelegate(this);

        // The adapter field outlives view recreation, so a fragment whose view is rebuilt reuses
        // its existing rows instead of building new ones.
        if (mAdapter == null) {
            initAdapter();
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.addItemDecoration(new BottomOffsetDecoration());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Position 0 holds a BannersView only when initAdapter added the header banner, and the
        // instanceof check skips the notification otherwise; banners are requested again on every
        // start and handed to the current adapter.
        if (mAdapter != null && mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            View childView = mRecyclerView.getLayoutManager().findViewByPosition(0);
            if(childView instanceof BannersView) {
                ((BannersView) childView).onVisibilityChanged(true);
            }
            BannerManager.requestBanners(Utils.isTablet(getContext()),
                    banners -> mAdapter.setBanners(banners), (code, error) -> Timber.e(error));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Tells the banner row at position 0 that it is no longer visible, matching the true call
        // made in onStart.
        if (mAdapter != null && mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            View childView = mRecyclerView.getLayoutManager().findViewByPosition(0);
            if(childView instanceof BannersView) {
                ((BannersView) childView).onVisibilityChanged(false);
            }
        }
    }

    @Override
    public void onNetworkAvailable() {
        // Network events are ignored while detached. Stories reload only if the adapter has none
        // yet, and banners only if the cached list is null or empty, so a reconnect after a
        // successful load fetches nothing.
        if (isAdded() && getContext() != null) {
            if (mAdapter.getStories().size() == 0) {
                LTStoriesManager.getInstance().loadStories();
            }

            if(BannerManager.getBanners() == null || BannerManager.getBanners().size() == 0) {
                BannerManager.requestBanners(Utils.isTablet(getContext()),
                        banners -> mAdapter.setBanners(banners), (code, error) -> Timber.e(error));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        storiesUpdateInProgress = false;
        LTSelectionsManager.getInstance().addDelegate(this);
        LTSelectionsManager.getInstance().loadSelections();
        // Stories and offers are also refreshed on every resume, with results delivered through
        // the delegates registered in onActivityCreated.
        LTStoriesManager.getInstance().loadStories();
        LTOffersManager.getInstance().refresh(true);
    }

    /**
     * Adds 8 dp below the last row and no offset to any other row. For example, with 12 items
     * position 11 gets the padding and positions 0 to 10 get zero. The itemCount > 0 test matters
     * because with an empty list itemCount - 1 is -1, the same value getChildAdapterPosition
     * returns for a view without a position.
     */
    private static class BottomOffsetDecoration extends RecyclerView.ItemDecoration {

        BottomOffsetDecoration() {
            super();
        }

        @Override
        public void getItemOffsets(
                @NonNull Rect outRect, @NonNull View view,
                @NonNull RecyclerView parent, @NonNull RecyclerView.State state
        ) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemCount = state.getItemCount();
            int position = parent.getChildAdapterPosition(view);
            if (itemCount > 0 && position == itemCount - 1) {
                outRect.set(0, 0, 0, UiUtils.dpToPx(8));
            } else if (itemCount > 0 && position == 0) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    /**
     * initAdapter always creates a new adapter instance, so every caller must set it on the
     * RecyclerView, or the old rows stay on screen.
     */
    @Override
    public void onDomainChanged() {
        initAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Selections stop being delivered once the fragment is paused; onResume adds the delegate
        // again and reloads them.
        LTSelectionsManager.getInstance().removeDelegate(this);
    }

    /**
     * Selections can arrive before the adapter exists, since onActivityCreated calls
     * loadSelections ahead of initAdapter.
     */
    @Override
    public void onLoaded(List<BookSelection> selections) {
        if (mAdapter != null) {
            mAdapter.addSelections(selections);
        }
    }

    /**
     * Rebuilds first and then hands the offer to the new adapter; calling setFourBookOffer before
     * initAdapter would apply it to an adapter that is then replaced.
     */
    @Override
    public void fourBookOfferChange(FourBookOffer offer) {
        initAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setFourBookOffer(offer);
    }

    @Override
    public void megafonOfferChange() {
        initAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setMefagonOffer();
    }

    @Override
    public void clearOffers() {
        // empty
    }

    /**
     * Login and logout change the user and subscription checks that initAdapter and
     * shouldShowBanners read, so the list is rebuilt.
     */
    @Override
    public void userDidLogin() {
        initAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void userDidLogout() {
        initAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void didFailToLogin(String email, String pass, int error_code, String error_message) {
        // empty
    }

    /**
     * Replaces mAdapter and adds rows in display order: header banner, offer row, recommendations
     * for Russian content only, popular, editors' choice, new books, four-book offer banner, five
     * genre placeholders and the listen banner. The story and selection loads started here reach
     * the adapter through the delegate callbacks.
     */
    private void initAdapter() {
        boolean hasSubscription = SubscriptionHelper.doesUserHaveSubscription();
        // When nothing is stored, the banner flag defaults to true and the user type to 0, so
        // subscribers get the offer row and the banner rows depend only on shouldShowBanners.
        boolean hasMegafonBanner = LTPreferences.getInstance().getBoolean("ru.calvovel.android.banner.megafon", true);
        int megafonUserType = LTPreferences.getInstance().getInt("ru.calvovel.android.domain.megafon", 0);
        LTAccountManager.getInstance().getUser();

        mAdapter = new MainStoreTabAdapter(this);
        // The header banner needs both shouldShowBanners and user type 0; the same pair gates the
        // four-book offer banner further down.
        if (shouldShowBanners()) {
            if (megafonUserType == 0) {
                mAdapter.addContent(new Pair<>(R.string.header_banner, MainStoreTabAdapter.MainTabContentType.HEADER_BANNER));
            }
        }

        if (hasSubscription && hasMegafonBanner) {
            mAdapter.addContent(new Pair<>(R.string.megafon_banner, MainStoreTabAdapter.MainTabContentType.MEGAFON_OFFER));
        }

        LTStoriesManager.getInstance().loadStories();
        LTSelectionsManager.getInstance().loadSelections();

        if (isContentLangRu()) {
            mAdapter.addContent(new Pair<>(R.string.recommend_tab_main, MainStoreTabAdapter.MainTabContentType.RECOMMENDATIONS_BOOK_LIST));
        }
        mAdapter.addContent(new Pair<>(R.string.popular_tab, MainStoreTabAdapter.MainTabContentType.POPULAR_BOOK_LIST));
        mAdapter.addContent(new Pair<>(R.string.editors_choice_tab, MainStoreTabAdapter.MainTabContentType.EDITORS_CHOICE));
        mAdapter.addContent(new Pair<>(R.string.novelty_tab, MainStoreTabAdapter.MainTabContentType.NEW_BOOKS));

        isContentLangRu();
        if (shouldShowBanners() && megafonUserType == 0) {
            mAdapter.addContent(new Pair<>(R.string.four_book_offer_tab, MainStoreTabAdapter.MainTabContentType.FOUR_BOOK_OFFER_BANNER));
        }

        // Placeholder genre rows, replaced once genres are loaded
        mAdapter.addContent(new Pair<>(-215906, MainStoreTabAdapter.MainTabContentType.GENRE_LIST));
        mAdapter.addContent(new Pair<>(-215906, MainStoreTabAdapter.MainTabContentType.GENRE_LIST));
        mAdapter.addContent(new Pair<>(-215906, MainStoreTabAdapter.MainTabContentType.GENRE_LIST));
        mAdapter.addContent(new Pair<>(-215906, MainStoreTabAdapter.MainTabContentType.GENRE_LIST));
        mAdapter.addContent(new Pair<>(-215906, MainStoreTabAdapter.MainTabContentType.GENRE_LIST));

        isContentLangRu();
        // Unlike the other banners, the listen banner depends only on the user type and not on
        // shouldShowBanners.
        if (megafonUserType == 0) {
            mAdapter.addContent(new Pair<>(9, MainStoreTabAdapter.MainTabContentType.LISTEN_BANNER));
        }

        mAdapter.notifyDataSetChanged();
        // Genres are requested after the rows exist, so the placeholder genre rows are there to be
        // replaced when the request returns.
        setupGenres();
    }

    private boolean isContentLangRu() {
        // Compares the ISO 639 content-language code with "rus"; any other code, or null, gives
        // false.
        return "rus".equals(ContentLanguageHelper.getISO639ContentLanguage());
    }

    @Override
    protected boolean listenToNetworkState() {
        return true;
    }

    private void setupGenres() {
        // Requests genres only when the current adapter has none and no request is outstanding.
        if (mAdapter != null && !mAdapter.hasGenres() && !mGenreUpdateInProgress) {
            mGenreUpdateInProgress = true;

            // The callback reads the mAdapter field when it runs, so if the adapter was rebuilt in
            // the meantime the genres go to the new one; the work is passed to
            // getFragmentHelper().executeOnVisible rather than run directly.
            GenresManager.getInstance().requestGenres(genres -> getFragmentHelper().executeOnVisible(() -> {
                mGenreUpdateInProgress = false;
                // If the fragment is detached or the result is empty, the placeholders stay in
                // place; the flag is already cleared, so a later initAdapter can retry.
                if(!isAdded() || genres.size() == 0) return;
                mAdapter.setGenres(genres);

                List<Pair<Integer, MainStoreTabAdapter.MainTabContentType>> genresContent = new ArrayList<>();
                // Adds at most five genre rows, each keyed by the genre id narrowed to int,
                // followed by one more-genres button. For example, 8 genres give 5 rows plus the
                // button, and 3 genres give 3 rows plus the button.
                for(int i = 0; i < Math.min(genres.size(), 5); ++i) {
                    genresContent.add(new Pair<>((int)genres.get(i).getId(), MainStoreTabAdapter.MainTabContentType.GENRE_LIST));
                }
                genresContent.add(new Pair<>(R.string.more_genres, MainStoreTabAdapter.MainTabContentType.MORE_GENRE_BUTTON));

                mAdapter.addGenresContent(genresContent);
            }), (code, error) -> {
                        // Clearing the flag on error lets the next setupGenres call try again.
                        mGenreUpdateInProgress = false;
                        Timber.w("Genre download error - %s error code - %s", error, code);
                    }
            );
        }
    }

    @Override
    public void onEmpty() {
        // empty
    }

    @Override
    public void refreshComplete() {
        // empty
    }

    @Override
    public void onLoaded(ArrayList<Story> stories) {
        // empty
    }

    @Override
    public void onStoryItemClicked(Story story, View view, ArrayList<Story> storyArrayList) {
        // Only the first tap launches the activity; later taps are dropped until onResume resets
        // the flag.
        if (!storiesUpdateInProgress) {
            storiesUpdateInProgress = true;
            Intent storyActivityIntent = new Intent(getContext(), FullScreenActivity.class);
            storyActivityIntent.putExtra("STORY_ITEM_EXTRAS", story);
            storyActivityIntent.putParcelableArrayListExtra("STORY_LINE_EXTRAS", storyArrayList);
            storyActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, "story_item");
            // Starting through the activity on behalf of this fragment delivers the result for
            // STORY_ELEMENT_REQUEST_CODE to this fragment, and the tapped view is the shared
            // element of the transition.
            getActivity().startActivityFromFragment(this, storyActivityIntent, STORY_ELEMENT_REQUEST_CODE, activityOptions.toBundle());
        }
    }

    /**
     * Finds the stories row by its view tag, then the item inside it tagged "story_item" followed
     * by the guid. Returns null before the view exists, or when the stories row or that item is
     * not laid out.
     */
    @Nullable
    public View getStoryItem(String storyGuid) {
        if (mRecyclerView != null) {
            View storyRecycler = mRecyclerView.findViewWithTag("MainStoreTabAdapter.StoryViewHolder");
            if (storyRecycler != null) {
                return storyRecycler.findViewWithTag("story_item" + storyGuid);
            }
        }

        return null;
    }

    /**
     * Must be called after onCreateView; returns null when the stories row is not attached.
     */
    public RecyclerView getStoryRecycler() {
        return mRecyclerView.findViewWithTag("MainStoreTabAdapter.StoryViewHolder");
    }

    /**
     * True when nobody is signed in. For a signed-in user it is false for biblio type 2. Otherwise
     * it is true while banners have not been fetched (null) and false once the fetched list is
     * empty. Example: a type 1 user with an empty cached list gets no banner rows.
     */
    private boolean shouldShowBanners() {
        User user = LTAccountManager.getInstance().getUser();

        return user == null || (user.getBiblioType() != 2 &&
                (BannerManager.getBanners() == null || BannerManager.getBanners().size() > 0));
    }
}
