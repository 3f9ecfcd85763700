/*
 * Shows a clickable settings row with a title, an optional subtitle and a bottom divider. The
 * title and subtitle come from the SettingsView_Switch attributes in XML. Clicks on the whole row
 * go to a PopupClickListener built with this view and its context. setSubName shows one of the
 * three orientation names in the subtitle, and mListener holds the PopupChangeListener that is
 * registered.
 */
package ru.calvovel.android.reader.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import internal.app.reader.views.listeners.PopupClickListener;

import ru.calvovel.android.R;

/**
 * Base substitution for settings view
 * The following elements are supported:
 * Title - name of setting
 * Bottom line - horizontal line
 */
public class SettingPopupView extends LinearLayout {

    public TextView titleView;
    public TextView subtitleView;
    public View bottomLine;

    public PopupChangeListener mListener;

    public SettingPopupView(Context context) {
        this(context, null);
    }

    public SettingPopupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingPopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.reader_view_setting_popup, this, true);

        this.bottomLine = findViewById(R.id.view_bottom_line);
        this.titleView = findViewById(R.id.setting_switch_text);
        this.subtitleView = findViewById(R.id.setting_switch_text_subtitle);

        // Styleable index 2 is read as the title and index 3 as the subtitle. The subtitle is made
        // visible only when index 3 is non-empty; otherwise it keeps the layout's own visibility.
        // The TypedArray is recycled once reading is done.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingsView_Switch, 0, 0);
            this.titleView.setText(a.getString(2));

            if (!TextUtils.isEmpty(a.getString(3))) {
                this.subtitleView.setVisibility(VISIBLE);
                this.subtitleView.setText(a.getString(3));
            }

            a.recycle();
        }

        // The click listener is set on this row rather than on a child, so a tap anywhere on it
        // that no child consumes reaches PopupClickListener.
        setOnClickListener(new PopupClickListener(this, context));
    }

    public void setChecked(boolean checked) {
        throw new NullPointerException();
    }

    public void setOnPopupChangeListener(PopupChangeListener listener) {
        mListener = listener;
    }

    /**
     * Cases 0 to 2 follow the same auto, vertical, horizontal order as the orientation strings.
     * Any other value leaves the current subtitle unchanged.
     */
    public void setSubName(int mode) {
        switch (mode) {
            case 0:
                subtitleView.setText(getContext().getString(R.string.reader_orientation_auto));
                break;
            case 1:
                subtitleView.setText(getContext().getString(R.string.reader_orientation_vertical));
                break;
            case 2:
                subtitleView.setText(getContext().getString(R.string.reader_orientation_horizontal));
                break;
        }
    }

    public void showBottomLine() {
        bottomLine.setVisibility(VISIBLE);
    }

    public void hideBottomLine() {
        bottomLine.setVisibility(GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // A setEnabled call on this view, including one from the framework or from parent code,
        // enables or disables it as usual.
        super.setEnabled(enabled);
    }

    public interface PopupChangeListener {
        void onPopupChange(int value);
    }
}
