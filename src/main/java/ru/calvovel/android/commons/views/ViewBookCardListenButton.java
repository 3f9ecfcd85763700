/*
 * Compound listen button for a book card. It inflates its own layout and switches between a main
 * loading button (DEFAULT) and a play/pause panel with a progress bar, elapsed time and total time
 * (PLAYING, PAUSED). Clicks on the play/pause icon and on the progress area go to one
 * OnClickListener, and most loading and appearance calls go straight to the main
 * LoadingButtonView. setProgress and setListenProgress write both times and the bar, then after
 * the next layout hide the total time when the current-time text is narrower than MAX_WIDTH_DP.
 */
package ru.calvovel.android.commons.views;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import ru.calvovel.android.commons.R;
import ru.calvovel.android.commons.extensions.ExtensionsKt;

public class ViewBookCardListenButton extends LinearLayout {

    /**
     * Width in dp below which the current-time text causes the total time to be hidden.
     */
    public static final int MAX_WIDTH_DP = 60;
    public enum State {PLAYING, PAUSED, DEFAULT}

    /**
     * Starts as DEFAULT, so setState(DEFAULT) before any other state returns early and visibility
     * stays as the inflated layout defines it.
     */
    public State state = State.DEFAULT;

    /**
     * Receives play/pause and progress clicks; while it is null those clicks are ignored.
     */
    public OnClickListener onClickListener;

    public LoadingButtonView mainBtn;
    public ImageView playPauseIcon;
    public ProgressBar progressBar;
    public TextView currentTimeTv;
    public TextView fullTimeTv;
    public View playPauseLayout;
    public View progressBarLayout;

    public Context context;

    public ViewBookCardListenButton(Context context) {
        this(context, null);
    }

    public ViewBookCardListenButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewBookCardListenButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated with attachToRoot true, so the child views below belong to this layout and
        // findViewById finds them.
        LayoutInflater.from(context).inflate(R.layout.view_book_card_listen_button, this, true);
        mainBtn = findViewById(R.id.main_action_button);
        playPauseIcon = findViewById(R.id.play_pause);
        progressBar = findViewById(R.id.progress_bar);
        currentTimeTv = findViewById(R.id.current_time);
        fullTimeTv = findViewById(R.id.full_time);
        playPauseLayout = findViewById(R.id.play_pause_layout);
        progressBarLayout = findViewById(R.id.progress_bar_layout);
        playPauseIcon.setOnClickListener(view -> {
            if (onClickListener != null) onClickListener.onPlayPauseClick();
        });
        progressBarLayout.setOnClickListener(view -> {
            if (onClickListener != null) onClickListener.onProgressClick();
        });
    }

    public interface OnClickListener {
        void onPlayPauseClick();
        void onProgressClick();
    }

    public LoadingButtonView getMainBtn() {
        return mainBtn;
    }

    public void setState(State state) {
        // Setting the current state again does nothing, which skips reloading the icon drawable.
        if (state == this.state) return;

        this.state = state;
        switch (this.state) {
            case PAUSED:
                mainBtn.setVisibility(GONE);
                playPauseLayout.setVisibility(VISIBLE);
                // PAUSED loads the play drawable and PLAYING loads the pause drawable.
                playPauseIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.play_midle));
                break;
            case PLAYING:
                mainBtn.setVisibility(GONE);
                playPauseLayout.setVisibility(VISIBLE);
                playPauseIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pause_medium));
                break;
            case DEFAULT:
                mainBtn.setVisibility(VISIBLE);
                playPauseLayout.setVisibility(GONE);
                break;
            default:
                throw new IllegalStateException("Wrong state = " + this.state);
        }
    }

    public State getState() {
        return this.state;
    }

    public void setProgress(int currentSeconds, int maxSeconds) {
        // A current time past the maximum is ignored and leaves the previous values in place;
        // equal values are allowed and fill the bar.
        if (currentSeconds > maxSeconds) return;

        // Registered before the text changes so that it runs after the layout that measures the
        // new text, and it removes itself after one run.
        currentTimeTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (currentTimeTv.getMeasuredWidth() < ExtensionsKt.dpToPx(getContext(), MAX_WIDTH_DP)) {
                    fullTimeTv.setVisibility(GONE);
                } else {
                    fullTimeTv.setVisibility(VISIBLE);
                }
                fullTimeTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // formatElapsedTime gives MM:SS, or H:MM:SS once an hour is reached: 75 becomes 01:15 and
        // 3725 becomes 1:02:05.
        currentTimeTv.setText(DateUtils.formatElapsedTime(currentSeconds));
        fullTimeTv.setText(DateUtils.formatElapsedTime(maxSeconds));
        // The maximum is set before the progress so that the new progress is not clamped to the
        // old maximum.
        progressBar.setMax(maxSeconds);
        progressBar.setProgress(currentSeconds);
    }

    public void setListenProgress(int currentSeconds, int maxSeconds) {
        // Follows the same steps and rules as setProgress.
        if (currentSeconds > maxSeconds) return;

        currentTimeTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (currentTimeTv.getMeasuredWidth() < ExtensionsKt.dpToPx(getContext(), MAX_WIDTH_DP)) {
                    fullTimeTv.setVisibility(GONE);
                } else {
                    fullTimeTv.setVisibility(VISIBLE);
                }
                fullTimeTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        currentTimeTv.setText(DateUtils.formatElapsedTime(currentSeconds));
        fullTimeTv.setText(DateUtils.formatElapsedTime(maxSeconds));
        progressBar.setMax(maxSeconds);
        progressBar.setProgress(currentSeconds);
    }

    /**
     * Except for setOnClickListener, the methods from here on pass their arguments straight to the
     * main button.
     */
    public void setButtonsBackground(@DrawableRes int background){
        mainBtn.setButtonsBackground(background);
    }

    public void setAdditionalButtonVisibility(int visibility) {
        mainBtn.setAdditionalButtonVisibility(visibility);
    }

    public void setAdditionalButtonIcon(@DrawableRes int iconId) {
        mainBtn.setAdditionalButtonIcon(iconId);
    }

    /**
     * Overloads View.setOnClickListener with this class's own listener type; it does not set a
     * click listener on the view itself.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setAdditionalButtonClickListener(View.OnClickListener onClickListener) {
        mainBtn.setAdditionalButtonClickListener(onClickListener);
    }

    public void showLoading() {
        mainBtn.showLoading();
    }

    public void hideLoading() {
        mainBtn.hideLoading();
    }

    public void setLoadingIndeterminate(boolean indeterminate) {
        mainBtn.setLoadingIndeterminate(indeterminate);
    }

    public boolean isLoading() {
        return mainBtn.isLoading();
    }

    public void updateProgress(int progress) {
        mainBtn.updateProgress(progress);
    }
}
