/*
 * Setting row with a title, an optional subtitle and a SwitchCompat. XML attributes give the
 * initial name, subtitle and checked state. The switch reports changes through
 * SwitchCheckedListener, which forwards them to onSwitchChangeListener unless skipNextUpdate has
 * armed skipUpdate; in that case it drops exactly one change and clears the flag.
 */
package ru.calvovel.android.reader.settings.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import ru.calvovel.android.reader.settings.R;

public class SettingSwitchView extends LinearLayout {
    public final TextView settingNameView;
    public final TextView settingSubtitleView;
    public final SwitchCompat switchView;
    /**
     * One-shot flag: set by skipNextUpdate and cleared by SwitchCheckedListener on the next
     * checked change.
     */
    public boolean skipUpdate;

    public SettingSwitchView(Context context) {
        this(context, null);
    }

    public SettingSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingSwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.reader_view_setting_switch, this, true);

        settingNameView = findViewById(R.ViewIds.setting_switch_text);
        settingSubtitleView = findViewById(R.ViewIds.setting_switch_text_subtitle);
        switchView = findViewById(R.ViewIds.setting_switch_state);

        // When created from code, attrs is null, so the name stays empty and the switch keeps the
        // layout's checked state.
        if (attrs != null) {
            final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Litres_SettingsView_Switch, 0, 0);
            settingNameView.setText(array.getString(R.styleable.Litres_SettingsView_Switch_setting_name));
            // The subtitle is shown only when the attribute is non-empty; otherwise its visibility
            // stays as the layout declares it.
            if (!TextUtils.isEmpty(array.getString(R.styleable.Litres_SettingsView_Switch_setting_subname))) {
                settingSubtitleView.setVisibility(VISIBLE);
                settingSubtitleView.setText(array.getString(R.styleable.Litres_SettingsView_Switch_setting_subname));
            }

            // This runs before the listener is attached below, so the initial state is never
            // reported.
            switchView.setChecked(array.getBoolean(R.styleable.Litres_SettingsView_Switch_setting_checked, false));
            array.recycle();
        }

        switchView.setOnCheckedChangeListener(new SwitchCheckedListener(this));
    }

    public OnSwitchChangeListener onSwitchChangeListener;

    public interface OnSwitchChangeListener {
        void onSwitchChange(boolean newState);
    }

    /**
     * Applies the flag to the switch and to both texts.
     */
    @Override
    public void setEnabled(boolean enabled) {
        switchView.setEnabled(enabled);
        settingNameView.setEnabled(enabled);
        settingSubtitleView.setEnabled(enabled);
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        this.onSwitchChangeListener = listener;
    }

    public void setTextColor(int color) {
        settingNameView.setTextColor(color);
        settingSubtitleView.setTextColor(color);
    }

    public TextView getSettingName() {
        return settingNameView;
    }

    public TextView getSettingNameSubtitle() {
        return settingSubtitleView;
    }

    public SwitchCompat getSwitch() {
        return switchView;
    }

    /**
     * Reported through the listener unless skipNextUpdate was called first. CompoundButton fires
     * only on an actual state change, so arming the skip and then setting the same value leaves
     * the flag armed, and it swallows the next real change.
     */
    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public boolean getSettingState() {
        return switchView.isChecked();
    }

    public void skipNextUpdate() {
        skipUpdate = true;
    }

    public void setSettingSubtitle(String subtitle) {
        settingSubtitleView.setText(subtitle);
    }

    public void setSettingName(String name) {
        settingNameView.setText(name);
    }

    /**
     * The Boolean is unboxed, so null throws NullPointerException.
     */
    public void setSettingSubtitleVisibility(Boolean subtitleVisibility) {
        if (subtitleVisibility) {
            settingSubtitleView.setVisibility(VISIBLE);
        } else {
            settingSubtitleView.setVisibility(GONE);
        }
    }
}
