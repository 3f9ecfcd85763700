/*
 * Shows a countdown toward finishTime as four digit images, read as HH:MM or MM:SS depending on
 * the timer type, in an orange or orchid image set. startTimer calls tick, which computes the
 * remaining milliseconds from LTTimeUtils.getCurrentTime. tick draws that time through setTime and
 * setDigit, then posts TickRunnable on the handler to tick again a second later. When the
 * remaining time reaches zero, posting stops and the listener, if set, is called. Type, style and
 * label visibility come from XML attributes read during construction; finishTime should be set
 * before startTimer.
 */
package ru.calvovel.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import app.common.di.helpers.AppConfigurationHelper;

import ru.calvovel.android.R;
import ru.calvovel.android.core.utils.LTTimeUtils;

public class TimerCounterView extends LinearLayout {
    /**
     * Value 0 of the type and style attributes, which selects hours mode and the orange images.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Delay between two ticks.
     */
    public static final long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);

    /**
     * HOURS shows hours and minutes, MINUTES shows minutes and seconds, both in the same four
     * image slots.
     */
    public enum TimerType {
        TIMER_TYPE_HOURS,
        TIMER_TYPE_MINUTES
    }

    /**
     * Chooses the drawable set: ORANGE uses the "orange" images, ORCHID the "purple" ones.
     */
    public enum StyleType {
        TIMER_STYLE_TYPE_ORANGE,
        TIMER_STYLE_TYPE_ORCHID
    }

    /**
     * Called from tick on the handler's thread once the remaining time is zero or negative.
     */
    public interface TimerListener {
        void onTimeLeft();
    }

    /**
     * Deadline compared with LTTimeUtils.getCurrentTime; the difference is treated as
     * milliseconds.
     */
    public long finishTime;
    public TimerType timerType;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds the
     * view, and every tick runs on that thread.
     */
    public Handler handler;
    /**
     * Created once in readAttributes and reused for every post, so removeCallbacks in startTimer
     * finds the pending one.
     */
    public TickRunnable tickRunnable;

    /**
     * The field names follow hours mode; in minutes mode the two "hour" slots show minutes and the
     * two "minute" slots show seconds.
     */
    public ImageView hourTensView;
    public ImageView hourOnesView;
    public ImageView minuteTensView;
    public ImageView minuteOnesView;

    public TextView descriptionView1;
    public TextView descriptionView2;


    public TimerListener listener;
    public boolean showDescriptions;
    public StyleType styleType;
    /**
     * Set only by the four-argument constructor; otherwise it stays 0 when passed to
     * obtainStyledAttributes as the default style resource.
     */
    private int defStyleRes;

    public TimerCounterView(Context context) {
        this(context, null);
    }

    public TimerCounterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Passes 0 rather than defStyle to readAttributes, so defStyle reaches only the superclass
     * constructor. The handler is created first because readAttributes calls removeCallbacks on
     * it.
     */
    public TimerCounterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handler = new Handler();
        readAttributes(context, attrs, 0);
    }

    @RequiresApi(api = 21)
    public TimerCounterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        handler = new Handler();
        this.defStyleRes = defStyleRes;
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Splits the remaining time into four decimal digits and draws each one; an unset timerType
     * reaches the final else and throws.
     */
    private void setTime(long millis) {
        if (timerType == TimerType.TIMER_TYPE_MINUTES) {
            // Adding one second rounds up to whole seconds: 61,500 ms becomes 62,500, giving
            // minute 1 and second 2, shown as 01:02, and 59,999 ms shows as 01:00 rather than
            // 00:59.
            millis += TimeUnit.SECONDS.toMillis(1);

            int minute = (int) TimeUnit.MILLISECONDS.toMinutes(millis);
            int second = (int) (TimeUnit.MILLISECONDS.toSeconds(millis) % 60);

            // Only the minutes are clamped, so anything over 99 minutes shows as 99 followed by
            // the real seconds.
            if (minute > 99)
                minute = 99;

            // Tens and ones digits: minute 7 gives 0 and 7.
            int m1 = minute / 10;
            int m2 = minute % 10;
            int s1 = second / 10;
            int s2 = second % 10;

            setDigit(m1, hourTensView);
            setDigit(m2, hourOnesView);
            setDigit(s1, minuteTensView);
            setDigit(s2, minuteOnesView);

        } else if (timerType == TimerType.TIMER_TYPE_HOURS) {

            // Rounds up to the next minute, so 59 s shows as 00:01. Two digits cannot show more
            // than 99 hours, so longer spans are clamped.
            millis += TimeUnit.MINUTES.toMillis(1);

            // Example: 3,725,000 ms (1 h 2 min 5 s) plus the added minute is 3,785,000 ms, giving
            // hour 1 and minute 3, shown as 01:03.
            int hour = (int) TimeUnit.MILLISECONDS.toHours(millis);
            int minute = (int) (TimeUnit.MILLISECONDS.toMinutes(millis) % 60);

            if (hour > 99)
                hour = 99;

            int h1 = hour / 10;
            int h2 = hour % 10;
            int m1 = minute / 10;
            int m2 = minute % 10;

            setDigit(h1, hourTensView);
            setDigit(h2, hourOnesView);
            setDigit(m1, minuteTensView);
            setDigit(m2, minuteOnesView);
        } else {
            throw new IllegalArgumentException("Incorrect timer type");
        }
    }

    /**
     * Reads the attributes first, then inflates the layout and looks up the child views, then
     * applies label visibility and the dot style, which need both. Final, so subclasses cannot
     * override it while the constructor runs.
     */
    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimerCounterView, defStyleAttr, defStyleRes);
        try {
            // Positions 2, 1 and 0 are indices into R.styleable.TimerCounterView. A type value of
            // 1 selects minutes; 0 and every other value select hours.
            int type = a.getInt(2, DEFAULT_VALUE);
            switch (type){
                case DEFAULT_VALUE:
                    timerType = TimerType.TIMER_TYPE_HOURS;
                    break;
                case 1:
                    timerType = TimerType.TIMER_TYPE_MINUTES;
                    break;
                default:
                    timerType = TimerType.TIMER_TYPE_HOURS;
                    break;
            }
            // A style value of 1 selects orchid; 0 and every other value select orange.
            int style = a.getInt(1, DEFAULT_VALUE);
            switch (style){
                case DEFAULT_VALUE:
                    styleType = StyleType.TIMER_STYLE_TYPE_ORANGE;
                    break;
                case 1:
                    styleType = StyleType.TIMER_STYLE_TYPE_ORCHID;
                    break;
                default:
                    styleType = StyleType.TIMER_STYLE_TYPE_ORANGE;
                    break;
            }
            // Only the labels' visibility is decided here; their text is set only by setTimerType.
            showDescriptions = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
        // Inflating into this adds the children directly, so the findViewById calls below find
        // them.
        LayoutInflater.from(context).inflate(R.layout.view_timer_layout, this);

        hourTensView = (ImageView) findViewById(R.id.h1);
        hourOnesView = (ImageView) findViewById(R.id.h2);
        minuteTensView = (ImageView) findViewById(R.id.m1);
        minuteOnesView = (ImageView) findViewById(R.id.m2);

        descriptionView1 = (TextView) findViewById(R.id.desc1);
        descriptionView2 = (TextView) findViewById(R.id.desc2);

        if (showDescriptions) {
            descriptionView1.setVisibility(View.VISIBLE);
            descriptionView2.setVisibility(View.VISIBLE);
        } else {
            descriptionView1.setVisibility(View.GONE);
            descriptionView2.setVisibility(View.GONE);
        }

        // Runs after inflation because it looks up the dots view, and after styleType is read
        // because it picks the image by it.
        updateDotsStyle();

        tickRunnable = new TickRunnable(this);
        handler.removeCallbacks(tickRunnable);
    }

    /**
     * Updates only the separator image; the digit images keep their old colour until the next
     * setTime redraws them.
     */
    public final void updateDotsStyle() {
        ImageView dots = (ImageView) findViewById(R.id.dots);
        if (styleType == StyleType.TIMER_STYLE_TYPE_ORANGE)
            AppConfigurationHelper.setImageDrawable(TimerCounterView.this, ru.calvovel.android.R.drawable.dots_small_counter_orange, dots);
        else if (styleType == StyleType.TIMER_STYLE_TYPE_ORCHID)
            AppConfigurationHelper.setImageDrawable(TimerCounterView.this, ru.calvovel.android.R.drawable.dots_small_counter_purple, dots);
        else
            throw new IllegalArgumentException("Incorrect timer type");
    }

    /**
     * A digit outside 0 to 9 is ignored and leaves the previous image; each digit and style pair
     * maps to its own drawable, and a null styleType throws.
     */
    public final void setDigit(int digit, ImageView imageView) {
        if (digit < 0 || digit > 9)
            return;

        if (getContext() == null)
            return;

        switch (digit) {
            case 0:
                if (styleType == StyleType.TIMER_STYLE_TYPE_ORANGE)
                    AppConfigurationHelper.setImageDrawable(TimerCounterView.this, ru.calvovel.android.R.drawable.zero_small_counter_orange, imageView);
                else if (styleType == StyleType.TIMER_STYLE_TYPE_ORCHID)
                    AppConfigurationHelper.setImageDrawable(TimerCounterView.this, ru.calvovel.android.R.drawable.zero_small_counter_purple, imageView);
                else
                    throw new IllegalArgumentException("Incorrect timer type");
                break;
            case 1:
                if (styleType == StyleType.TIMER_STYLE_TYPE_ORANGE)
                    AppConfigurationHelper.setImageDrawable(TimerCounterView.this, ru.calvovel.android.R.drawable.one_small_counter_orange, imageView);
                else if (styleType == StyleType.TIMER_STYLE_TYPE_ORCHID)
                    AppConfigurationHelper.setImageDrawable(TimerCounterView.this, ru.calvovel.android.R.drawable.one_small_counter_purple, imageView);
                else
                    throw new IllegalArgumentException("Incorrect timer type");
                break;
            case 2:
                if (styleType == StyleType.TIMER_STYLE_TYPE_ORANGE)
                    AppConfigurationHelper.setImageDrawable( TimerCounterView.this, ru.calvovel.android.R.drawable.two_small_counter_orange, imageView);
                else if (styleType == StyleType.TIMER_STYLE_TYPE_ORCHID)
                    AppConfigurationHelper.setImageDrawable(TimerCounterView.this, ru.calvovel.android.R.drawable.two_small_counter_purple, imageView);
                else
                    throw new IllegalArgumentException("Incorrect timer type");
                break;
            case 3:
                if (styleType == StyleType.TIMER_STYLE_TYPE_ORANGE)
                    AppConfigurationHelper.setImageDrawable(TimerCounterView.this, ru.calvovel.android.R.drawable.three_small_counter_orange, imageView);
                else if (styleType == StyleType.TIMER_STYLE_TYPE_ORCHID)
                    AppConfigurationHelper.setImageDrawable( TimerCounterView.this, ru.calvovel.android.R.drawable.three_small_counter_purple, imageView);
                else
                    throw new IllegalArgumentException("Incorrect timer type");
                break;
            case 4:
                if (styleType == StyleType.TIMER_STYLE_TYPE_ORANGE)
                    AppConfigurationHelper.setImageDrawable(TimerCounterView.this, ru.calvovel.android.R.drawable.four_small_counter_orange, imageView);
                else if (styleType == StyleType.TIMER_STYLE_TYPE_ORCHID)
                    AppConfigurationHelper.setImageDrawable(TimerCounterView.this, ru.calvovel.android.R.drawable.four_small_counter_purple, imageView);
                else
                    throw new IllegalArgumentException("Incorrect timer type");
                break;
            case 5:
                if (styleType == StyleType.TIMER_STYLE_TYPE_ORANGE)
                    AppConfigurationHelper.setImageDrawable( TimerCounterView.this, ru.calvovel.android.R.drawable.five_small_counter_orange, imageView);
                else if (styleType == StyleType.TIMER_STYLE_TYPE_ORCHID)
                    AppConfigurationHelper.setImageDrawable(TimerCounterView.this, ru.calvovel.android.R.drawable.five_small_counter_purple, imageView);
                else
                    throw new IllegalArgumentException("Incorrect timer type");
                break;
            case 6:
                if (styleType == StyleType.TIMER_STYLE_TYPE_ORANGE)
                    AppConfigurationHelper.setImageDrawable(TimerCounterView.this, ru.calvovel.android.R.drawable.six_small_counter_orange, imageView);
                else if (styleType == StyleType.TIMER_STYLE_TYPE_ORCHID)
                    AppConfigurationHelper.setImageDrawable( TimerCounterView.this, ru.calvovel.android.R.drawable.six_small_counter_purple, imageView);
                else
                    throw new IllegalArgumentException("Incorrect timer type");
                break;
            case 7:
                if (styleType == StyleType.TIMER_STYLE_TYPE_ORANGE)
                    AppConfigurationHelper.setImageDrawable(TimerCounterView.this, ru.calvovel.android.R.drawable.seven_small_counter_orange, imageView);
                else if (styleType == StyleType.TIMER_STYLE_TYPE_ORCHID)
                    AppConfigurationHelper.setImageDrawable( TimerCounterView.this, ru.calvovel.android.R.drawable.seven_small_counter_purple, imageView);
                else
                    throw new IllegalArgumentException("Incorrect timer type");
                break;
            case 8:
                if (styleType == StyleType.TIMER_STYLE_TYPE_ORANGE)
                    AppConfigurationHelper.setImageDrawable( TimerCounterView.this, ru.calvovel.android.R.drawable.eight_small_counter_orange, imageView);
                else if (styleType == StyleType.TIMER_STYLE_TYPE_ORCHID)
                    AppConfigurationHelper.setImageDrawable(TimerCounterView.this, ru.calvovel.android.R.drawable.eight_small_counter_purple, imageView);
                else
                    throw new IllegalArgumentException("Incorrect timer type");
                break;
            case 9:
                if (styleType == StyleType.TIMER_STYLE_TYPE_ORANGE)
                    AppConfigurationHelper.setImageDrawable(TimerCounterView.this, ru.calvovel.android.R.drawable.nine_small_counter_orange, imageView);
                else if (styleType == StyleType.TIMER_STYLE_TYPE_ORCHID)
                    AppConfigurationHelper.setImageDrawable(TimerCounterView.this, ru.calvovel.android.R.drawable.nine_small_counter_purple, imageView);
                else
                    throw new IllegalArgumentException("Incorrect timer type");
                break;
        }
    }

    public long getFinishTime() {
        return finishTime;
    }

    /**
     * Takes effect on the next tick, so a running timer reads the new value within about a second.
     */
    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Set listener of timer
     *
     * @param listener object implementing {@link TimerListener} interface
     */
    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    /**
     * Set style for view {@link StyleType} style type
     */
    public void setStyleType(StyleType styleType) {
        // Digit images keep the old style until the next tick redraws them; while the timer is not
        // running they stay as they are.
        this.styleType = styleType;
        updateDotsStyle();
    }


    /**
     * Runs about once a second while the timer is active. Example: with finishTime 90,500 ms ahead
     * in minutes mode, it draws 01:31 and posts itself again; once the difference is 0 or below,
     * it stops.
     */
    public final void tick() {
        long millis = finishTime - LTTimeUtils.getCurrentTime();

        if (millis <= 0) {
            // Ticking stops here and nothing is posted again. If no listener is set, the deadline
            // passes without notification.
            if (listener != null)
                listener.onTimeLeft();
        } else {
            setTime(millis);
            // Each tick schedules the next one, about one second later. Calling startTimer again
            // while the timer is running replaces the pending callback.
            handler.postDelayed(tickRunnable, ONE_SECOND_MILLIS);
        }
    }

    /**
     * Set timer type
     * @param timerType {@link TimerType}
     */
    public void setTimerType(TimerType timerType) {
        // Only the labels change here; the digits switch to the new split on the next tick. A null
        // type throws from the switch.
        this.timerType = timerType;
        switch (timerType) {
            case TIMER_TYPE_HOURS:
                descriptionView1.setText(R.string.timer_hour);
                descriptionView2.setText(R.string.timer_minutes);
                break;
            case TIMER_TYPE_MINUTES:
                descriptionView1.setText(R.string.timer_minutes);
                descriptionView2.setText(R.string.timer_seconds);
                break;
        }
    }

    /**
     * Start timer
     */
    public void startTimer() {
        // Ticks at once instead of waiting a second, so the digits are drawn as soon as the timer
        // starts.
        handler.removeCallbacks(tickRunnable);
        tick();
    }

    /**
     * Static, so it holds no implicit reference to the view; the weak reference lets a view whose
     * tick is still queued on the handler be garbage collected, and run then does nothing.
     */
    public static class TickRunnable implements Runnable {
        public WeakReference<TimerCounterView> viewRef;

        public TickRunnable(TimerCounterView tick) {
            viewRef = new WeakReference<>(tick);
        }

        @Override
        public void run() {
            // get() is called once and the result is held, so the view cannot be collected
            // between the check and the call.
            TimerCounterView view = viewRef != null ? viewRef.get() : null;
            if (view != null) {
                view.tick();

            }
        }
    }
}
