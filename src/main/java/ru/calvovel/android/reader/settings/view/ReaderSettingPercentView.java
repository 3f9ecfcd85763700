/*
 * A stepper that shows a name, minus and plus controls, and a value label, and holds an integer
 * between valueMin and valueMax. Taps on the plus or minus frames move the value by step, clamp it
 * at the bounds, and notify the listener through updatePercentText. setValue and setStepSettings
 * change state without notifying anyone. The label text is set only by
 * setVisibilityAndValuePercentValueTextView, never by the taps.
 */
package ru.calvovel.android.reader.settings.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.reader.settings.R;

public class ReaderSettingPercentView extends LinearLayout {

    public final TextView settingNameView;
    public final ImageView incrButton;
    public final TextView percentValueView;
    public final ImageView decrButton;
    public int valueMax = 100;
    public int valueMin = 0;
    public ReaderSettingPercentView.OnValueChangeListener valueChangeListener;
    /**
     * Starts from the setting_default_value attribute or 0 and is not clamped when read from XML.
     */
    public int value = 0;
    public int step = 5;
    /**
     * When true, setValue also toggles the selected state of both arrow images.
     */
    public boolean itemsSelectable;

    public ReaderSettingPercentView(Context context) {
        this(context, null);
    }

    public ReaderSettingPercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderSettingPercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.reader_setting_percent, this, true);
        settingNameView = findViewById(R.id.setting_name);
        incrButton = findViewById(R.id.setting_increase);
        percentValueView  = findViewById(R.id.tvPercentValue);
        decrButton = findViewById(R.id.setting_decrease);
        FrameLayout decrIncrFLyStart  = findViewById(R.id.fl_settings_percent_decrease);
        FrameLayout decrIncrFLyEnd  = findViewById(R.id.fl_settings_percent_increase);
        // 64 acts as a marker. The layout's minimum height is overridden only when the attribute
        // resolves to a different pixel size.
        int minHeight = 64;

        if (attrs != null) {
            TypedArray typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.Litres_SettingsView_Percent, 0, 0);
            settingNameView.setText(typedAttrs.getString(R.styleable.Litres_SettingsView_Percent_setting_name));
            value = typedAttrs.getInt(R.styleable.Litres_SettingsView_Percent_setting_default_value, 0);
            step = typedAttrs.getInt(R.styleable.Litres_SettingsView_Percent_setting_step, 5);
            valueMax = typedAttrs.getInt(R.styleable.Litres_SettingsView_Percent_setting_max, 100);
            valueMin = typedAttrs.getInt(R.styleable.Litres_SettingsView_Percent_setting_min, 0);
            itemsSelectable = typedAttrs.getBoolean(R.styleable.Litres_SettingsView_Percent_setting_set_selected, false);
            minHeight = typedAttrs.getDimensionPixelSize(R.styleable.Litres_SettingsView_Percent_setting_minHeight, 64);
            typedAttrs.recycle();
        }
        if (minHeight != 64)
            findViewById(R.id.setting_percent_layout).setMinimumHeight(minHeight);

        // Runs before any listener can be set, so at this point it notifies nobody.
        updatePercentText();
        // Tapping the plus frame selects that frame and clears the minus image. With value 95,
        // step 10 and max 100, the sum 105 exceeds the bound, so the value snaps to 100. A further
        // tap changes nothing and sends no notification.
        decrIncrFLyEnd.setOnClickListener(view1 -> {
            decrButton.setSelected(false);
            view1.setSelected(true);
            if (value + step <= valueMax) {
                value += step;
                updatePercentText();
            } else if (value != valueMax) {
                value = valueMax;
                updatePercentText();
            }
        });
        // Mirrors the plus handler. With value 3, step 5 and min 0, the value snaps to 0, and
        // further taps at valueMin send nothing.
        decrIncrFLyStart.setOnClickListener(view1 -> {
            incrButton.setSelected(false);
            view1.setSelected(true);
            if (value - step >= valueMin) {
                value -= step;
                updatePercentText();
            } else if (value != valueMin) {
                value = valueMin;
                updatePercentText();
            }
        });
    }

    /**
     * Passes the raw value, not a percentage, to onNewValue.
     */
    public void updatePercentText() {
        int percent = (int) ((Math.abs(value - getmValueMin()) * 100)
                / Math.abs(getmValueMax() - getmValueMin()));
        if (valueChangeListener != null)
            valueChangeListener.onNewValue(value);
    }

    public TextView getSettingName() {
        return settingNameView;
    }

    public TextView getCurrentPercentValue() {
        return percentValueView;
    }

    public ImageView getIncr() {
        return incrButton;
    }

    public ImageView getDecr() {
        return decrButton;
    }

    public int getmValueMax() {
        return valueMax;
    }

    /**
     * When valueMin is negative, the incoming number is negated before clamping. With a range of
     * -10..10, setValue(3) stores -3 and setValue(20) stores -10.
     */
    public void setValue(int newValue) {
        // Проверяем что новое значение в интервале от valueMin и valueMax
        // с учетом того, что реальное значение для Settings
        // Может быть отрицательным.
        if (valueMin < 0) {
            newValue = 0 - newValue;
        }
        if (newValue < valueMin) {
            value = valueMin;
        } else if (newValue > valueMax)
            value = valueMax;
        else
            value = newValue;
        // Uses the negated, unclamped number. Plus is selected for positive input and minus only
        // for exactly zero; a negative input clears both.
        if (itemsSelectable) {
            incrButton.setSelected(newValue <= 0 ? false : true);
            decrButton.setSelected(newValue == 0 ? true : false);
        }
    }

    public int getmValueMin() {
        return valueMin;
    }

    public void setTitle(@NotNull String title) {
        settingNameView.setText(title);
    }

    public void setItemsSelectable(boolean selectable) {
        itemsSelectable = selectable;
    }

    public void setOnValueChangeListener(ReaderSettingPercentView.OnValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    /**
     * Only stores the bounds and the step. The current value is neither clamped nor reported.
     */
    public void setStepSettings(int min, int max, int step) {
        this.step = step;
        this.valueMin = min;
        this.valueMax = max;
    }

    /**
     * Changes <b>settingNameView</b>'s text color.
     */
    public void setTextColor(int textColor) {
        settingNameView.setTextColor(textColor);
    }

    /**
     * Shows the given number as-is, regardless of the stored value field.
     */
    public void setVisibilityAndValuePercentValueTextView(int visibility, int value) {
        percentValueView.setText(String.valueOf(value));
        percentValueView.setVisibility(visibility);
    }

    public interface OnValueChangeListener {
        void onNewValue(int value);
    }
}
