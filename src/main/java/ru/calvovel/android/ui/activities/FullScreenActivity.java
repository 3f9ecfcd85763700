/*
 * Hosts a StoriesFragment full screen. It enters and leaves with a shared element transition on
 * the root layout, and closes on a vertical swipe handled by Slidr. onCreate sets up the
 * transition and the swipe config; on a fresh start only, it also adds the fragment built from the
 * intent's story list and chosen story. Later callbacks find that fragment as the first one in the
 * fragment manager. A shared status holder is told that watching starts in onCreate and ends on
 * back press.
 */
package ru.calvovel.android.ui.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrListener;
import com.r0adkll.slidr.model.SlidrPosition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.commons.di.DiInitializer;
import ru.calvovel.android.core.models.Story;
import ru.calvovel.android.stories.ui.StoriesWatchingStatusHolder;
import ru.calvovel.android.ui.fragments.StoriesFragment;
import ru.calvovel.android.utils.SharedElementsCallbackImpl;

public class FullScreenActivity extends BaseActivity {

    public static final String STORY_ITEM_EXTRAS = "STORY_ITEM_EXTRAS";
    public static final String STORY_LINE_EXTRAS = "STORY_LINE_EXTRAS";
    public static final String EXTRA_INITIAL_STORY_ID = "EXTRA_INITIAL_STORY_ID";
    public static final String EXTRA_CURRENT_STORY_ID = "EXTRA_CURRENT_STORY_ID";
    public static final String EXTRA_CURRENT_STORY_POSITION = "EXTRA_CURRENT_STORY_POSITION";
    /**
     * Read through isTransitionEnds. It becomes true in onResume, or in onCreate when the activity
     * is restored from saved state.
     */
    public boolean transitionEnded = false;
    public final SharedElementsCallbackImpl sharedElementsCallback = new SharedElementsCallbackImpl();
    public FrameLayout rootLayout;
    /**
     * Fetched from Koin as soon as the activity is constructed, unlike diInitializer, which
     * resolves only on its first getValue.
     */
    public final StoriesWatchingStatusHolder storiesWatchingStatusHolder = KoinJavaComponent.get(StoriesWatchingStatusHolder.class);
    @NonNull
    public final Lazy<DiInitializer> diInitializer = KoinJavaComponent.inject(DiInitializer.class);

    public boolean isTransitionEnds() {
        return transitionEnded;
    }

    @Override
    public void onBackPressed() {
        // Clears the background and points the shared element callback at the root layout. It then
        // shrinks the layout to zero on both axes over 500 ms while the return transition runs.
        rootLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        sharedElementsCallback.setSharedElementViews(new View[]{rootLayout});
        Animator animatorX = ObjectAnimator.ofFloat(rootLayout, "scaleX", 0f)
                .setDuration(500);
        animatorX.start();
        Animator animatorY = ObjectAnimator.ofFloat(rootLayout, "scaleY", 0f)
                .setDuration(500);
        animatorY.start();
        // Relies on the stories fragment being the first registered fragment; the cast fails if
        // any other fragment comes ahead of it.
        StoriesFragment fragment = (StoriesFragment) getSupportFragmentManager()
                .getFragments().get(0);
        // Playback stops before finishing, and the status holder is told afterwards that watching
        // ended.
        fragment.stopStories();
        finishAfterTransition();
        storiesWatchingStatusHolder.finishStories();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // SCREEN_ORIENTATION_LOCKED keeps whatever orientation is current, so the stories are not
        // rotated while shown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        // DI setup for this class runs before super.onCreate, so it is in place before the base
        // activity's creation and before any fragment is restored.
        diInitializer.getValue().initDi(this.getClass());
        super.onCreate(bundle);
        // A non-null bundle means the activity is being recreated from saved state, and the
        // transition is then treated as finished.
        if (bundle != null) {
            transitionEnded = true;
        }
        storiesWatchingStatusHolder.startStories();

        setEnterSharedElementCallback(sharedElementsCallback);

        // One linear ChangeBounds drives the shared element both into and out of the window.
        Transition changeBounds = new ChangeBounds();
        changeBounds.setInterpolator(new LinearInterpolator());

        getWindow().setSharedElementEnterTransition(changeBounds);
        getWindow().setSharedElementExitTransition(changeBounds);

        setContentView(R.layout.activity_cover_preview);
        rootLayout = findViewById(R.id.root_layout);

        Story story = getIntent().getParcelableExtra(STORY_ITEM_EXTRAS);
        if (story != null) {
            // Shared element pairing needs the launching view to carry this same name, story_item
            // followed by the story id. With no story in the intent, the name stays unset.
            rootLayout.setTransitionName("story_item" + story.getId());
        }

        // A vertical swipe over the full edge size closes the screen once dragged 20% of the
        // distance or flung past the 2400 velocity threshold. The black scrim fades from fully
        // opaque to clear as the view slides.
        SlidrConfig config = new SlidrConfig.Builder()
                .position(SlidrPosition.VERTICAL)
                .sensitivity(0.5f)
                .scrimColor(Color.BLACK)
                .scrimStartAlpha(1f)
                .scrimEndAlpha(0f)
                .velocityThreshold(2400)
                .distanceThreshold(.2f)
                .edgeSize(1f)
                .listener(new SlidrListener() {
                    @Override
                    public void onSlideStateChanged(int state) {
                        // Forwards every Slidr drag state change to the stories fragment, found as
                        // the first fragment like elsewhere.
                        StoriesFragment fragment = (StoriesFragment) getSupportFragmentManager()
                                .getFragments().get(0);
                        fragment.notifyStoriesSlideStateChanged(state);
                    }

                    @Override
                    public void onSlideChange(float percent) {
                        // A percent within 0.0001 of 1 is treated as fully in place and gets solid
                        // black. The tolerance absorbs float error.
                        if (Math.abs(percent - 1) < 0.0001f) {
                            rootLayout.setBackgroundColor(getResources().getColor(R.color.black));
                        } else {
                            final int blackColor = getResources().getColor(android.R.color.black);
                            // Otherwise alpha scales with percent. At 0.5, 255 * 0.5 = 127.5,
                            // which the +0.5 rounds to 128, giving a half-transparent black.
                            float alpha = 255 * percent;
                            int color = Color.argb((int) (alpha + 0.5f), Color.red(blackColor),
                                    Color.green(blackColor), Color.blue(blackColor));
                            rootLayout.setBackgroundColor(color);
                        }
                    }

                    @Override
                    public void onSlideOpened() {

                    }

                    @Override
                    public boolean onSlideClosed() {
                        // Returning false tells Slidr the close is not handled here.
                        return false;
                    }
                })
                .build();

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, so adding it again would stack a second copy.
        if (bundle == null) {
            ArrayList<Story> stories = getIntent().getParcelableArrayListExtra(STORY_LINE_EXTRAS);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root_layout, StoriesFragment.newInstance(stories, story),
                            StoriesFragment.class.getSimpleName())
                    .commit();
        }

        // Slidr is attached last, after the content view and the fragment transaction are set up.
        Slidr.attach(this, config);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sets the flag again and notifies the fragment that the transition has ended.
        transitionEnded = true;
        StoriesFragment fragment = (StoriesFragment) getSupportFragmentManager().getFragments().get(0);
        fragment.notifyTransitionEnds();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the status bar is hidden again each time the activity becomes
        // visible.
        hideStatusBar();
    }

    private void hideStatusBar() {
        Window window = getWindow();
        WindowInsetsControllerCompat insetsControllerCompat
                = new WindowInsetsControllerCompat(window, window.getDecorView());

        // WindowInsetsControllerCompat gives one call that hides the status bar across API levels.
        insetsControllerCompat.hide(WindowInsetsCompat.Type.statusBars());
    }

    /**
     * Annotation for fullscreen type of story
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FullscreenType {
    }
}
