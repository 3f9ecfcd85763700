/*
 * Plays one story's elements as a full-screen slideshow that advances by itself. Each element's
 * background image is either reused from a cached url/bitmap pair or loaded with Glide, and a row
 * of progress bars, one per element, fills under a 5000 ms CountDownTimer that moves on to the
 * next element. currentPosition, elapsedTime, timer and the three pairs are shared by the timer,
 * the touch listener and the lifecycle callbacks. onCreate needs a parent implementing
 * OnStoryElementsAchievedEdgeListener and a story in the arguments; onViewCreated builds the bars
 * and shows the first element. onResume and onFullyVisible restart the timer, and onPause and
 * onPartlyHidden stop it.
 */
package ru.calvovel.android.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.util.Pair;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.models.Story;
import ru.calvovel.android.core.models.StoryElement;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.stories.analytics.StoriesAnalytics;
import ru.calvovel.android.stories.domain.SendClickStoryUseCase;
import ru.calvovel.android.stories.domain.SendViewedStoryUseCase;
import ru.calvovel.android.stories.domain.StoryExtKt;
import ru.calvovel.android.ui.activities.FullScreenActivity;
import ru.calvovel.android.utils.UiUtils;

public class StoryItemFragment extends BaseFragment {

    /**
     * Argument key for the index of the element to start on; newInstance fills it from
     * story.getFirstNotReviewedStory().
     */
    public static final String EXTRA_KEY_STORY_ELEMENT_POSITION = "EXTRA_KEY_STORY_ELEMENT_POSITION";
    /**
     * Key under which onSaveInstanceState stores currentPosition; onCreate prefers it over the
     * argument, so a recreated fragment resumes on the same element.
     */
    private static final String SAVED_STATE_KEY_STORY_ELEMENT_POSITION = "SAVED_STATE_KEY_STORY_ELEMENT_POSITION";
    /**
     * Index into both story.getStoryElements() and progressBars for the element on screen; the
     * timer, touch listener and lifecycle callbacks all read and move it.
     */
    public int currentPosition = 0;
    /**
     * Milliseconds of the 5000 ms slot already played; a new StoryTimer built from it resumes
     * mid-slot, e.g. pausing at 3200 gives a timer of 1800 ms.
     */
    public long elapsedTime = 0;
    /**
     * Set by onViewDragStateChanged; while true, an ACTION_CANCEL is not treated as a tap.
     */
    public boolean isDragging = false;

    /**
     * Each pair holds an image url in first and its bitmap in second; showStoryElement reuses
     * currentPair only when its url matches the element. preloadAdjacentImages fills the next and
     * previous pairs, and onDestroyView recycles them.
     */
    @Nullable
    public Pair<String, Bitmap> previousPair;
    @Nullable
    public Pair<String, Bitmap> currentPair;
    @Nullable
    public Pair<String, Bitmap> nextPair;

    public TextView titleView;
    public TextView descriptionView;
    public ImageView backgroundView;
    public MaterialButton actionButton;
    public ImageView refreshView;
    public ImageButton closeButton;
    public ProgressBar progressBar;
    /**
     * Raw list holding one MaterialProgressBar per element in story order, so every get is cast
     * back to MaterialProgressBar.
     */
    public ArrayList progressBars;
    public FlexboxLayout progressStatusesLayout;

    /**
     * Parent fragment cast in onCreate; receives the end-of-story and go-back requests.
     */
    public OnStoryElementsAchievedEdgeListener edgeListener;

    public Story story;

    /**
     * True between onFullyVisible and onPartlyHidden; an element is only marked viewed when it is
     * shown while this is set.
     */
    public boolean isFullyVisible;
    /**
     * Koin lazies, resolved on their first getValue call.
     */
    public final Lazy<Logger> loggerLazy = KoinJavaComponent.inject(Logger.class);
    public final Lazy<SendClickStoryUseCase> sendClickUseCaseLazy = KoinJavaComponent.inject(SendClickStoryUseCase.class);
    public final Lazy<SendViewedStoryUseCase> sendViewedUseCaseLazy = KoinJavaComponent.inject(SendViewedStoryUseCase.class);
    public final Lazy<StoriesAnalytics> analyticsLazy = KoinJavaComponent.inject(StoriesAnalytics.class);

    /**
     * Null until restartTimer first runs and again after onPause; a tap's long-press branch and
     * drag end only resume a timer that exists.
     */
    @Nullable
    public StoryTimer timer;

    /**
     * Callbacks for parent fragment about user interactions with story elements
     */
    public interface OnStoryElementsAchievedEdgeListener {
        void onStoryElementsFinished();
        void showPreviousStoryItem();
        boolean hasPreviousStory();
    }

    /**
     * Counts down what is left of the 5000 ms slot in 50 ms ticks, so a timer built from
     * elapsedTime continues a paused slot.
     */
    public final class StoryTimer extends CountDownTimer {
        public StoryTimer(long elapsedTime) {
            super(5000L - elapsedTime, 50);
        }
        @Override
        public void onFinish() {
            // Advances only while currentPosition is still a valid element index.
            if (currentPosition < story.getStoryElements().size())
                advanceStoryElement(StoryItemFragment.this);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Elapsed time becomes a percentage, e.g. 3750 ms left gives 1250 elapsed and 1250 /
            // 5000 * 100 = 25.
            elapsedTime = 5000L - millisUntilFinished;
            ((MaterialProgressBar) progressBars.get(currentPosition)).setProgress((int) ((elapsedTime / 5000.0F) * 100.0F));
        }
    }

    public static void advanceStoryElement(StoryItemFragment fragment) {
        // When another element follows, the post-increment fills the old bar to 100 before the
        // index moves, and nextPair becomes currentPair. showStoryElement still reloads if that
        // pair's url does not match. On the last element the last bar is filled and the parent is
        // told; e.g. with 3 bars, index 1 moves to 2, while index 2 finishes.
        if (fragment.currentPosition + 1 < fragment.progressBars.size()) {
            ((MaterialProgressBar) fragment.progressBars.get(fragment.currentPosition++)).setProgress(100);
            fragment.currentPair = fragment.nextPair;
            fragment.showStoryElement(true);
            fragment.restartTimer();
        } else {
            ((MaterialProgressBar) fragment.progressBars.get(fragment.progressBars.size() - 1)).setProgress(100);
            fragment.edgeListener.onStoryElementsFinished();
        }
    }

    /**
     * Tells taps from presses by how long the finger stayed down and how far it moved
     * horizontally.
     */
    public final class StoryTouchListener implements View.OnTouchListener {
        public final int screenWidth;
        public float downX;
        public long downTime;

        /**
         * Touch listener, which handles tap for next/previous story element
         *
         * @param screenWidth width of screen
         *                    to skip to next element by tap
         */
        public StoryTouchListener(int screenWidth) {
            this.screenWidth = screenWidth;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            // Masks off the pointer-index bits so actions from extra pointers still match the
            // plain constants.
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            long curTime = System.currentTimeMillis();

            switch (action) {
                // Records when and where the touch began and pauses the timer; returning true
                // keeps the later UP or CANCEL events coming to this listener.
                case MotionEvent.ACTION_DOWN: {
                    downTime = curTime;
                    downX = event.getX();

                    if (timer != null) {
                        timer.cancel();
                    }

                    return true;
                }
                // A cancelled gesture, such as one intercepted by a parent, still counts as a tap
                // when the finger moved under 10 px and no drag is active; otherwise it falls
                // through to return false.
                case MotionEvent.ACTION_CANCEL: {
                    if (isZeroDragging(event) && !isDragging) {
                        handleTap(curTime, event);
                        return true;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    handleTap(curTime, event);
                    return true;
                }
            }

            return false;
        }

        public final void handleTap(long curTime, MotionEvent event) {
            // A release within 200 ms of the down event is a tap; anything longer is a press that
            // only paused playback.
            if (downTime + 200 > curTime) { // if this is tap
                if (timer != null) {
                    timer.cancel();
                }

                // Tapping the right half advances; screenWidth / 2 is integer division, e.g. 1080
                // px gives 540. Tapping the left half clears the current bar and goes back.
                if (event.getX() > screenWidth / 2) {
                    advanceStoryElement(StoryItemFragment.this);
                } else {
                    ((MaterialProgressBar) progressBars
                            .get(currentPosition)).setProgress(0);
                    // Past the first element, the previous bar is cleared too and the index steps
                    // back, showing previousPair when its url matches.
                    if (currentPosition > 0) {
                        ((MaterialProgressBar) progressBars
                                .get(currentPosition - 1)).setProgress(0);
                        currentPosition -= 1;
                        currentPair = previousPair;
                        showStoryElement(true);
                        restartTimer();
                    } else if (edgeListener.hasPreviousStory()) {
                        edgeListener.showPreviousStoryItem();
                    } else {
                        currentPair = previousPair;
                        showStoryElement(true);
                        restartTimer();
                    }
                }
            } else { // if this is touch
                // After a press, playback resumes from elapsedTime rather than from zero.
                if (timer != null) {
                    timer.cancel();
                    timer = new StoryTimer(elapsedTime);
                    timer.start();
                }
            }
        }

        private boolean isZeroDragging(MotionEvent event) {
            // Horizontal movement under 10 px counts as no drag.
            return Math.abs(downX - event.getX()) < 10;
        }
    }

    /**
     * Starts a fresh full 5000 ms slot, cancelling any running timer first; does nothing when
     * currentPosition is past the last bar.
     */
    public final void restartTimer() {
        elapsedTime = 0;
        if (currentPosition < progressBars.size()) {
            if (timer != null) {
                timer.cancel();
            }
            timer = new StoryTimer(elapsedTime);
            timer.start();
        }
    }

    /**
     * Creates a new fragment showing the elements of the given story
     *
     * @param story entity
     * @return new instance of StoryItemFragment
     */
    public static StoryItemFragment newInstance(Story story) {
        // The story is parcelled under a fixed key that onCreate checks for and reads back.
        Bundle args = new Bundle();
        args.putParcelable("StoryItemFragment.StoryElement", story);
        args.putInt(EXTRA_KEY_STORY_ELEMENT_POSITION, story.getFirstNotReviewedStory());
        StoryItemFragment fragment = new StoryItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must be a parent fragment implementing the listener; otherwise creation fails
        // with IllegalArgumentException.
        if (getParentFragment() == null ||
                    !(getParentFragment() instanceof OnStoryElementsAchievedEdgeListener)) {
            throw new IllegalArgumentException("Parent fragment of story item fragment " +
                                                       "should implement OnStoryElementsAchievedEdgeListener");
        }
        edgeListener = (OnStoryElementsAchievedEdgeListener) getParentFragment();

        // Arguments without the story key also fail with IllegalArgumentException.
        if (getArguments() == null || !getArguments().containsKey("StoryItemFragment.StoryElement")) {
            throw new IllegalArgumentException("No story urls inside story item fragment");
        }
        story = getArguments().getParcelable("StoryItemFragment.StoryElement");

        // The argument position is used only on first creation; after recreation the saved
        // position is used instead.
        if (savedInstanceState == null) {
            currentPosition = getArguments().getInt(EXTRA_KEY_STORY_ELEMENT_POSITION);
        } else {
            currentPosition = savedInstanceState.getInt(SAVED_STATE_KEY_STORY_ELEMENT_POSITION);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_story_item, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onDestroyView() {
        // Recycles the two preloaded bitmaps and drops their pairs; currentPair is kept, and
        // showStoryElement checks isRecycled before reusing it.
        backgroundView.setOnTouchListener(null);
        if (nextPair != null && nextPair.second != null) {
            nextPair.second.recycle();
            nextPair = null;
        }

        if (previousPair != null && previousPair.second != null) {
            previousPair.second.recycle();
            previousPair = null;
        }

        super.onDestroyView();
    }

    /**
     * Method called from parent, if this fragment is visible
     */
    public void onFullyVisible() {
        // Marks the element viewed here only when currentPair already holds its image; otherwise
        // the load callback in showStoryElement does it. It then resets the current bar and
        // restarts the timer once the bars exist.
        isFullyVisible = true;
        if (story != null) {
            StoryElement element = story.getStoryElements().get(currentPosition);
            if (isFullyVisible && currentPair != null) {
                if (TextUtils.equals(element.getImageBackgroundUrl(), currentPair.first)) {
                    markElementViewed(element);
                }
            }
        }
        if (progressBars != null) {
            ((MaterialProgressBar) progressBars.get(currentPosition)).setProgress(0);
            restartTimer();
        }
    }

    public void onPartlyHidden() {
        // Cancels without discarding the timer, so elapsedTime and the timer object remain for a
        // later press or drag end to resume from.
        isFullyVisible = false;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onPause() {
        // Discarding the timer means only restartTimer can start playback again after a pause.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // restart timer if paused, works only for current story element
        ((MaterialProgressBar) progressBars.get(currentPosition)).setProgress(0);
        // Restarts the current element from zero only while the fragment is user-visible and
        // attached, and also releases the activity's postponed enter transition.
        if (getUserVisibleHint()) {
            if (isAdded() && getActivity() != null) {
                restartTimer();
                ActivityCompat.startPostponedEnterTransition(getActivity());
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the element index is saved; elapsed time within the slot is not.
        outState.putInt(SAVED_STATE_KEY_STORY_ELEMENT_POSITION, currentPosition);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backgroundView = view.findViewById(R.id.iv_content_story_item_fragment);
        refreshView = view.findViewById(R.id.iv_refresh_story_item_fragment);
        //check soft keys and set stub height as navigation bar height
        actionButton = view.findViewById(R.id.btn_story_item_fragment);
        // With on-screen navigation keys, the bottom stub grows by the system
        // navigation_bar_height dimen, looked up by name; it grows by 0 if that resource is
        // absent.
        if (UiUtils.hasSoftKeys(this)) {
            int navigationBarHeight = 0;
            Resources resources = view.getContext().getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                navigationBarHeight = resources.getDimensionPixelSize(resourceId);
            }

            View stubView = view.findViewById(R.id.v_stub_bottom_fragment_story_item);
            stubView.getLayoutParams().height += navigationBarHeight;
        }

        descriptionView = view.findViewById(R.id.tv_description_story_item_fragment);
        titleView = view.findViewById(R.id.tv_title_story_item_fragment);
        closeButton = view.findViewById(R.id.ib_close_story_item_fragment);

        refreshView.setOnClickListener(view1 -> {
            refreshView.setVisibility(View.GONE);
            showStoryElement(true);
        });

        closeButton.setOnClickListener(view1 -> getActivity().finish());

        progressStatusesLayout = view.findViewById(R.id.fl_progress_statuses_story_item_fragment);
        progressBar = view.findViewById(R.id.pb_story_item_fragment);

        // Bars are built only when a WindowManager is available, along with the touch listener
        // that needs the display width. Bars before currentPosition start full, e.g. position 2 of
        // 4 fills the first two.
        progressBars = new ArrayList();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);

            backgroundView.setOnTouchListener(new StoryTouchListener(metrics.widthPixels));

            for (int i = 0; i < story.getStoryElements().size(); i++) {
                MaterialProgressBar progressBar = (MaterialProgressBar) getLayoutInflater()
                        .inflate(R.layout.view_story_duration_progress_bar, (ViewGroup) view, false);
                if (currentPosition > i) {
                    progressBar.setProgress(100);
                }
                progressStatusesLayout.addView(progressBar);
                progressBars.add(progressBar);
            }
        }
        // The first element is shown without animating the activity palette.
        showStoryElement(false);
    }

    /**
     * Puts the overlay into its loading state and clears elapsedTime, then returns when
     * currentPosition is out of range. It reuses currentPair when the bitmap is live and its url
     * matches the element; otherwise it loads the image.
     */
    public final void showStoryElement(boolean animatePalette) {
        progressBar.setVisibility(View.VISIBLE);
        progressStatusesLayout.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        descriptionView.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        elapsedTime = 0;

        if (story.getStoryElements().size() <= currentPosition) return;

        StoryElement currentElement = story.getStoryElements().get(currentPosition);

        if (currentPair != null &&
                    currentPair.second != null &&
                    !currentPair.second.isRecycled() &&
                    TextUtils.equals(currentPair.first, currentElement.getImageBackgroundUrl())) {
            if (isFullyVisible) {
                markElementViewed(currentElement);
            }
            progressBar.setVisibility(View.GONE);
            backgroundView.setImageBitmap(currentPair.second);
            Palette.from(currentPair.second)
                    .generate(new PaletteReadyListener(this, animatePalette));
        } else {
            // Glide loads with the application instance into backgroundView; a failed load shows
            // refreshView, whose click hides it and calls this method again.
            Glide.with(LitresApp.getInstance())
                    .asBitmap()
                    .load(currentElement.getImageBackgroundUrl())
                    .into(new BitmapImageViewTarget(backgroundView) {
                        @Override
                        public void setResource(Bitmap bitmap) {
                            if (bitmap == null) {
                                return;
                            }

                            if (isFullyVisible) {
                                markElementViewed(currentElement);
                            }

                            progressBar.setVisibility(View.GONE);
                            backgroundView.setImageBitmap(bitmap);
                            // Caching the loaded pair lets a later call for the same element, such
                            // as a refresh, skip the network load.
                            currentPair = new Pair<>(currentElement.getImageBackgroundUrl(), bitmap);

                            Palette.from(bitmap)
                                    .generate(new StoryPaletteListener(this, animatePalette));
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            super.onResourceReady(resource, transition);
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            refreshView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Finds the element's index with indexOf, in a local that shadows the field, and stops when
     * the element is not found. The view analytics event is sent on every call. The viewed use
     * case runs only the first time, because the element is replaced in the list by a copy marked
     * reviewed.
     */
    public final void markElementViewed(@NonNull StoryElement currentElement) {
        List<StoryElement> storyElements = story.getStoryElements();
        int currentPosition = storyElements.indexOf(currentElement);
        if(currentPosition < 0) return;

        analyticsLazy.getValue().sendStoryItemViewEvent(currentElement.getStoryId(), currentElement.getId(), currentPosition,
                currentElement.getStoryDeepLink(), currentElement.getStoryItemType());

        if (!story.getStoryElements().get(currentPosition).isReviewed()) {
            StoryElement storyElement = StoryExtKt.copyReviewed(currentElement, true);
            storyElements.set(currentPosition, storyElement);
            sendViewedUseCaseLazy.getValue().invokeFromJava(storyElement);
        }
    }

    /**
     * Casts the host activity to FullScreenActivity; with animatePalette set, it also updates the
     * activity's palette and navigation bar colour. It styles the activity's action button rather
     * than the fragment's own.
     */
    private final class StoryPaletteListener implements Palette.PaletteAsyncListener {
        private boolean animatePalette;

        StoryPaletteListener(BitmapImageViewTarget bitmapImageViewTarget, boolean animatePalette) {
            this.animatePalette = animatePalette;
        }

        @Override
        public void onGenerated(@Nullable Palette palette) {
            if (getActivity() == null) return;
            // Fallback colour, used for the text colour while no swatch has been seen.
            int color = ContextCompat.getColor(getActivity(), R.color.ground_grey_light);

            if (palette == null) {
                return;
            }

            if (animatePalette){
                ((FullScreenActivity) getActivity()).updatePalette(palette);
                ((FullScreenActivity) getActivity()).updateNavigationBarColor();
            }
            MaterialButton actionBtn = ((FullScreenActivity) getActivity()).getActionButton();

            // Each swatch updates the text visibility and the button text colour. The first swatch
            // with population above 10000, or one not pure white or black, also tints the button
            // and ends the loop. Swatches with luminance under 0.5 get the isabelline colour
            // instead of their own.
            for (Palette.Swatch swatch : palette.getSwatches()) {
                if (swatch != null) {
                    color = swatch.getRgb();
                }
                updateTextVisibility();

                int correctColor = ((FullScreenActivity) getActivity()).getTextColor(color);
                if(actionBtn == null) continue;

                actionBtn.setTextColor(correctColor);
                if (swatch != null && swatch.getPopulation() > 10000) {
                    actionBtn.setBackgroundTintList(ColorStateList.valueOf((ColorUtils.calculateLuminance(swatch.getRgb()) < 0.5) ? ContextCompat
                                                                                                                    .getColor(getActivity(), R.color.isabelline) : swatch.getRgb()));
                    return;
                }
                if (swatch != null && swatch.getRgb() != Color.WHITE && swatch.getRgb() != Color.BLACK) {
                    actionBtn.setBackgroundTintList(ColorStateList.valueOf((ColorUtils.calculateLuminance(swatch.getRgb()) < 0.5) ? ContextCompat
                                                                                                                    .getColor(getActivity(), R.color.isabelline) : swatch.getRgb()));
                    return;
                }
            }

        }
    }

    /**
     * Acts only after the image spinner has been hidden: it restyles the fragment's action button
     * and waits for the activity's transition to end. Then it shows a title and description only
     * when they are non-empty.
     */
    public void updateTextVisibility() {
        if (getActivity() == null) return;

        if (progressBar.getVisibility() != View.VISIBLE) {
            actionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.isabelline)));
            actionButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.taupe));

            boolean transitionEnds = ((FullScreenActivity) getActivity()).isTransitionEnds();
            StoryElement element = story.getStoryElements().get(currentPosition);

            if (element == null || !transitionEnds) return;

            if(!TextUtils.isEmpty(element.getTitle())) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(element.getTitle());
            }

            if(!TextUtils.isEmpty(element.getText())) {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(element.getText());
            }

            Uri uri = null;
            // A deep link that fails to parse is logged and leaves the action button hidden.
            try {
                uri = Uri.parse(element.getStoryDeepLink());
            } catch (Exception e) {
                loggerLazy.getValue().d(e);
            }

            if(uri == null) return;

            actionButton.setVisibility(View.VISIBLE);
            // Button label priority: a positive string resource id first, then the element title,
            // then the default label.
            if (element.getButtonTitleResource() > 0) {
                actionButton.setText(element.getButtonTitleResource());
            } else if (!TextUtils.isEmpty(element.getTitle())){
                actionButton.setText(element.getTitle());
            } else {
                actionButton.setText(R.string.stories_open_additional_info_button_title);
            }

            actionButton.setOnClickListener(new ActionButtonClickListener(this, element, uri));
        }
    }

    /**
     * Fetches the neighbouring images into nextPair and previousPair, keyed by url, so stepping
     * forward or back can show them without a new load. Positions off either end are skipped, e.g.
     * at index 0 only the next image is fetched.
     */
    public final void preloadAdjacentImages() {
        final int nextPosition = currentPosition + 1;
        final int lastPosition = currentPosition - 1;

        if (nextPosition < story.getStoryElements().size()) {
            final String imageUrl = story.getStoryElements().get(nextPosition).getImageBackgroundUrl();
            Glide.with(LitresApp.getInstance())
                    .asBitmap()
                    .load(imageUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // ignore
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            nextPair = new Pair<>(imageUrl, bitmap);
                        }
                    });
        }

        if (lastPosition > -1) {
            final String imageUrl = story.getStoryElements().get(lastPosition).getImageBackgroundUrl();
            Glide.with(LitresApp.getInstance())
                    .asBitmap()
                    .load(imageUrl)
                    .into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // ignore
                }

                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    previousPair = new Pair<>(imageUrl, bitmap);
                }
            });
        }
    }

    /**
     * Notify fragment, that user drags view, so we must pause current auto scroll
     *
     * @param isDragging shows, that view is dragging right now
     */
    public void onViewDragStateChanged(boolean isDragging) {
        // Starting a drag only records the flag; ending one resumes the current slot from
        // elapsedTime, and only if a timer exists.
        this.isDragging = isDragging;
        if (!isDragging) {
            if (timer != null) {
                timer.cancel();
                timer = new StoryTimer(elapsedTime);
                timer.start();
            }
        }
    }
}
