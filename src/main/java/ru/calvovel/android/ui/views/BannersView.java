/*
 * Shows banners as a horizontally paged, auto-advancing carousel that behaves as if endless, and
 * opens the content of a tapped banner. initBannersVIew must run before the view is used: it pads
 * short lists, builds the adapter, jumps to a random start and posts a Slider, which after
 * SLIDE_DELAY_MILLIS calls onCallback to scroll one item on. Unless TalkBack is on, a scroll
 * listener stops that timer while the user drags, restarts it when scrolling settles, and moves
 * items between the two ends of the adapter so the user never reaches an edge. A touch listener
 * decides when a parent may take the gesture, onMeasure sizes the view from its width, and
 * openBanner routes a tap by banner type.
 */
package ru.calvovel.android.ui.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.models.Banner;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.adapters.BannerRecyclerAdapter;
import ru.calvovel.android.ui.adapters.BookListAdapters.LTBookListRecyclerAdapter;
import ru.calvovel.android.ui.fragments.AuthorFragment;
import ru.calvovel.android.ui.fragments.BookCardFragment;
import ru.calvovel.android.ui.fragments.BookCollectionFragment;
import ru.calvovel.android.ui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.ui.fragments.WebViewFragment;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;

import timber.log.Timber;

public class BannersView extends RecyclerView implements BannersCallback {

    /**
     * Delay before each automatic advance; the same delay is used after init, after a scroll
     * settles and when the view is shown again.
     */
    public static final int SLIDE_DELAY_MILLIS = 5000;
    private static final String BANNER = "Banner";
    private static final String BANNER_BIG = "Banner big";

    /**
     * Handler for the looper of the thread that creates the view; every post and cancel of the
     * auto-advance goes through this one instance.
     */
    Handler      mHandler = new Handler();
    /**
     * One runnable is reused for every post, which is what lets removeCallbacks(mSlider) find and
     * cancel the pending advance.
     */
    Slider       mSlider;
    BannerRecyclerAdapter mAdapter;
    LTBookListRecyclerAdapter.OnAdapterInteractionListener mOnAdapterIteractionListener;
    /**
     * Checked only when a scroll settles, to decide whether to collect the visible banners.
     */
    boolean isVisibleOnScreenFragment = true;
    /**
     * Set at the end of initBannersVIew; until then addBanner and removeBanner return at once
     * because no adapter exists.
     */
    private boolean mInited;
    /**
     * Last touch position, refreshed on every move, so each ACTION_MOVE measures its delta from
     * the previous event and not from the initial down.
     */
    private float mLastX = 0;
    private float mLastY = 0;
    /**
     * Computed once, in init, from the configuration at construction; it drives the fixed height
     * and side padding in onMeasure and is passed to the adapter.
     */
    private boolean mTabletLandscape;
    private SnapHelper mSnapHelper;
    private String    listName;
    /**
     * When true, the scroll listener is never added, so there is no item rotation and no timer
     * restart after a scroll.
     */
    private boolean isTouchExplanationEnabled;

    public BannersView(@NonNull Context context) {
        this(context, null);
    }

    public BannersView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannersView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so init runs once per view.
        init(context);
    }

    public void setVisibleFragment(boolean isVisible, String listName) {
        isVisibleOnScreenFragment = isVisible;
        this.listName = listName;
    }

    /**
     * Always cancels the pending advance first, so repeated calls never queue two; false just
     * stops the carousel, true restarts the full delay.
     */
    public void onVisibilityChanged(boolean shown) {
        mHandler.removeCallbacks(mSlider);
        if (shown) {
            mHandler.postDelayed(mSlider, SLIDE_DELAY_MILLIS);
        }
    }

    /**
     * Initialize attributes
     */
    private void init(Context context) {
        // Read once; turning TalkBack on or off later does not change this view.
        isTouchExplanationEnabled = Utils.isTalkBackEnabled(context);

        // PagerSnapHelper makes each drag or fling settle on a single item, like a pager.
        mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

        // With the padding set in onMeasure, drawing outside the padding lets the neighbouring
        // banners show beside the centred one.
        setClipToPadding(false);
        mTabletLandscape = Utils.isTablet(getContext())
                && (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        mSlider = new Slider(this);

        setLayoutManager(layoutManager);

        if (!isTouchExplanationEnabled) {
            addOnScrollListener(new OnScrollListener() {
                // Last valid first-visible position; it keeps its old value when
                // findFirstVisibleItemPosition returns NO_POSITION.
                int curItem;

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                    // Cancels the auto-advance while the user's finger is moving the list.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        mHandler.removeCallbacks(mSlider);
                    } else if (newState == SCROLL_STATE_IDLE) {
                        // Removing before posting keeps at most one advance queued.
                        mHandler.removeCallbacks(mSlider);
                        // re-start automatic scroll
                        mHandler.postDelayed(mSlider, SLIDE_DELAY_MILLIS);

                        // Visible banners are collected only while both the hosting fragment and
                        // this view are shown.
                        if (isVisibleOnScreenFragment && isShown()) {
                            getVisibleBanners(recyclerView);
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int currentItemPosition =
                            ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (currentItemPosition != RecyclerView.NO_POSITION) {
                        curItem = currentItemPosition;
                    }

                    // check for left offset
                    if (curItem <= 1) {
                        // Near the left edge the last item is moved to the front so there is
                        // always an item to scroll back to: with 8 items and curItem 1, item 7
                        // becomes item 0 and the old item 1 moves to index 2. Posting defers the
                        // adapter change until the current scroll callback has returned.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            Banner first = mAdapter.getItem(mAdapter.getItemCount() - 1);
                            // Cached view holders are dropped before the items shift, so the moved
                            // items are bound afresh.
                            getRecycledViewPool().clear();
                            mAdapter.removeItems(mAdapter.getItemCount() - 1, mAdapter.getItemCount());
                            mAdapter.addItem(0, first);
                        });
                        // check for right offset
                    } else if (curItem >= mAdapter.getItemCount() - 2) {
                        // Mirror case near the right end: with 8 items, curItem 6 or more moves
                        // item 0 to the end, where it becomes item 7.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            Banner last = mAdapter.getItem(0);
                            getRecycledViewPool().clear();
                            // Adding before removing means the item count never drops below its
                            // starting size during the shift.
                            mAdapter.addItem(mAdapter.getItemCount(), last);
                            mAdapter.removeItems(0, 1);
                        });
                    }
                }
            });
        }

        addOnItemTouchListener(new OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // A touch down, or a mostly horizontal move of more than 1px, stops the parent
                // from stealing the gesture. A mostly vertical move, up or cancel releases it.
                // Always returning false leaves scrolling to the RecyclerView itself.
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        getParent().requestDisallowInterceptTouchEvent(true);
                        mLastX = e.getX();
                        mLastY = e.getY();
                        // keep the parent from intercepting the horizontal swipe
                        break;

                    case MotionEvent.ACTION_MOVE:
                        final float x = e.getX() - mLastX;
                        final float y = e.getY() - mLastY;
                        float dx = Math.abs(x);

                        // For example, dx 5 and dy 2 keep the parent out; dx 1 and dy 3 give the
                        // gesture back; dx 1 and dy 1 change nothing.
                        if (dx > 1 && dx > Math.abs(y)) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else if (Math.abs(y) > dx) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        mLastX = e.getX();
                        mLastY = e.getY();
                        break;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // do nothing
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                // do nothing
            }
        });
    }

    /**
     * Returns each completely visible banner paired with its adapter position, in order, or an
     * empty list if no item is fully visible. On a landscape tablet with exactly one item fully
     * visible, its two wrap-around neighbours are appended, next first and then previous: with 6
     * items and item 5 visible, positions 0 and 4 follow it.
     */
    final List<Pair<Banner, Integer>> getVisibleBanners(@NonNull RecyclerView recyclerView) {
        List<Pair<Banner, Integer>> value = new ArrayList<>();
        int firstVisible =
                ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) {
            return value;
        }
        for (int i = firstVisible; i <= lastVisible; i++) {
            Banner banner = mAdapter.getItem(i);
            value.add(new Pair<>(banner, i));
        }
        // Orientation is read afresh here, unlike mTabletLandscape, which is fixed at
        // construction.
        if (Utils.isTablet(getContext())
                && getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                && firstVisible == lastVisible) {
            value.add(new Pair<>(getNeighbourProduct(true, firstVisible), getNext(firstVisible)));
            value.add(new Pair<>(getNeighbourProduct(false, firstVisible), getPrev(firstVisible)));

        }
        return value;
    }

    /**
     * Wraps past the end to 0: with 6 items, 5 gives 0.
     */
    private int getNext(int first) {
        int pos = first + 1;
        return pos >= mAdapter.getItemCount() ? 0 : pos;
    }

    /**
     * Wraps before the start to the last index: 0 gives count - 1.
     */
    private int getPrev(int first) {
        int pos = first - 1;
        return pos <= -1 ? mAdapter.getItemCount() - 1 : pos;
    }

    /**
     * true picks the following item and false the preceding one, both wrapping around the ends.
     */
    private Banner getNeighbourProduct(boolean next, int curPosition) {
        if (next) {
            return mAdapter.getItem(getNext(curPosition));
        } else {
            return mAdapter.getItem(getPrev(curPosition));
        }
    }

    private Banner getBannerItem(int position) {
        return mAdapter.getItem(getBannerPosition(position));
    }

    /**
     * Reduces a position into the adapter's range, e.g. 13 with 5 items gives 3; Java's % keeps
     * the sign, so a negative position is clamped to 0 rather than wrapped.
     */
    private int getBannerPosition(int position) {
        int pos = position % mAdapter.getItemCount();
        return pos < 0 ? 0 : pos;
    }

    public void addBanner(Banner book) {
        // A banner that the adapter already contains is ignored; a new one goes to the front, at
        // position 0.
        if (!mInited || mAdapter.contains(book)) {
            return;
        }
        mAdapter.addItem(0, book);
    }

    public void removeBanner(String guid) {
        if (!mInited) {
            return;
        }
        // Removal goes through the adapter by guid.
        mAdapter.removeItem(guid);
    }

    /**
     * Creates the adapter that every other method relies on, cancels any queued advance, and sets
     * mInited only once the setup is complete.
     */
    public void initBannersVIew(List<Banner> banners,
            LTBookListRecyclerAdapter.OnAdapterInteractionListener mOnAdapterIteractionListener) {

        // Doubles the caller's own list in place until it holds more than 4 items, giving the
        // rotation room to work: 1 → 2 → 4 → 8, 3 → 6, while 5 stays as is. An empty list skips
        // the loop. A copy is added because the list is both source and target.
        while (!banners.isEmpty() && banners.size() <= 4) {
            banners.addAll(new ArrayList<>(banners));
        }
        this.mOnAdapterIteractionListener = mOnAdapterIteractionListener;
        mHandler.removeCallbacks(mSlider);

        mAdapter = new BannerRecyclerAdapter(getContext(), mTabletLandscape, banners,
                (view, banner, position) -> openBanner(banner, position));
        setAdapter(mAdapter);
        Random r = new Random();
        // After the loop the size is 0 or at least 5, so position 0 is chosen only for an empty
        // list, where nextInt(0) would throw; otherwise the start is random in [0, count).
        scrollToPosition(banners.size() < 4 ? 0 : r.nextInt(mAdapter.getItemCount()));
        mSnapHelper.onFling(2, 0);
        mHandler.removeCallbacks(mSlider);
        // Starts the first auto-advance after the full delay.
        mHandler.postDelayed(mSlider, SLIDE_DELAY_MILLIS);
        mInited = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is the size from the spec whatever its mode; the height measured by super is
        // replaced by setMeasuredDimension below.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;

        if (mTabletLandscape) {
            height = UiUtils.dpToPx(240);
            // another is the width of one banner plus 2dp on each side; the rest is split into
            // equal start and end padding so one banner sits centred, e.g. at density 1 a width of
            // 1280px gives 1280 - 671 = 609, so 304px on each side.
            int another = UiUtils.dpToPx(667) + UiUtils.dpToPx(2.0F) * 2;
            setLayoutParams(getLayoutParams());
            // Relative padding is available from API 17, so start and end follow the layout
            // direction; older releases use left and right.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                setPaddingRelative((width - another) / 2, 0, (width - another) / 2, 0);
            } else {
                setPadding((width - another) / 2, 0, (width - another) / 2, 0);
            }
        } else {
            // k:m is the banner's height-to-width ratio, 260:640 on phones and 552:1536 on
            // tablets; a phone 1080px wide gets 1080 * 260 / 640 = 438.75, cut to 438.
            int k = Utils.isTablet(getContext()) ? 552 : 260;
            int m = Utils.isTablet(getContext()) ? 1536 : 640;
            height = (int) ((float) k * (float) width / (float) m);

        }
        setMeasuredDimension(width, height);
    }

    private void openBanner(Banner banner) {
        // -1 means no position, which makes BOOK tracking use the overload without a position.
        openBanner(banner, -1);
    }

    /**
     * Routes by banner type. The content id is parsed as a long for BOOK and COLLECTION
     * (Long.parseLong throws NumberFormatException on a non-numeric id) and as a URI for URL and
     * APPLICATION.
     */
    private void openBanner(Banner banner, int position) {

        String id = banner.getContentId();
        Banner.BannerType type = banner.getType();
        // A banner with no type shows an error snackbar and opens nothing.
        if (type == null) {
            if (getContext() != null) {
                Utils.showSnackbarMessage(getContext(), R.string.banner_open_error);
            }
            return;
        }
        switch (type) {
            case AUTHOR:
                Timber.d("Open sequence id = %s", id);
                mOnAdapterIteractionListener.openFragment(AuthorFragment.newInstance(id));
                break;
            case BOOK:
                // Analytics records the book open under BANNER_BIG, with the position when one was
                // given.
                if (position == -1) {
                    AnalyticsHelper.getInstance(getContext())
                            .trackOpen(Long.parseLong(banner.getContentId()), BANNER_BIG);
                } else {
                    AnalyticsHelper.getInstance(getContext())
                            .trackOpen(Long.parseLong(banner.getContentId()), position, BANNER_BIG);
                }
                mOnAdapterIteractionListener.openFragment(BookCardFragment.newInstance(Long.parseLong(id), false));
                break;
            case COLLECTION:
                Timber.d("Open collection id = %s", id);
                String title = getContext().getString(R.string.nav_drawer_title_collection);
                mOnAdapterIteractionListener.openFragment(FullScreenPlaceholderFragment
                        .newInstance(BookCollectionFragment.class, BookCollectionFragment.getArguments(Long.parseLong(id)), R.drawable.ic_ab_back, title));
                break;
            case URL: {
                // An external handler is tried first; FLAG_ACTIVITY_NEW_TASK is needed because the
                // activity is started from the application object, not from an Activity.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(id));
                if (null != LitresApp.getInstance()
                        && null != intent.resolveActivity(LitresApp.getInstance().getPackageManager())) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Timber.i("Open deeplink: " + id);
                    LitresApp.getInstance().startActivity(intent);
                    // This break leaves the switch, so the web view fallback below runs only when
                    // there is no app instance or no activity resolves the intent.
                    break;
                }
                FullScreenPlaceholderFragment
                        .newInstance(WebViewFragment.class, null, R.drawable.ic_ab_back,
                                getContext().getString(R.string.banner_web_view_default_title));
                // Fallback opens the address inside the app in a web view, with an empty title.
                mOnAdapterIteractionListener.openFragment(FullScreenPlaceholderFragment
                        .newInstance(WebViewFragment.class, WebViewFragment.getArguments(id), R.drawable.ic_ab_back, ""));
            }

            break;
            case FIRST_PURCHASE:
                // Only a current MainActivity reacts; with any other activity or none, nothing
                // happens.
                AppCompatActivity appCompatActivity = LitresApp.getInstance().getCurrentActivity();
                if (appCompatActivity != null && appCompatActivity instanceof MainActivity) {
                    ((MainActivity) appCompatActivity).initFullscreenBanner(true);
                }
                break;

            case APPLICATION: {
                // Handled exactly like URL: an external handler if one resolves, otherwise the
                // in-app web view.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(id));
                if (null != LitresApp.getInstance()
                        && null != intent.resolveActivity(LitresApp.getInstance().getPackageManager())) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Timber.i("Open deeplink: " + id);
                    LitresApp.getInstance().startActivity(intent);
                    break;
                }
                FullScreenPlaceholderFragment
                        .newInstance(WebViewFragment.class, null, R.drawable.ic_ab_back,
                                getContext().getString(R.string.banner_web_view_default_title));
                mOnAdapterIteractionListener.openFragment(FullScreenPlaceholderFragment
                        .newInstance(WebViewFragment.class, WebViewFragment.getArguments(id), R.drawable.ic_ab_back, ""));
            }

            break;
            default:
                // Any other type also ends with the error snackbar.
                Utils.showSnackbarMessage(getContext(), R.string.banner_open_error);
                break;
        }
    }

    @Override
    public void onCallback() {
        if (getAdapter() != null) {
            int next =
                    ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition() + 1;
            smoothScrollToPosition(next >= getAdapter().getItemCount() ? Integer.MAX_VALUE / 2 : next);
        }
    }


    /**
     * Runnable posted to mHandler. It holds the callback only weakly, so a queued advance does not
     * keep the view reachable, and it does nothing once the view has been collected.
     */
    static class Slider implements Runnable {
        WeakReference<BannersCallback> reference;

        Slider(BannersCallback callback) {
            reference = new WeakReference<>(callback);
        }

        @Override
        public void run() {
            if (reference != null && reference.get() != null) {
                reference.get().onCallback();
            }
        }
    }

}
