/*
 * Shows a slider row: a DiscreteSeekBar next to an icon whose tint marks an auto mode. Bounds and
 * the starting value come from XML attributes, and progress changes go to a
 * SeekBarProgressListener that receives this view. setValue turns auto mode on when it receives
 * the auto value from the Koin-provided ReaderSettingsDependencyProvider. It then tints the icon
 * by mode and theme. Icon taps pass currentValue to OnAutoBrightnessClick.
 */
package ru.calvovel.android.reader.settings.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import ru.calvovel.android.reader.settings.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.account.di.ReaderSettingsDependencyProvider;
import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.reader.base.ReaderSettingTheme;

public class ReaderSettingSeekBar extends LinearLayout {

    public final DiscreteSeekBar seekBar;
    public final ImageView iconView;
    public int maxValue = 100;
    public int minValue = 10;
    public int changeStep = 1;
    /**
     * Takes minValue's field default of 10. The XML path re-reads it with the possibly updated
     * minValue as fallback, so minValue must be read first.
     */
    public int currentValue = minValue;

    public OnValueChangeListener valueChangeListener;
    public OnAutoBrightnessClick autoBrightnessClick;
    public boolean autoEnabled;
    public final ReaderSettingsDependencyProvider settingsProvider;
    public ReaderSettingTheme theme;


    public ReaderSettingSeekBar(Context context) {
        this(context, null);
    }

    public ReaderSettingSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderSettingSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Resolved from Koin at construction, so the provider must be registered before this view
        // is inflated.
        settingsProvider = KoinJavaComponent.get(ReaderSettingsDependencyProvider.class);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.reader_setting_seekbar, this, true);
        iconView = findViewById(R.id.setting_seekbar_image);
        seekBar = findViewById(R.id.setting_seekbar_controller);
        if (attrs != null) {
            TypedArray typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.Litres_SettingsView_SeekBar, 0, 0);
            changeStep = typedAttrs.getInt(R.styleable.Litres_SettingsView_SeekBar_changeStep, changeStep);
            maxValue = typedAttrs.getInt(R.styleable.Litres_SettingsView_SeekBar_maxValue, maxValue);
            minValue = typedAttrs.getInt(R.styleable.Litres_SettingsView_SeekBar_minValue, minValue);

            currentValue = typedAttrs.getInt(R.styleable.Litres_SettingsView_SeekBar_litresDefaultValue, minValue);
            typedAttrs.recycle();
        }
        tintIcon(ContextCompat.getColor(getContext(), R.color.autobrightness_default));
        seekBar.setMax(maxValue);
        seekBar.setMin(minValue);
        seekBar.setProgress(currentValue);
        seekBar.setOnProgressChangeListener(new SeekBarProgressListener(this));

        // Reports the stored currentValue, not the seek bar's live progress.
        iconView.setOnClickListener(v -> {
            if (autoBrightnessClick != null) {
                autoBrightnessClick.onViewClicked(currentValue);
            }
        });

    }

    public DiscreteSeekBar getmDiscreteSeekBar() {
        return seekBar;
    }

    /**
     * Sets the icon drawable.
     */
    public void setIconResource(int iconResId) {
        Drawable vdIcon = ContextCompat.getDrawable(getContext(), iconResId);
        iconView.setImageDrawable(vdIcon);
    }

    /**
     * mutate() gives the drawable its own state, so the color filter does not tint other users of
     * the same resource. With no drawable, the method only sets null again.
     */
    public final void tintIcon(@ColorInt int color) {
        Drawable drawable = iconView.getDrawable();
        if (drawable != null) {
            drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        iconView.setImageDrawable(drawable);
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public boolean isAutoEnabled() {
        return autoEnabled;
    }

    public void setValue(int value, ReaderSettingTheme theme) {
        this.theme = theme;
        // The auto value toggles the mode. A first setValue(auto) enables auto and tints the icon
        // with colorSecondary. A second setValue(auto) while enabled takes the else branch: it
        // disables auto, keeps the previous currentValue and restores that progress. Any other
        // value disables auto and becomes the new currentValue.
        if (value == settingsProvider.provideAutoValueSeekBar() && !autoEnabled) {
            autoEnabled = true;
            tintIcon(ExtensionsKt.resolveColorInt(getContext(), com.google.android.material.R.attr.colorSecondary));
        } else {
            autoEnabled = false;
            @ColorRes int colorRes;
            // In manual mode the icon tint follows the reader theme; any theme other than DARK or
            // SEPIA gets black.
            if (theme == ReaderSettingTheme.DARK) {
                colorRes = ru.calvovel.android.reader.base.R.color.theme_dark_tint;
            } else if (theme == ReaderSettingTheme.SEPIA) {
                colorRes = ru.calvovel.android.reader.base.R.color.sepia_dark_background;
            } else {
                colorRes = ru.calvovel.android.design.R.color.black;
            }
            tintIcon(ContextCompat.getColor(getContext(), colorRes));
            if (value != settingsProvider.provideAutoValueSeekBar()) {
                currentValue = value;
            }
            seekBar.setProgress(currentValue);
        }
    }

    public void setOnValueChangedListener(OnValueChangeListener onValueChangeListener) {
        this.valueChangeListener = onValueChangeListener;
    }

    public void setOnAutoBrightnessClick(OnAutoBrightnessClick autoBrightnessClick) {
        this.autoBrightnessClick = autoBrightnessClick;
    }

    public interface OnValueChangeListener {
        void onValueChanged(int value);
    }

    public interface OnAutoBrightnessClick {
        void onViewClicked(int adjustedBrightness);
    }

}
