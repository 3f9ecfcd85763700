/*
 * A settings row made of a label, a switch and a bottom divider, inflated from view_setting_switch
 * into this layout. XML attributes can set the label, the initial checked state and a background
 * color. Switch changes reach an OnSwitchChangeListener only after setSwitchListener has been
 * called. The listener itself can be set before or after that, since it is read at each change.
 */
package ru.calvovel.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import ru.calvovel.android.R;

public class SettingSwitchView extends LinearLayout {
    public interface OnSwitchChangeListener {
        void onSwitchChange(boolean isChecked);
    }


    public final SwitchCompat switchView;
    public final TextView settingNameView;
    public final View bottomLine;
    public SettingSwitchView.OnSwitchChangeListener onSwitchChangeListener;

    public SettingSwitchView(Context context) {
        this(context, null);
    }

    public SettingSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the inflated children to this view, so the lookups below find them.
        inflater.inflate(R.layout.view_setting_switch, this, true);

        bottomLine = findViewById(R.ViewIds.view_bottom_line);
        settingNameView = findViewById(R.ViewIds.setting_switch_text);
        switchView = findViewById(R.ViewIds.setting_switch_state);
        int backgroundColor = Color.WHITE;
        if (attrs != null) {
            // Styled attribute indices 0 to 2 give background color, checked state and label text.
            // Without XML attributes, the row keeps its layout defaults and a white background
            // value.
            final TypedArray styledAttrs = context.
                    obtainStyledAttributes(attrs, ru.calvovel.android.reader.settings.R.styleable.Litres_SettingsView_Switch,
                            0, 0);

            settingNameView.setText(styledAttrs.getString(2));
            switchView.setChecked(styledAttrs.getBoolean(1, false));
            backgroundColor = styledAttrs.getColor(0, Color.WHITE);
            styledAttrs.recycle();
        }
        // White counts as no override, so the layout's own background is kept; any other color is
        // applied to the background child.
        if (backgroundColor != Color.WHITE) {
            View backgroundView = findViewById(R.ViewIds.view_background);
            backgroundView.setBackgroundColor(backgroundColor);
        }
    }

    public boolean getSettingState() {
        return switchView.isChecked();
    }

    public void setChecked(boolean isChecked) {
        switchView.setChecked(isChecked);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        switchView.setEnabled(isEnabled);
        settingNameView.setEnabled(isEnabled);
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        onSwitchChangeListener = listener;
    }

    public void setSettingName(String settingName) {
        settingNameView.setText(settingName);
    }

    public void setSwitchListener() {
        // The listener field is read when the switch changes, so replacing it later needs no new
        // call here. Once this is installed, programmatic setChecked changes also reach it.
        CompoundButton.OnCheckedChangeListener onSwitchChangeListener = (buttonView, isChecked) -> {
            if (SettingSwitchView.this.onSwitchChangeListener != null) {
                SettingSwitchView.this.onSwitchChangeListener.onSwitchChange(isChecked);
            }
        };
        switchView.setOnCheckedChangeListener(onSwitchChangeListener);
    }

    public void showBottomLine() {
        // Shows the divider; hideBottomLine below removes it from layout entirely, not just from
        // view.
        bottomLine.setVisibility(VISIBLE);
    }

    public void hideBottomLine() {
        bottomLine.setVisibility(GONE);
    }
}
