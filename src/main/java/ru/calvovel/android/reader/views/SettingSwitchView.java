/*
 * Shows a settings row with a title, an optional subtitle, a SwitchCompat and a bottom divider,
 * set up from the SettingsView_Switch XML attributes. Toggles of the switch go to a
 * SwitchCheckedChangeListener built with this view. switchChangeListener and skipUpdate are public
 * state set through setOnSwitchChangeListener and skipNextUpdate. This class never reads or clears
 * either of them.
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

import androidx.appcompat.widget.SwitchCompat;

import internal.app.reader.views.listeners.SwitchCheckedChangeListener;

import ru.calvovel.android.R;

/**
 * Base substitution for settings view
 * The following elements are supported:
 * Title - name of setting
 * Bottom line - horizontal line
 * Switch
 */
public class SettingSwitchView extends LinearLayout {

    public TextView titleView;
    public TextView subtitleView;
    public SwitchCompat switchView;
    public View bottomLine;

    public OnSwitchChangeListener switchChangeListener;

    public boolean skipUpdate;

    public SettingSwitchView(Context context) {
        this(context, null);
    }

    public SettingSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.reader_view_setting_switch, this, true);

        this.bottomLine = findViewById(R.id.view_bottom_line);
        this.titleView = findViewById(R.id.setting_switch_text);
        this.subtitleView = findViewById(R.id.setting_switch_text_subtitle);

        this.switchView = findViewById(R.id.setting_switch_state);

        // Index 2 is the title and index 3 the subtitle, which is shown only when non-empty. Index
        // 1 is the initial checked state, false when absent.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingsView_Switch, 0, 0);
            this.titleView.setText(a.getString(2));

            if (!TextUtils.isEmpty(a.getString(3))) {
                this.subtitleView.setVisibility(VISIBLE);
                this.subtitleView.setText(a.getString(3));
            }

            this.switchView.setChecked(a.getBoolean(1, false));

            a.getColor(0, -1);

            a.recycle();
        }

        // Attached after the XML's initial checked state is applied, so that state does not pass
        // through this listener.
        this.switchView.setOnCheckedChangeListener(new SwitchCheckedChangeListener(this));
    }

    public boolean getSettingState() {
        return switchView.isChecked();
    }

    /**
     * Goes through the SwitchCompat, so a change of state reaches the attached
     * SwitchCheckedChangeListener the same way a user toggle does.
     */
    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        switchChangeListener = listener;
    }

    public void skipNextUpdate() {
        // Only raises the flag; nothing in this class lowers it again.
        skipUpdate = true;
    }

    public void showBottomLine() {
        bottomLine.setVisibility(VISIBLE);
    }

    public void hideBottomLine() {
        bottomLine.setVisibility(GONE);
    }

    /**
     * Only the switch and title are toggled. super is not called, so the row's own enabled state
     * and the subtitle stay as they were.
     */
    @Override
    public void setEnabled(boolean enabled) {
        switchView.setEnabled(enabled);
        titleView.setEnabled(enabled);
    }

    public void setSettingName(String text) {
        this.titleView.setText(text);
    }

    public interface OnSwitchChangeListener {
        void onSwitchChange(boolean isChecked);
    }

}
