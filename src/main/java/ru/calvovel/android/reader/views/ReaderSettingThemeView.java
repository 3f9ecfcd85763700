/*
 * Shows the reader's theme picker: light, sepia, dark and an optional custom swatch, each made of
 * a frame and a button. The constructor inflates the row into this view and sends clicks on all
 * eight frames and buttons to one ThemeClickListener built with this view. selectTheme first moves
 * the dark swatch's end edge depending on whether the custom swatch is shown, then clears every
 * button and puts a checkmark on the button whose key matches. updateBackgrounds swaps the preset
 * button drawables for the dark or light variant and paints the custom preview with the colors
 * passed in.
 */
package ru.calvovel.android.reader.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import internal.app.reader.views.listeners.ThemeClickListener;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.extensions.ExtensionsKt;
import ru.calvovel.android.commons.views.CenterIconButtonView;

public class ReaderSettingThemeView extends LinearLayout {

    /**
     * These keys are what selectTheme switches on; THEME_SYSTEM has no case there, so passing it
     * leaves every button unselected and without a checkmark.
     */
    public static final String THEME_CUSTOM = "custom";
    public static final String THEME_DARK = "dark";
    public static final String THEME_LIGHT = "light";
    public static final String THEME_SEPIA = "sepia";
    public static final String THEME_SYSTEM = "system";

    public CenterIconButtonView lightButton;
    public CenterIconButtonView darkButton;
    public CenterIconButtonView sepiaButton;
    public CenterIconButtonView customButton;
    public ConstraintLayout themesLayout;
    public FrameLayout customFrame;
    public FrameLayout darkFrame;
    public FrameLayout lightFrame;
    public FrameLayout sepiaFrame;
    public CardView customBackgroundCard;

    /**
     * Stored by setOnChangeListener and exposed as a public field; no method in this class calls
     * it.
     */
    public OnThemeChangeListener themeChangeListener;

    public ReaderSettingThemeView(Context context) {
        this(context, null);
    }

    public ReaderSettingThemeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderSettingThemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the inflated children become children of this LinearLayout,
        // which the findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.reader_setting_themes, this, true);

        lightButton = findViewById(R.id.setting_theme_light);
        sepiaButton = findViewById(R.id.setting_theme_sepia);
        darkButton = findViewById(R.id.setting_theme_dark);
        customButton = findViewById(R.id.setting_theme_custom);

        themesLayout = findViewById(R.id.cl_reader_settings_theme);
        customFrame = findViewById(R.id.fl_setting_theme_custom);
        darkFrame = findViewById(R.id.fl_setting_theme_dark);

        lightFrame = findViewById(R.id.fl_setting_theme_light);
        sepiaFrame = findViewById(R.id.fl_setting_theme_sepia);

        customBackgroundCard = findViewById(R.id.cv_reader_setting_custom_background);

        // One shared listener handles both the frame and the button of every swatch, so a tap on
        // either area of a theme reaches the same handler.
        ThemeClickListener listener = new ThemeClickListener(this);
        darkFrame.setOnClickListener(listener);
        lightFrame.setOnClickListener(listener);
        sepiaFrame.setOnClickListener(listener);
        customFrame.setOnClickListener(listener);
        lightButton.setOnClickListener(listener);
        sepiaButton.setOnClickListener(listener);
        darkButton.setOnClickListener(listener);
        customButton.setOnClickListener(listener);
    }

    /**
     * Resets all four buttons: selected state off and, with resource id 0 in every slot, no
     * compound drawable. This way only the button that selectTheme marks next shows the checkmark.
     */
    public void clearSelected() {
        lightButton.setSelected(false);
        sepiaButton.setSelected(false);
        darkButton.setSelected(false);
        customButton.setSelected(false);
        lightButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        sepiaButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        darkButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        customButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }

    public interface OnThemeChangeListener {
        void onThemeChanged(String theme);
    }

    public void selectTheme(String theme, boolean isCustomCurrent) {
        // The set is cloned from the live layout so that only the end constraints of the dark
        // frame and dark button change. END is cleared before connect so the old anchor does not
        // remain alongside the new one.
        ConstraintSet set = new ConstraintSet();
        set.clone(themesLayout);
        set.clear(R.id.fl_setting_theme_dark, ConstraintSet.END);
        set.clear(R.id.setting_theme_dark, ConstraintSet.END);
        // Worked case: when isCustomCurrent is true, dark ends at custom's start with 0 end
        // padding and a 4dp right margin, and custom is VISIBLE. When it is false, dark ends at
        // the parent's end with 12dp padding and margin, and custom is GONE.
        if (isCustomCurrent) {
            set.connect(R.id.fl_setting_theme_dark, ConstraintSet.END, R.id.fl_setting_theme_custom, ConstraintSet.START);
            set.connect(R.id.setting_theme_dark, ConstraintSet.END, R.id.setting_theme_custom, ConstraintSet.START);
            set.applyTo(themesLayout);
            darkFrame.setPadding(darkFrame.getPaddingLeft(), darkFrame.getPaddingTop(),
                    0, darkFrame.getPaddingBottom());
            ViewGroup.MarginLayoutParams darkParams = (ViewGroup.MarginLayoutParams) darkButton.getLayoutParams();
            darkParams.rightMargin = ExtensionsKt.dpToPx(getContext(), 4.0F);
            customButton.setVisibility(VISIBLE);
        } else {
            set.connect(R.id.fl_setting_theme_dark, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(R.id.setting_theme_dark, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.applyTo(themesLayout);
            darkFrame.setPadding(darkFrame.getPaddingLeft(), darkFrame.getPaddingTop(),
                    ExtensionsKt.dpToPx(getContext(), 12.0F), darkFrame.getPaddingBottom());
            ViewGroup.MarginLayoutParams darkParams = (ViewGroup.MarginLayoutParams) darkButton.getLayoutParams();
            darkParams.rightMargin = ExtensionsKt.dpToPx(getContext(), 12.0F);
            customButton.setVisibility(GONE);
        }
        // Runs after the layout change and before marking, so a checkmark left from an earlier
        // call is removed even when the new key matches no case.
        clearSelected();
        CenterIconButtonView btn = null;
        // A switch on a String dereferences it, so a null theme throws NullPointerException here.
        // A string that matches no case leaves btn null.
        switch (theme) {
            case THEME_DARK:
                btn = darkButton;
                break;
            case THEME_SEPIA:
                btn = sepiaButton;
                break;
            case THEME_LIGHT:
                btn = lightButton;
                break;
            case THEME_CUSTOM:
                btn = customButton;
                break;
        }
        if (btn != null) {
            btn.setSelected(true);
            btn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_reader_settings_theme_checkmark, 0, 0, 0);
        }

        // Every unselected button gets zero padding, while the selected one keeps its current
        // padding next to the checkmark. When btn is null, all four are reset.
        if (btn != lightButton) {
            lightButton.setPadding(0, 0, 0, 0);
        }
        if (btn != customButton) {
            customButton.setPadding(0, 0, 0, 0);
        }
        if (btn != darkButton) {
            darkButton.setPadding(0, 0, 0, 0);
        }
        if (btn != sepiaButton) {
            sepiaButton.setPadding(0, 0, 0, 0);
        }
    }

    public void setOnChangeListener(OnThemeChangeListener listener) {
        themeChangeListener = listener;
    }

    /**
     * dark picks the _dark selector variant for the light, sepia and dark buttons. The custom
     * button's look comes only from the two colors passed in: textColor for its label and
     * backgroundColor for its card.
     */
    public void updateBackgrounds(boolean dark, int backgroundColor, int textColor) {
        lightButton.setBackground(ContextCompat.getDrawable(getContext(), dark ? R.drawable.btn_bg_theme_light_selector_dark :
                R.drawable.btn_bg_theme_light_selector));
        sepiaButton.setBackground(ContextCompat.getDrawable(getContext(), dark ? R.drawable.btn_bg_theme_sepia_selector_dark :
                R.drawable.btn_bg_theme_sepia_selector));
        darkButton.setBackground(ContextCompat.getDrawable(getContext(), dark ? R.drawable.btn_bg_theme_dark_selector_dark :
                R.drawable.btn_bg_theme_dark_selector));
        customButton.setTextColor(textColor);
        customBackgroundCard.setCardBackgroundColor(backgroundColor);
    }
}
