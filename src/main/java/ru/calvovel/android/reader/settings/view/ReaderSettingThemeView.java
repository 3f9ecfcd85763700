/*
 * Renders the reader's theme picker: four theme buttons, each wrapped in a frame, inside a
 * ConstraintLayout, plus a card whose background and text colour can be tinted. The constructor
 * inflates the layout, looks up the children and gives all eight clickable views one shared
 * ContentClickListener built with this view. selectTheme rebuilds the constraints of the dark slot
 * depending on whether the custom theme is offered, then marks at most one button as selected with
 * a checkmark. updateBackgrounds swaps the button backgrounds to match the reader's own dark or
 * light chrome and does not depend on selectTheme.
 */
package ru.calvovel.android.reader.settings.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import bookcard.listeners.ContentClickListener;

import ru.calvovel.android.commons.extensions.ExtensionsKt;
import ru.calvovel.android.commons.views.CenterIconButtonView;
import ru.calvovel.android.reader.settings.R;

public class ReaderSettingThemeView extends LinearLayout {

    public static final int INITIAL_VALUE = 0;

    public final CenterIconButtonView lightButton;
    public final CenterIconButtonView sepiaButton;
    public final CenterIconButtonView darkButton;
    public final CenterIconButtonView customButton;
    public final FrameLayout customFrame;
    public final FrameLayout darkFrame;
    public final FrameLayout lightFrame;
    public final FrameLayout sepiaFrame;
    public final ConstraintLayout themeLayout;
    public final CardView customBackgroundCard;

    /**
     * Set through setOnChangeListener and null until then.
     */
    public OnThemeChangeListener themeChangeListener;

    public ReaderSettingThemeView(Context context) {
        this(context, null);
    }

    public ReaderSettingThemeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderSettingThemeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.reader_setting_themes, this, true);

        lightButton = findViewById(R.ViewIds.setting_theme_light);
        sepiaButton = findViewById(R.ViewIds.setting_theme_sepia);
        darkButton = findViewById(R.ViewIds.setting_theme_dark);
        customButton = findViewById(R.ViewIds.setting_theme_custom);
        themeLayout = findViewById(R.ViewIds.cl_reader_settings_theme);
        customFrame = findViewById(R.ViewIds.fl_setting_theme_custom);
        darkFrame = findViewById(R.ViewIds.fl_setting_theme_dark);
        lightFrame = findViewById(R.ViewIds.fl_setting_theme_light);
        sepiaFrame = findViewById(R.ViewIds.fl_setting_theme_sepia);
        customBackgroundCard = findViewById(R.ViewIds.cv_reader_setting_custom_background);

        // Frames and buttons share one listener instance, so a tap on a button or on the frame
        // around it reaches the same handler.
        ContentClickListener contentClickListener = new ContentClickListener(this, 2);
        darkFrame.setOnClickListener(contentClickListener);
        lightFrame.setOnClickListener(contentClickListener);
        sepiaFrame.setOnClickListener(contentClickListener);
        customFrame.setOnClickListener(contentClickListener);

        lightButton.setOnClickListener(contentClickListener);
        sepiaButton.setOnClickListener(contentClickListener);
        darkButton.setOnClickListener(contentClickListener);
        customButton.setOnClickListener(contentClickListener);

    }

    public void setOnChangeListener(OnThemeChangeListener listener) {
        this.themeChangeListener = listener;
    }

    /**
     * Unselects every button and strips all compound drawables, which removes the checkmark;
     * selectTheme calls this before marking the new choice.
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


    /**
     * theme must not be null, because a switch on a null String throws NullPointerException. Only
     * "light", "sepia", "dark" and "custom" match; any other value leaves no button selected.
     */
    public void selectTheme(String theme, boolean isCustomEnabled) {
        ConstraintSet set = new ConstraintSet();
        // Cloning copies the current constraints, so only the dark slot's end edge changes below.
        set.clone(themeLayout);

        // The dark frame and the dark button lose their end anchor here and get exactly one new
        // anchor in each branch below.
        set.clear(R.ViewIds.fl_setting_theme_dark, ConstraintSet.END);
        set.clear(R.ViewIds.setting_theme_dark, ConstraintSet.END);

        // With custom enabled, the dark slot ends at the custom slot's start and loses its right
        // padding, so it sits right next to the visible custom button.
        if (isCustomEnabled) {
            set.connect(R.ViewIds.fl_setting_theme_dark, ConstraintSet.END,
                    R.ViewIds.fl_setting_theme_custom, ConstraintSet.START);

            set.connect(R.ViewIds.setting_theme_dark, ConstraintSet.END,
                    R.ViewIds.setting_theme_custom, ConstraintSet.START);
            // Edits on the set do nothing to the layout until applyTo runs.
            set.applyTo(themeLayout);

            darkFrame.setPadding(darkFrame.getPaddingLeft(), darkFrame.getPaddingTop(), 0,
                    darkFrame.getPaddingBottom());

            ((MarginLayoutParams) darkButton.getLayoutParams()).rightMargin =
                    ExtensionsKt.dpToPx(getContext(), 4);
            customButton.setVisibility(VISIBLE);
        } else {
            // Without custom, the dark slot ends at the parent edge, and dpToPx(12) padding and
            // margin keep space at that edge while the custom button is GONE.
            set.connect(R.ViewIds.fl_setting_theme_dark, ConstraintSet.END, ConstraintSet.PARENT_ID,
                    ConstraintSet.END);

            set.connect(R.ViewIds.setting_theme_dark, ConstraintSet.END, ConstraintSet.PARENT_ID,
                    ConstraintSet.END);
            set.applyTo(themeLayout);

            darkFrame.setPadding(darkFrame.getPaddingLeft(), darkFrame.getPaddingTop(),
                    ExtensionsKt.dpToPx(getContext(), 12), darkFrame.getPaddingBottom());

            ((MarginLayoutParams) darkButton.getLayoutParams()).rightMargin =
                    ExtensionsKt.dpToPx(getContext(), 12);
            customButton.setVisibility(GONE);
        }

        // Reset all buttons first so the previous choice does not stay checked next to the new
        // one.
        clearSelected();

        CenterIconButtonView selectedButton = null;
        switch (theme) {
            case "light":
                selectedButton = lightButton;
                break;
            case "sepia":
                selectedButton = sepiaButton;
                break;
            case "dark":
                selectedButton = darkButton;
                break;
            case "custom":
                selectedButton = customButton;
                break;

        }
        // selectedButton stays null when the theme string matched no case.
        if (selectedButton != null) {
            selectedButton.setSelected(true);
            selectedButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_reader_settings_theme_checkmark, 0, 0, 0);
        }
        // Every button except the selected one has its padding zeroed; the selected one keeps its
        // current padding. With "dark", the light, custom and sepia buttons are reset and the dark
        // button is left as is.
        if (selectedButton != lightButton) {
            lightButton.setPadding(0, 0, 0, 0);
        }
        if (selectedButton != customButton) {
            customButton.setPadding(0, 0, 0, 0);
        }
        if (selectedButton != darkButton) {
            darkButton.setPadding(0, 0, 0, 0);
        }
        if (selectedButton != sepiaButton) {
            sepiaButton.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * isDarkTheme picks the _dark variant of each of the three selector drawables, and a fresh
     * drawable is fetched on every call. The custom button gets no drawable; it only takes
     * textColor, and the card takes cardBackgroundColor.
     */
    public void updateBackgrounds(boolean isDarkTheme, int cardBackgroundColor, int textColor) {
        Drawable lightButtonBackground = ContextCompat.getDrawable(getContext(), isDarkTheme ? R.drawable.btn_bg_theme_light_selector_dark : R.drawable.btn_bg_theme_light_selector);
        lightButton.setBackground(lightButtonBackground);
        Drawable sepiaButtonBackground = ContextCompat.getDrawable(getContext(), isDarkTheme ? R.drawable.btn_bg_theme_sepia_selector_dark : R.drawable.btn_bg_theme_sepia_selector);
        sepiaButton.setBackground(sepiaButtonBackground);
        Drawable darkButtonBackground = ContextCompat.getDrawable(getContext(), isDarkTheme ? R.drawable.btn_bg_theme_dark_selector_dark : R.drawable.btn_bg_theme_dark_selector);
        darkButton.setBackground(darkButtonBackground);
        customButton.setTextColor(textColor);
        customBackgroundCard.setCardBackgroundColor(cardBackgroundColor);
    }

    /**
     * Callback that carries a theme name as a String.
     */
    public interface OnThemeChangeListener {
        void onThemeChanged(String theme);
    }

}
