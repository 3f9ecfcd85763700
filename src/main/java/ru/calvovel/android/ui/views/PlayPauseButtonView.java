/*
 * Shows a round play/pause button whose icon, icon padding and background change to match one of
 * three playback states set by callers through setState. The constructor inflates the layout,
 * caches the image and background views, and starts in the paused look with the play flag false;
 * setState then reads those cached views, so it needs the constructor to have run. The play flag
 * is true only in the PLAY state, so isPlay reports false for both PAUSE and BUFFERING.
 */
package ru.calvovel.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.github.lzyzsd.circleprogress.Utils;

import ru.calvovel.android.R;

public class PlayPauseButtonView extends FrameLayout {

    public Context context;
    public boolean play;
    public ImageView imageView;
    public View backgroundLayout;

    public enum State
    {
        PLAY,
        PAUSE,
        BUFFERING
    }

    public boolean isPlay() {
        return play;
    }

    /**
     * PLAY and BUFFERING both show the pause icon with no padding and differ only in background,
     * while PAUSE shows the play icon; so the icon offers the action opposite to the current
     * state.
     */
    public void setState(State state) {
        switch (state) {
            case PLAY:
                play = true;
                imageView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.pause_big));
                imageView.setPadding(0,0,0,0);
                backgroundLayout.setBackgroundResource(R.drawable.play_pause_btn);

                break;

            case PAUSE:
                play = false;
                imageView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.play_big));
                // Only the play icon gets a 2dp left inset, converted to pixels for the current
                // screen density.
                imageView.setPadding((int)(Utils.dp2px(getResources(), 2)),0,0,0);
                backgroundLayout.setBackgroundResource(R.drawable.play_pause_btn);
                break;

            case BUFFERING:
                play = false;
                imageView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.pause_big));
                imageView.setPadding(0,0,0,0);
                // The buffering background is the only visual difference from PLAY, and play stays
                // false while buffering.
                backgroundLayout.setBackgroundResource(R.drawable.play_pause_btn_buffering);
                break;

            default: throw new IllegalStateException("Wrong state = " + state.name());
        }
    }

    public PlayPauseButtonView(Context context) {
        this(context, null);
    }

    public PlayPauseButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayPauseButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_play_pause_btn, this, true);
        this.context = context;
        imageView = (ImageView) this.findViewById(R.id.image_view);
        backgroundLayout = this.findViewById(R.id.background_layout);

        // The initial look matches PAUSE's icon, but the PAUSE padding and background are not
        // applied until setState is first called.
        imageView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.play_big));
        this.play = false;
    }


}
