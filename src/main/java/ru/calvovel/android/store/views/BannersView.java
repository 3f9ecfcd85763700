/*
 * Shows banners as a horizontal carousel that snaps one page at a time and advances on its own.
 * initBannersView counts distinct ids, repeats short lists and installs a new
 * BannerRecyclerAdapter. It then picks a random or requested start item and posts
 * WeakCallbackRunnable on handler with a 5 s delay. When that runnable fires, onCallback
 * smooth-scrolls to the item after the first fully visible one, and onVisibilityChanged cancels or
 * reschedules the same runnable. onMeasure derives the view height from its width, and
 * BannerItemDecoration gives each child the same proportions. addBanner, removeBanner and
 * getNeighbourBanner depend on the adapter that initBannersView creates, so it must run first.
 */
package ru.calvovel.android.store.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.commons.extensions.ExtensionsKt;
import ru.calvovel.android.core.models.Banner;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.core.utils.UtilsKotlin;
import ru.calvovel.android.store.adapters.BannerRecyclerAdapter;
import ru.calvovel.android.store.listeners.BannerActionsListener;
import ru.calvovel.android.subscription.data.LitresSubscriptionService;

public class BannersView extends RecyclerView implements BannersCallback {
    public static final int SLIDE_DELAY_MILLIS = 5000;
    public static final int SCROLL_X_TO_SHOW_LEFT_BANNER = -250;
    public SnapHelper snapHelper;
    public BannerRecyclerAdapter adapter;
    public AppNavigator navigator;

    /**
     * Held weakly, so a message still queued on handler does not keep this view reachable; every
     * post is preceded by removeCallbacks, so at most one slide is pending.
     */
    public WeakCallbackRunnable autoScrollRunnable;
    public Handler handler = new Handler();

    public boolean isInitialized;
    public boolean isFragmentVisible = true;

    /**
     * Computed from distinct ids before padding, so one banner repeated to eight copies stays
     * false and onCallback never advances.
     */
    public boolean hasMultipleBanners;
    public float touchDownX = 0, touchDownY = 0;
    public BannerActionsListener bannerActionsListener;
    public int lastSelectedPosition = -1;

    public Lazy<LitresSubscriptionService> subscriptionService = KoinJavaComponent.<LitresSubscriptionService>inject(LitresSubscriptionService.class);
    public boolean isLandscapeTablet;
    public boolean talkBackEnabled;

    public BannersView(Context context) {
        this(context, null);
    }

    public BannersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        talkBackEnabled = ExtensionsKt.isTalkBackEnabled(context);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setClipToPadding(false);
        // Orientation is read once at construction, and onMeasure and the adapter use this stored
        // value rather than rechecking it.
        isLandscapeTablet = ExtensionsKt.isTablet(context) && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        autoScrollRunnable = new WeakCallbackRunnable(this);
        setLayoutManager(layoutManager);
        // TalkBack is sampled only once at construction, so turning it on or off later neither
        // adds nor removes this scroll listener.
        if (!talkBackEnabled) {
            addOnScrollListener(new BannersScrollListener(this));
        }

        addOnItemTouchListener(new BannersTouchListener(this));
        addItemDecoration(new BannerItemDecoration(context));
    }

    /**
     * Wraps around the adapter: with 8 items, forward from 7 gives item 0 and backward from 0
     * gives item 7.
     */
    public final Banner getNeighbourBanner(boolean forward, int currentPos) {
        if (forward) {
            currentPos++;
            if (currentPos >= adapter.getItemCount()) {
                currentPos = 0;
            }
        } else {
            currentPos--;
            if (currentPos <= -1) {
                currentPos = adapter.getItemCount() - 1;
            }
        }
        return adapter.getItem(currentPos);
    }

    public void setVisibleFragment(boolean isVisibleFragment, String fragmentName) {
        this.isFragmentVisible = isVisibleFragment;
    }

    public void initBannersView(List<Banner> banners, BannerActionsListener bannerActionsListener, AppNavigator navigator, @Nullable String selectedBannerId) {
        Set<String> distinctBannersId = new HashSet<>();
        for (Banner banner : banners) {
            distinctBannersId.add(banner.getId());
        }
        hasMultipleBanners = distinctBannersId.size() > 1;
        // repeat a non-empty list until it holds at least five items
        while (!banners.isEmpty() && banners.size() <= 4) {
            // Each pass doubles the list (1 → 2 → 4 → 8, 3 → 6, 5 stays) and grows the list passed
            // in itself, so the caller's list also ends up holding the copies.
            banners.addAll(new ArrayList<>(banners));
        }

        this.bannerActionsListener = bannerActionsListener;
        // Cancels any slide still pending from an earlier initialisation before the adapter is
        // replaced.
        handler.removeCallbacks(autoScrollRunnable);
        adapter = new BannerRecyclerAdapter(getContext(), isLandscapeTablet, banners, new BannerAdapterListener(this));
        setAdapter(adapter);
        // Without a selected id the start is random over the padded items; with one,
        // scrollToLastVisibleBanner jumps to the matching banner.
        if (selectedBannerId == null) {

            int startPosition = 0;
            Random rand = new Random();
            // After padding a non-empty list holds at least 5, so in practice the start is random.
            if (banners.size() < 4) {
                startPosition = 0;
            } else {
                startPosition = rand.nextInt(adapter.getItemCount());
            }

            scrollToPosition(startPosition);
        } else {
            scrollToLastVisibleBanner(banners, selectedBannerId);
        }

        snapHelper.onFling(2, 0);

        handler.removeCallbacks(autoScrollRunnable);
        // Auto-scroll starts SLIDE_DELAY_MILLIS after init; isInitialized becomes true only after
        // this, so addBanner and removeBanner stay no-ops until init completes.
        handler.postDelayed(autoScrollRunnable, SLIDE_DELAY_MILLIS);
        isInitialized = true;
        this.navigator = navigator;
    }

    /**
     * Flings the snap helper with a negative X velocity towards the left banner.
     */
    public void onBind() {
        snapHelper.onFling(SCROLL_X_TO_SHOW_LEFT_BANNER, 0);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int width = MeasureSpec.getSize(widthSpec);
        int h;
        if (isLandscapeTablet) {
            h = UiUtilsKt.dpToPx(getContext(), 240);
            setLayoutParams(getLayoutParams());
        } else {
            if (ExtensionsKt.isTablet(getContext())) {
                h = (int) ((float) width * 552 / 1536);
            } else {
                h = (int) ((float) width * 260 / 640);
            }
        }
        this.setMeasuredDimension(width, h);
    }

    /**
     * Always cancels the pending slide and schedules a new one only when visible, so a hidden
     * carousel stops and, once shown again, waits a full 5 s before moving.
     */
    public void onVisibilityChanged(boolean isVisible) {
        handler.removeCallbacks(autoScrollRunnable);
        if (isVisible) {
            handler.postDelayed(autoScrollRunnable, SLIDE_DELAY_MILLIS);
        }
    }

    @Override
    public void onCallback() {
        if (getAdapter() == null) return;
        if (!hasMultipleBanners) return;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
        int firstCompletelyVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int next = firstCompletelyVisibleItem + 1;
        smoothScrollToPosition(next >= getAdapter().getItemCount() ? Integer.MAX_VALUE / 2 : next);
    }

    public void addBanner(Banner banner) {
        // Before initBannersView this returns early, which also keeps the null adapter from being
        // touched; duplicates per adapter.contains are skipped, new banners go to index 0.
        if (!isInitialized || adapter.contains(banner)) {
            return;
        }

        adapter.addItem(0, banner);
    }

    public void removeBanner(String bannerId) {
        if (!isInitialized) {
            return;
        }

        adapter.removeItem(bannerId);
    }

    /**
     * Pushes new data and the selected id into the existing adapter, then repositions; unlike init
     * it neither pads the list nor reschedules auto-scroll.
     */
    public void updateBanners(List<Banner> banners, @Nullable String selectedBannerId) {
        if (getAdapter() == null) return;
        if (getAdapter() instanceof BannerRecyclerAdapter) {
            ((BannerRecyclerAdapter) getAdapter()).updateData(banners, selectedBannerId);
            scrollToLastVisibleBanner(banners, selectedBannerId);
        }
    }

    /**
     * A null id or a negative index from the matcher leaves the position unchanged; the -20 px
     * offset places the found item 20 px past the start edge, slightly off-screen.
     */
    public void scrollToLastVisibleBanner(List<Banner> banners, @Nullable String bannerId) {
        if (bannerId == null) return;
        int pos = UtilsKotlin.Companion.index(banners, new BannerIdMatcher(bannerId));
        if (pos >= 0) {
            if (getLayoutManager() != null) {
                ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(pos, -20);
            }
        }
    }

    public static class WeakCallbackRunnable implements Runnable {
        public WeakReference<BannersCallback> callbackRef;

        public WeakCallbackRunnable(BannersCallback initialCallback) {
            callbackRef = new WeakReference<>(initialCallback);
        }

        @Override
        public void run() {
            // Once the view has been garbage-collected the reference is empty, and a late message
            // does nothing.
            if (callbackRef == null) return;
            if (callbackRef.get() != null) callbackRef.get().onCallback();
        }
    }

    /**
     * Adds 4 dp on both sides of each banner and also rewrites each child's layout width and
     * height, with ratios matching onMeasure: 0.40625 is 260/640 and 0.359375 is 552/1536.
     */
    public static class BannerItemDecoration extends ItemDecoration {
        public final int screenWidth;
        public final int sideMargin;
        public final boolean isTablet;
        public final boolean isLandscapeTablet;

        public BannerItemDecoration(@NonNull Context context) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Takes the shorter display side, so the 91% child width is the same in portrait and
            // landscape.
            this.screenWidth = Math.min(size.x, size.y);
            this.sideMargin = UiUtilsKt.dpToPx(context, 4);
            isTablet = ExtensionsKt.isTablet(context);
            isLandscapeTablet = isTablet && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        }


        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            outRect.left = sideMargin;
            outRect.right = sideMargin;
            if (isTablet) {
                if (isLandscapeTablet) {
                    // Landscape tablets get a fixed 667 dp width with height at 240/667 of it,
                    // about 240 dp, matching the view height set in onMeasure.
                    view.getLayoutParams().width = UiUtilsKt.dpToPx(parent.getContext(), 667);
                    view.getLayoutParams().height = (int) (view.getLayoutParams().width * 0.3598201f);
                } else {
                    view.getLayoutParams().width = (int) (screenWidth * 0.91f);
                    view.getLayoutParams().height = (int) (view.getLayoutParams().width * 0.359375f);
                }
            } else {
                // Phone example: a 1080 px short side gives width 982 px (982.8 truncated) and
                // height 398 px.
                view.getLayoutParams().width = (int) (screenWidth * 0.91f);
                view.getLayoutParams().height = (int) (view.getLayoutParams().width * 0.40625f);
            }

        }
    }
}
