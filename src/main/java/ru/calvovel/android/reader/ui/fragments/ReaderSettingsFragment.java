/*
 * Builds the reader's settings panel from a parceled book, binds each control to the matching
 * OReaderBookStyle field, and reports edits to the host activity through
 * OnBookSettingsChangedListener, with an UpdateUiFlag choosing how much of the reader is redrawn.
 * onAttach must succeed first, because the host activity is the listener. onCreateView then
 * inflates the layout, wraps the arguments in a new style object, finds the views, seeds each
 * control from the style and installs its change handler, and finally calls applyThemeColors. That
 * method recolors the panel whenever a theme or color change can flip the background between light
 * and dark, using tintSwitches and getAllChildTextViews to walk the view tree. Typefaces other
 * than the defaults are fetched from the downloadable-font provider on a background handler that
 * is created on first use and shut down in onDestroy.
 */
package ru.calvovel.android.reader.ui.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

import kotlin.Pair;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.adw.library.widgets.discreteseekbar.internal.compat.SeekBarCompat;

import ru.calvovel.android.R;
import ru.calvovel.android.network.models.reader.OReaderBook;
import ru.calvovel.android.reader.QueryBuilder;
import ru.calvovel.android.reader.entities.OReaderBookStyle;
import ru.calvovel.android.reader.ui.ReaderView;
import ru.calvovel.android.reader.ui.ReaderViewActivity;
import ru.calvovel.android.reader.utils.ReaderPrefUtils;
import ru.calvovel.android.reader.utils.Utils;
import ru.calvovel.android.reader.views.ReaderSettingColorPalette;
import ru.calvovel.android.reader.views.ReaderSettingPercentView;
import ru.calvovel.android.reader.views.ReaderSettingSeekBar;
import ru.calvovel.android.reader.views.ReaderSettingShowMore;
import ru.calvovel.android.reader.views.ReaderSettingThemeView;
import ru.calvovel.android.reader.views.ReaderSettingTypeface;
import ru.calvovel.android.reader.views.SettingSwitchView;

import timber.log.Timber;

/**
 * Each instance owns the OReaderBookStyle it rebuilds from its arguments. The view fields are only
 * valid after onCreateView has run, and applyThemeColors dereferences all of them.
 */
public class ReaderSettingsFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the book and onCreateView reads it back; both must
     * use this same key.
     */
    public static final String ARG_BOOK_STYLE_SETTINGS = "ARG_BOOK_STYLE_SETTINGS";

    /**
     * Working style for this panel, created in onCreateView. Each handler mutates it in place and
     * then, where it notifies the host, passes this same object to the listener.
     */
    public OReaderBookStyle bookStyle;

    public LinearLayout settingsLayoutAll;
    public ReaderSettingSeekBar brightnessSeekBar;
    public ReaderSettingThemeView themeView;
    public ReaderSettingTypeface typefaceView;
    public ReaderSettingTypeface orientationView;
    public ReaderSettingPercentView fontSizeView;
    public ReaderSettingPercentView justifyView;
    public ReaderSettingPercentView rowWidthView;
    public ReaderSettingTypeface animationTypeView;
    /**
     * Held so the theme-tile handler can detach and then reattach the system-theme switch's
     * listener. It is assigned inside onCreateView when that listener is installed, which happens
     * before any click can reach the tile handler that reads it.
     */
    public SettingSwitchView.OnSwitchChangeListener systemThemeListener;
    public ReaderSettingPercentView lineSpacingView;

    public View rootView;

    public static final float ITALIC_DEFAULT = 0;

    /**
     * Scaled by 5/4 in the font query: 400 * 5 / 4 gives 500 in integer arithmetic.
     */
    public static final int WEIGHT_DEFAULT = 400;

    public static final float ITALIC_MIN = 0;
    public static final float ITALIC_MAX = 1;

    public static final int WEIGHT_MIN = 0;
    public static final int WEIGHT_MAX = 1000;

    /**
     * Multiplied by 5 in the font query, giving a width of 500.
     */
    public static final int WIDTH_DEFAULT = 100;
    public static final int WIDTH_MIN = 0;
    public static final int WIDTH_MAX = 1000;

    public static final int DEF_MARGIN = 10;

    /**
     * Set in onAttach from the host activity. It is non-null once the fragment is attached,
     * because onAttach throws otherwise.
     */
    public OnBookSettingsChangedListener listener;
    /**
     * Background handler for downloadable-font requests. It is created on the first such request
     * and reused after that; onDestroy quits its looper and clears the field.
     */
    public Handler fontHandler = null;

    public ScrollView scrollView;
    public ReaderSettingShowMore showMoreView;

    /**
     * Implemented by the host activity. onBookSettingsChanged receives the whole style plus a flag
     * that sets the redraw scope. onBrightnessChanged receives only the brightness, where -1 is
     * the value paired with the system-brightness switch.
     */
    public interface OnBookSettingsChangedListener {
        void onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag updateUi, OReaderBookStyle bookStyle);
        void onBrightnessChanged(int brightness);
    }

    /**
     * Stores only the book taken from the style, not the style object itself; onCreateView builds
     * a new style around it using the fragment's context.
     */
    public static ReaderSettingsFragment newInstance(OReaderBookStyle bookStyle) {
        final ReaderSettingsFragment fragment = new ReaderSettingsFragment();
        final Bundle args = new Bundle();
        args.putParcelable(ARG_BOOK_STYLE_SETTINGS, bookStyle.getOReaderBook());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Walks the view tree depth first, tinting each SwitchCompat it finds and recursing into any
     * other ViewGroup. Views that are neither are ignored.
     */
    public final void tintSwitches(boolean isDarkTheme, ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof SwitchCompat) {
                SwitchCompat switchCompat = (SwitchCompat) container.getChildAt(i);
                // Order matters here: ColorStateList uses the first state set that matches, so the
                // unchecked entry comes first. Index 0 of each color array is the off color and
                // index 1 the on color.
                int[][] states = new int[][]{
                        new int[]{-android.R.attr.state_checked},
                        new int[]{android.R.attr.state_checked}
                };
                // The off thumb is grey on a dark background and white on a light one; the on
                // thumb is colorSecondary either way.
                int[] thumbCols = new int[]{
                        ContextCompat.getColor(getContext(), isDarkTheme ? R.color.grey : R.color.white),
                        ContextCompat.getColor(getContext(), R.color.colorSecondary)
                };
                // The track is plain gray when off and the translucent secondary color when on.
                int[] trackCols = new int[]{
                        Color.GRAY,
                        ContextCompat.getColor(getContext(), R.color.colorSecondaryTransparent)
                };
                Drawable d = switchCompat.getThumbDrawable();
                DrawableCompat.setTintList(DrawableCompat.wrap(d), new ColorStateList(states, thumbCols));

                d = switchCompat.getTrackDrawable();
                DrawableCompat.setTintList(DrawableCompat.wrap(d), new ColorStateList(states, trackCols));
            } else if (container.getChildAt(i) instanceof ViewGroup) {
                tintSwitches(isDarkTheme, (ViewGroup) container.getChildAt(i));
            }
        }
    }

    /**
     * Decides light or dark from the page background, then recolors the toolbar background, seek
     * bar, button icons, selector views, theme tiles, text and switches. It dereferences every
     * view field, so it must only be called after onCreateView has assigned them.
     */
    public final void applyThemeColors() {
        // Example: a dark page background makes isDarkTheme true, which selects each *_dark icon
        // below and white text.
        boolean isDarkTheme = Utils.isDarkColor(bookStyle.getBackground());
        rootView.findViewById(R.id.all_settings).setBackgroundColor(bookStyle.getBackgroundToolbars());

        // The first value of the pair is the track color and the second is the thumb color. The
        // thumb color is reused for the scrubber and for the ripple further down.
        Pair<Integer, Integer> pair = Utils.getSeekBarSettings(getContext(), bookStyle);
        int trackColor = pair.component1();
        int thumbColor = pair.component2();
        brightnessSeekBar.getmDiscreteSeekBar().setTrackColor(ColorStateList.valueOf(trackColor));
        brightnessSeekBar.getmDiscreteSeekBar().setScrubberColor(ColorStateList.valueOf(thumbColor));
        brightnessSeekBar.getmDiscreteSeekBar().setThumbColor(ColorStateList.valueOf(thumbColor),
                thumbColor);

        // Each icon is chosen three ways: the dark variant when the background is dark, otherwise
        // the sepia variant when the theme name is exactly "sepia", otherwise the light variant. A
        // custom theme with a light background therefore gets the light icons.
        fontSizeView.getIncr().setBackground(ContextCompat.getDrawable(getContext(),
                isDarkTheme ? R.drawable.ic_settings_font_size_increase_dark :
                        (bookStyle.getTheme().equals("sepia") ?
                                R.drawable.ic_settings_font_size_increase_sepia :
                                R.drawable.ic_settings_font_size_increase_light)));
        fontSizeView.getDecr().setBackground(ContextCompat.getDrawable(getContext(),
                isDarkTheme ? R.drawable.ic_settings_font_size_decrease_dark :
                        (bookStyle.getTheme().equals("sepia") ?
                                R.drawable.ic_settings_font_size_decrease_sepia :
                                R.drawable.ic_settings_font_size_decrease_light)));

        justifyView.getIncr().setBackground(ContextCompat.getDrawable(getContext(),
                isDarkTheme ? R.drawable.ic_settings_justify_disabled_dark :
                        (bookStyle.getTheme().equals("sepia") ?
                                R.drawable.ic_settings_justify_disabled_sepia :
                                R.drawable.ic_settings_justify_disabled_light)));
        justifyView.getDecr().setBackground(ContextCompat.getDrawable(getContext(),
                isDarkTheme ? R.drawable.ic_settings_justify_enabled_dark :
                        (bookStyle.getTheme().equals("sepia") ?
                                R.drawable.ic_settings_justify_enabled_sepia :
                                R.drawable.ic_settings_justify_enabled_light)));

        lineSpacingView.getIncr().setBackground(ContextCompat.getDrawable(getContext(),
                isDarkTheme ? R.drawable.ic_settings_line_height_increase_dark :
                        (bookStyle.getTheme().equals("sepia") ?
                                R.drawable.ic_settings_line_height_increase_sepia :
                                R.drawable.ic_settings_line_height_increase_light)));
        lineSpacingView.getDecr().setBackground(ContextCompat.getDrawable(getContext(),
                isDarkTheme ? R.drawable.ic_settings_line_height_decrease_dark :
                        (bookStyle.getTheme().equals("sepia") ?
                                R.drawable.ic_settings_line_height_decrease_sepia :
                                R.drawable.ic_settings_line_height_decrease_light)));

        rowWidthView.getDecr().setBackground(ContextCompat.getDrawable(getContext(),
                isDarkTheme ? R.drawable.ic_settings_row_width_increase_dark :
                        (bookStyle.getTheme().equals("sepia") ?
                                R.drawable.ic_settings_row_width_increase_sepia :
                                R.drawable.ic_settings_row_width_increase_light)));
        rowWidthView.getIncr().setBackground(ContextCompat.getDrawable(getContext(),
                isDarkTheme ? R.drawable.ic_settings_row_width_decrease_dark :
                        (bookStyle.getTheme().equals("sepia") ?
                                R.drawable.ic_settings_row_width_decrease_sepia :
                                R.drawable.ic_settings_row_width_decrease_light)));

        // The show-more arrow has only a dark selector and a default one, so sepia uses the
        // default.
        showMoreView.setBackArrow(ContextCompat.getDrawable(getContext(),
                isDarkTheme ? R.drawable.btn_ic_reader_showmore_selector_dark :
                        R.drawable.btn_ic_reader_showmore_selector));

        typefaceView.setTheme(isDarkTheme, 0);
        orientationView.setTheme(isDarkTheme, 1);
        animationTypeView.setTheme(isDarkTheme, 2);

        // Change seek_brightness ripple
        try {
            // Looks up DiscreteSeekBar's declared field named "e" by reflection and replaces its
            // value with a ripple built from the thumb color. The same drawable is then set as the
            // bar's background. Any exception, for example if the field is absent from the library
            // in use, is swallowed, and the bar keeps its previous drawable.
            Field mRippleField = DiscreteSeekBar.class.getDeclaredField("e");
            mRippleField.setAccessible(true);

            ColorStateList stateList = ColorStateList.valueOf(thumbColor);
            Drawable mRipple = SeekBarCompat.getRipple(stateList);
            mRippleField.set(brightnessSeekBar.getmDiscreteSeekBar(), mRipple);
            SeekBarCompat.setBackground(brightnessSeekBar.getmDiscreteSeekBar(), mRipple);
        } catch (Exception ignore) {
        }

        // The theme tiles receive the book's raw background and font colors in addition to the
        // dark flag.
        themeView.updateBackgrounds(isDarkTheme,
                bookStyle.getOReaderBook().getBackground(), bookStyle.getOReaderBook().getFontColor());

        int textColor = isDarkTheme ? Color.WHITE : Color.BLACK;

        // Collects each TextView outside the four theme tiles, so the tiles keep their own text
        // colors while every other label is recolored.
        ArrayList<TextView> allTextViews = new ArrayList<>();
        getAllChildTextViews(allTextViews, (ViewGroup)rootView);

        for(TextView tv: allTextViews) {
            // Views with the id setting_value get white on dark backgrounds and colorSecondary on
            // light ones. All other collected text is plain white or black.
            if(tv.getId() == R.id.setting_value) {
                tv.setTextColor(isDarkTheme ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.colorSecondary));
            } else {
                tv.setTextColor(textColor);
            }
        }

        tintSwitches(isDarkTheme, (ViewGroup) rootView);

        // Sets the same seek bar colors as at the top of the method again, after the ripple swap
        // and the tree walks, so these are the last colors applied to the bar in this method.
        brightnessSeekBar.getmDiscreteSeekBar().setTrackColor(ColorStateList.valueOf(trackColor));
        brightnessSeekBar.getmDiscreteSeekBar().setScrubberColor(ColorStateList.valueOf(thumbColor));
        brightnessSeekBar.getmDiscreteSeekBar().setThumbColor(ColorStateList.valueOf(thumbColor),
                thumbColor);
    }

    /**
     * Appends to the caller's list rather than returning a new one. Because of the else, a
     * TextView is never descended into, and a TextView with one of the four theme ids is neither
     * added nor searched. Any ViewGroup child is always searched.
     */
    public void getAllChildTextViews(ArrayList<TextView> textViews, ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View child = viewGroup.getChildAt(i);
            final int childId = child.getId();
            if (child instanceof TextView && (childId != R.id.setting_theme_light
                    && childId != R.id.setting_theme_dark
                    && childId != R.id.setting_theme_sepia
                    && childId != R.id.setting_theme_custom)) {
                textViews.add(((TextView) child));
            }
            else if (child instanceof ViewGroup) {
                getAllChildTextViews(textViews, (ViewGroup) child);
            }
        }
    }

    /**
     * Fails fast when the host activity does not implement the callback interface, so later
     * listener calls can assume the field is set.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnBookSettingsChangedListener) {
            listener = (OnBookSettingsChangedListener)context;
        } else {
            throw new IllegalStateException("Activity should implement OnBookSettingsChangedListener");
        }
    }

    /**
     * Builds the panel: inflates the layout, restores the style, sizes the card on tablets, binds
     * each control to a handler, and applies colors. Each control is seeded from the style before
     * its listener is installed, so the initial value is not reported back as a user change.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // view itself.
        rootView = inflater.inflate(R.layout.fragment_reader_settings, container, false);

        // Arguments are required; a fragment created without newInstance throws here.
        if (getArguments() == null) {
            throw new IllegalStateException("No book style arguments for reader settings fragment");
        }

        // Reads back the book stored by newInstance and wraps it in a new style bound to this
        // context. All handlers below mutate this object.
        bookStyle = new OReaderBookStyle((OReaderBook)(getArguments().getParcelable(ARG_BOOK_STYLE_SETTINGS)), getContext());

        RelativeLayout parent = (RelativeLayout) rootView.findViewById(R.id.parent_layout);

        // On tablets the settings card is narrowed and raised above the activity's progress
        // container.
        if (Utils.isTablet(getActivity())) {
            final DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Half of cardWidth becomes the final card width. For example, a 2000x1200 landscape
            // screen gives 1400 and then 700 px, which is 35% of the width. A 1200x2000 portrait
            // screen gives 1440 and then 720 px, which is 60%.
            int cardWidth;
            if (metrics.widthPixels > (metrics.heightPixels)) {
                cardWidth = (int) (metrics.widthPixels * 0.7);
            } else {
                cardWidth = (int) (metrics.widthPixels * 1.2);
            }

            final CardView view = ((CardView)rootView.findViewById(R.id.item_settings_card));
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            final View progressContainer = getActivity().findViewById(R.id.progress_container);
            // The bottom margin uses the progress container's measured height at this moment, so
            // the card ends above that container.
            params.setMargins(0, 0, 0, progressContainer.getMeasuredHeight());
            params.width = cardWidth / 2;
            view.setLayoutParams(params);
        }

        scrollView = (ScrollView)rootView.findViewById(R.id.reader_settings_scrollview);

        settingsLayoutAll = (LinearLayout)rootView.findViewById(R.id.settings_layout_all);
        // Custom-color palette section; only the initial setup and the custom-colors handler
        // change its visibility.
        final LinearLayout settingsLayoutCustomColors = (LinearLayout)rootView.findViewById(R.id.settings_layout_custom_colors);
        brightnessSeekBar = (ReaderSettingSeekBar) rootView.findViewById(R.id.setting_brightness_level);
        themeView = (ReaderSettingThemeView) rootView.findViewById(R.id.setting_themes);
        typefaceView = (ReaderSettingTypeface) rootView.findViewById(R.id.setting_text_typeface);
        fontSizeView = (ReaderSettingPercentView) rootView.findViewById(R.id.setting_text_font_size);
        fontSizeView.setSmallButtons();

        // Content descriptions give these icon-only buttons spoken labels for accessibility.
        fontSizeView.getDecr().setContentDescription(getString(R.string.reader_setting_decrease_typeface_description));
        fontSizeView.getIncr().setContentDescription(getString(R.string.reader_setting_increase_typeface_content_description));
        rowWidthView = (ReaderSettingPercentView) rootView.findViewById(R.id.setting_text_row_width);

        rowWidthView.getDecr().setContentDescription(getString(R.string.reader_setting_decrease_margins_description));
        rowWidthView.getIncr().setContentDescription(getString(R.string.reader_setting_increase_margins_content_description));
        showMoreView = (ReaderSettingShowMore) rootView.findViewById(R.id.settings_show_more);
        animationTypeView = (ReaderSettingTypeface) rootView.findViewById(R.id.animation_type_view);
        lineSpacingView = (ReaderSettingPercentView) rootView.findViewById(R.id.setting_text_line_spacing);

        lineSpacingView.getDecr().setContentDescription(getString(R.string.reader_setting_decrease_linespacing_description));
        lineSpacingView.getIncr().setContentDescription(getString(R.string.reader_setting_increase_linespacing_content_description));
        justifyView = (ReaderSettingPercentView) rootView.findViewById(R.id.setting_justify);
        // Switches are final locals because the anonymous handlers below capture them.
        final SettingSwitchView brightnessSwitch = (SettingSwitchView) rootView.findViewById(R.id.setting_light_by_gesture);
        final SettingSwitchView volumeSwitch = (SettingSwitchView) rootView.findViewById(R.id.setting_by_volume_buttons);
        final SettingSwitchView reverseTapZones = (SettingSwitchView) rootView.findViewById(R.id.setting_reverse_tap_zones);
        final SettingSwitchView twoColumns = (SettingSwitchView) rootView.findViewById(R.id.setting_enable_two_columns);
        final SettingSwitchView syncSwitch = (SettingSwitchView) rootView.findViewById(R.id.setting_enable_sync);
        final SettingSwitchView showStatusBar = (SettingSwitchView) rootView.findViewById(R.id.setting_enable_status_bar);
        final SettingSwitchView bookTitleSwitch = (SettingSwitchView) rootView.findViewById(R.id.setting_book_title);
        final SettingSwitchView hyphenationSwitch = (SettingSwitchView) rootView.findViewById(R.id.setting_hyphenation);
        final SettingSwitchView syncDialogConfirm = (SettingSwitchView) rootView.findViewById(R.id.setting_enable_sync_confirm);
        final SettingSwitchView brightnessSystemSwitch = (SettingSwitchView) rootView.findViewById(R.id.setting_system_brightness);
        final SettingSwitchView themeSystemSwitch = (SettingSwitchView) rootView.findViewById(R.id.setting_system_theme);
        orientationView = (ReaderSettingTypeface) rootView.findViewById(R.id.setting_orientation);
        final SettingSwitchView customColorsView = (SettingSwitchView) rootView.findViewById(R.id.setting_custom_colors);

        final ReaderSettingColorPalette textColorPalette =
                (ReaderSettingColorPalette) rootView.findViewById(R.id.setting_text_color_palette);
        final ReaderSettingColorPalette backgroundColorPalette =
                (ReaderSettingColorPalette) rootView.findViewById(R.id.setting_background_color_palette);

        //Avoid clicking on ReaderView
        parent.setOnClickListener(new View.OnClickListener() {
            @Override( ) public void onClick( View view ) {}
        });

        // The two-column layout is only offered on tablets; on phones its switch is removed from
        // the layout.
        if (!Utils.isTablet(getActivity())) {
            twoColumns.setVisibility(View.GONE);
        }

        // Toggles the extra settings section and keeps the arrow's selected state matching it.
        // When expanding, the scroll is posted so it runs after the click returns, which lets the
        // newly visible section be laid out before the show-more row is scrolled to the top.
        showMoreView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (settingsLayoutAll.getVisibility() == View.VISIBLE) {
                    showMoreView.setSelected(false);
                    settingsLayoutAll.setVisibility(View.GONE);
                } else {
                    showMoreView.setSelected(true);
                    settingsLayoutAll.setVisibility(View.VISIBLE);
                    scrollView.post(new Runnable() {
                        @Override public void run() {
                            scrollView.smoothScrollTo(0, showMoreView.getTop());
                        }
                    });
                }
            }
        });

        // Seeded before the listener is installed, so this initial value is not reported as a
        // change.
        brightnessSeekBar.setValue(bookStyle.getBrightness());
        brightnessSeekBar.setOnValueChangedListener(new ReaderSettingSeekBar.OnValueChangeListener() {
            @Override
            public void onValueChanged(int seekBarProgress) {
                // A progress of -1 turns the system-brightness switch on, and any other value
                // turns it off; the style and host receive the raw value either way.
                final boolean autoBrightness = seekBarProgress == -1;
                brightnessSystemSwitch.setChecked(autoBrightness);
                bookStyle.setBrightness(seekBarProgress);
                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
                listener.onBrightnessChanged(seekBarProgress);
            }
        });

        // Switch to the system brightness
        brightnessSeekBar.setOnAutoBrightnessClick(v -> {
            // The auto-brightness control takes the same path as a progress of -1: switch on,
            // style set to -1, host notified with -1.
            brightnessSystemSwitch.setChecked(true);
            bookStyle.setBrightness(-1);
            ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            listener.onBrightnessChanged(-1);
        });


        // Tile selection depends on the custom-colors flag as well as the theme name.
        themeView.selectTheme(bookStyle.getTheme(), bookStyle.isCustomColors());

        themeView.setOnChangeListener(new ReaderSettingThemeView.OnThemeChangeListener() {
            @Override
            public void onThemeChanged(String themeName) {
                // Clicks on the already selected theme are ignored, so they cause no redraw,
                // analytics or timestamp.
                if (themeName.equals(bookStyle.getTheme()))
                    return;

                // Leaving the system theme turns its switch off. The switch's listener is detached
                // meanwhile so that, if setChecked reports the change, systemThemeListener does
                // not run its own theme change, redraw and analytics. The listener is reattached
                // afterwards.
                if ("system".equals(bookStyle.getTheme())) {
                    themeSystemSwitch.setOnSwitchChangeListener(null);
                    themeSystemSwitch.setChecked(false);
                    themeSystemSwitch.setOnSwitchChangeListener(systemThemeListener);
                }

                bookStyle.setTheme(themeName);

                // Analytics is only sent when the host is a ReaderView; other hosts still get the
                // listener call.
                if (getActivity() instanceof ReaderView) ((ReaderView)getActivity()).sendAnalytics("ReaderView", "Changed reader theme", themeName);

                // READER_STYLES is the flag used here for each theme or color change: theme tiles,
                // system theme, custom colors and both palettes.
                listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.READER_STYLES, bookStyle);
                applyThemeColors();

                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            }
        });

        typefaceView.setValue(bookStyle.getTypeface().getCode());
        typefaceView.setOnValueChangeListener(new ReaderSettingTypeface.OnFontChangeListener() {
            @Override
            public void onNewValue(final int value) {
                if (value == bookStyle.getTypeFaceNum()) {
                    return;
                }

                // Choices 0 and 2 take a default font from OReaderBookStyle and apply it at once.
                // Every other choice goes through the asynchronous download path below.
                if (value == 0 || value == 2) {
                    bookStyle.setFont(OReaderBookStyle.getDefaultFont(value).getNormal(), value);

                    listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.READER_REBUILD, bookStyle);
                    ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
                    return;
                }

                // Both outcomes update the style and request a READER_REBUILD. On failure only the
                // choice number is stored; on success the retrieved Typeface is stored with it.
                // Each callback returns early when the fragment no longer has an activity, since
                // the timestamp write needs one.
                final FontsContractCompat.FontRequestCallback callback = new FontsContractCompat.FontRequestCallback() {
                    @Override
                    public void onTypefaceRequestFailed(int reason) {
                        if (getActivity() == null) {
                            return;
                        }

                        bookStyle.setFont(value);
                        listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.READER_REBUILD, bookStyle);
                        ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
                    }

                    @Override
                    public void onTypefaceRetrieved(Typeface typeface) {
                        if (getActivity() == null) {
                            return;
                        }

                        bookStyle.setFont(typeface, value);
                        listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.READER_REBUILD, bookStyle);
                        ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
                    }
                };

                // The query asks for the chosen family at width 500 (100 * 5), weight 500 (400 * 5
                // / 4 with integer division) and italic 0.5, with best effort enabled.
                final String query = new QueryBuilder(typefaceView.getTypeFaceName(value))
                        .withWidth(WIDTH_DEFAULT * 5)
                        .withWeight(WEIGHT_DEFAULT * 5 / 4)
                        .withItalic(50 / 100.0F)
                        .withBestEffort(true).build();
                Timber.d("Requesting a font. Query: " + query);

                // The request goes to the Google Play services font provider. The certificate
                // array resource is what FontRequest uses to verify that provider.
                final FontRequest request = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", query, R.array.com_google_android_gms_fonts_certs);

                // The handler thread is created once and reused for later requests; onDestroy
                // quits it.
                if (fontHandler == null) {
                    HandlerThread handlerThread = new HandlerThread("fonts");
                    handlerThread.start();
                    fontHandler = new Handler(handlerThread.getLooper());
                }

                FontsContractCompat.requestFont(ReaderSettingsFragment.this.getActivity(), request, callback, fontHandler);
            }
        });

        // Font size is a float in the style but the percent view takes an int, so it is truncated
        // here. The handler's equality check compares the int it receives against that float.
        fontSizeView.setValue((int) bookStyle.getFontSize());
        fontSizeView.setOnValueChangeListener(new ReaderSettingPercentView.OnValueChangeListener() {
            @Override
            public void onNewValue(int value) {
                if (value == bookStyle.getFontSize()) {
                    return;
                }

                final float oldSize = bookStyle.getFontSize();

                // The analytics label depends on direction: a value larger than the old size is
                // reported as zooming in.
                if (getActivity() instanceof ReaderView) ((ReaderView)getActivity()).sendAnalytics("ReaderView", "Change font size", value > oldSize ? "Zoom in" : "Zoom out");
                bookStyle.setFontSize(value);

                // Font size, margins and line spacing are the changes sent with REBUILD_ALL.
                listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.REBUILD_ALL, bookStyle);
                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            }
        });

        orientationView.setValue(bookStyle.getOrientationSetting());
        orientationView.setOnValueChangeListener(new ReaderSettingTypeface.OnFontChangeListener() {
            @Override
            public void onNewValue(int orientation) {
                if (orientation == bookStyle.getOrientationSetting()) {
                    return;
                }
                bookStyle.setOrientationSetting(orientation);
                if (getActivity() instanceof ReaderView) ((ReaderView)getActivity()).sendAnalytics("ReaderView", "Changed orientation", String.valueOf(orientation));

                // Orientation, brightness by gesture, volume-button paging and reversed tap zones
                // are sent with ONLY_SETTINGS.
                listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.ONLY_SETTINGS, bookStyle);
                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            }
        });

        rowWidthView.setValue(bookStyle.getLRMargin());
        rowWidthView.setOnValueChangeListener(new ReaderSettingPercentView.OnValueChangeListener() {
            @Override
            public void onNewValue(int value) {
                if (value == bookStyle.getLRMargin()) {
                    return;
                }

                final int oldMargin = bookStyle.getLRMargin();
                if (getActivity() instanceof ReaderView) ((ReaderView)getActivity()).sendAnalytics("ReaderView", "Change font size", value > oldMargin ? "Increase margin" : "Decrease margin");

                // The margin is stored as an absolute value, so a reported -3 is saved as 3.
                value = Math.abs(value);
                bookStyle.setMargins(value);

                listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.REBUILD_ALL, bookStyle);
                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            }
        });

        animationTypeView.setValue(bookStyle.getAnimationType());
        animationTypeView.setOnValueChangeListener(new ReaderSettingTypeface.OnFontChangeListener() {
            @Override
            public void onNewValue(int value) {
                if (value == bookStyle.getAnimationType()) {
                    return;
                }

                bookStyle.setAnimationType(value);
                if (getActivity() instanceof ReaderView) ((ReaderView) getActivity()).sendAnalytics("ReaderView", "Changed animation type", String.valueOf(value));

                // Animation type is sent with READER_REBUILD, the same flag as typeface,
                // justification, and the title, hyphenation, sync-confirm, two-column and
                // status-bar switches.
                listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.READER_REBUILD, bookStyle);
                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            }
        });

        lineSpacingView.setValue((int)bookStyle.getLineSpacing());
        lineSpacingView.setOnValueChangeListener(new ReaderSettingPercentView.OnValueChangeListener() {
            @Override
            public void onNewValue(int value) {
                if (value == bookStyle.getLineSpacing()) {
                    return;
                }

                bookStyle.setLineSpacing(value);

                listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.REBUILD_ALL, bookStyle);
                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            }
        });

        brightnessSwitch.setChecked(bookStyle.isBrightnessByGesture());
        brightnessSwitch.setOnSwitchChangeListener(new SettingSwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChange(boolean checked) {
                // Unlike the volume, title and later switches, this switch skips values equal to
                // the stored one.
                if (checked == bookStyle.isBrightnessByGesture()) {
                    return;
                }

                bookStyle.setBrightnessByGesture(checked);
                if (getActivity() instanceof ReaderView) ((ReaderView)getActivity()).sendAnalytics("ReaderView", "Set brightness gesture control", String.valueOf(checked));

                listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.ONLY_SETTINGS, bookStyle);
                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            }
        });

        // There is no unchanged-value check, so each callback from this switch updates the style,
        // notifies the host and stamps the time.
        volumeSwitch.setChecked(bookStyle.isTurnByVolumeButtons());
        volumeSwitch.setOnSwitchChangeListener(new SettingSwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChange(boolean checked) {
                bookStyle.setTurnByVolumeButtons(checked);
                if (getActivity() instanceof ReaderView) ((ReaderView)getActivity()).sendAnalytics("ReaderView", "Page turning by volume buttons", String.valueOf(checked));


                listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.ONLY_SETTINGS, bookStyle);
                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            }
        });

        bookTitleSwitch.setChecked(bookStyle.isShowTitle());
        bookTitleSwitch.setOnSwitchChangeListener(new SettingSwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChange(boolean checked) {
                bookStyle.setShowTitle(checked);
                if (getActivity() instanceof ReaderView) ((ReaderView)getActivity()).sendAnalytics("ReaderView", "Show book title", String.valueOf(checked));

                listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.READER_REBUILD, bookStyle);
                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            }
        });


        syncDialogConfirm.setChecked(bookStyle.getSyncDialogNeedConfirm());
        syncDialogConfirm.setOnSwitchChangeListener(new SettingSwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChange(boolean checked) {
                bookStyle.setSyncConfirm(checked);
                if (getActivity() instanceof ReaderView) ((ReaderView)getActivity()).sendAnalytics("ReaderView", "Change SyncDialogConfirm enabled", String.valueOf(checked));

                listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.READER_REBUILD, bookStyle);
                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            }
        });

        hyphenationSwitch.setChecked(bookStyle.getHyphenationEnabled());
        hyphenationSwitch.setOnSwitchChangeListener(new SettingSwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChange(boolean checked) {
                bookStyle.setHyphenation(checked);
                if (getActivity() instanceof ReaderView) ((ReaderView)getActivity()).sendAnalytics("ReaderView", "Change Hyphenation enabled", String.valueOf(checked));

                listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.READER_REBUILD, bookStyle);
                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            }
        });

        // The switch is on exactly when the stored brightness is -1.
        brightnessSystemSwitch.setChecked(bookStyle.getBrightness() == -1);
        brightnessSystemSwitch.setOnSwitchChangeListener(new SettingSwitchView.OnSwitchChangeListener() {
            @Override public void onSwitchChange(boolean checked) {
                // Turning the switch off restores the seek bar's current value: with the bar at
                // 40, the style becomes 40. Turning it on stores -1. The bar is then set to the
                // same value, and the host is notified.
                final int newBrightness = checked ? -1 : brightnessSeekBar.getCurrentValue();
                bookStyle.setBrightness(newBrightness);
                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
                brightnessSeekBar.setValue(newBrightness);
                listener.onBrightnessChanged(newBrightness);
            }
        });

        // The switch is on exactly when the stored theme name is "system".
        themeSystemSwitch.setChecked("system".equals(bookStyle.getTheme()));
        // The listener is stored in systemThemeListener as it is installed, so the theme-tile
        // handler can reattach it later.
        themeSystemSwitch.setOnSwitchChangeListener(systemThemeListener = new SettingSwitchView.OnSwitchChangeListener() {
            @Override public void onSwitchChange(boolean checked) {
                // Turning the system theme off falls back to "light", not to the theme used before
                // it.
                final String newTheme = checked ? "system" : "light";
                themeView.selectTheme(newTheme, bookStyle.isCustomColors());

                bookStyle.setTheme(newTheme);

                if (getActivity() instanceof ReaderView) ((ReaderView)getActivity()).sendAnalytics("ReaderView", "Changed reader theme", newTheme);

                listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.READER_STYLES, bookStyle);
                applyThemeColors();

                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            }
        });

        // Justification is encoded inverted: value 0 means enabled and 1 means disabled.
        justifyView.setValue(bookStyle.getJustificationEnabled() ? 0 : 1);
        justifyView.setOnValueChangeListener(new ReaderSettingPercentView.OnValueChangeListener() {
            @Override
            public void onNewValue(int value) {
                // There is no unchanged-value check, so each reported value updates the style and
                // requests a READER_REBUILD.
                final boolean isEnabled = value == 0;
                bookStyle.setJustification(isEnabled);
                if (getActivity() instanceof ReaderView) ((ReaderView)getActivity()).sendAnalytics("ReaderView", "Change Justify enabled", String.valueOf(isEnabled));

                listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.READER_REBUILD, bookStyle);
                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            }
        });

        syncSwitch.setChecked(bookStyle.isSyncSettingsEnabled());
        syncSwitch.setOnSwitchChangeListener(new SettingSwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChange(boolean checked) {
                // This is the only setting here that does not notify the host; it is only stored
                // on the style and timestamped.
                bookStyle.setSyncSettingsEnabled(checked);
                if (getActivity() instanceof ReaderView) ((ReaderView)getActivity()).sendAnalytics("ReaderView", "Change sync enabled", String.valueOf(checked));

                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            }
        });

        reverseTapZones.setChecked(bookStyle.isTapZonesReversed());
        reverseTapZones.setOnSwitchChangeListener(new SettingSwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChange(boolean checked) {
                bookStyle.setTapZonesReversed(checked);
                if (getActivity() instanceof ReaderView) ((ReaderView)getActivity()).sendAnalytics("ReaderView", "Reverse tap zones", String.valueOf(checked));

                listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.ONLY_SETTINGS, bookStyle);
                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            }
        });

        twoColumns.setChecked(bookStyle.isTwoColumnsEnabled());
        twoColumns.setOnSwitchChangeListener(new SettingSwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChange(boolean checked) {
                bookStyle.setTwoColumnsEnabled(checked);
                if (getActivity() instanceof ReaderView) ((ReaderView)getActivity()).sendAnalytics("ReaderView", "Change two columns enabled", String.valueOf(checked));

                listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.READER_REBUILD, bookStyle);
                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            }
        });

        showStatusBar.setChecked(bookStyle.needShowStatusBar());
        showStatusBar.setOnSwitchChangeListener(new SettingSwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChange(boolean checked) {
                bookStyle.setShowStatusBar(checked);
                if (getActivity() instanceof ReaderView) ((ReaderView)getActivity()).sendAnalytics("ReaderView", "Change status bar enabled", String.valueOf(checked));

                listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.READER_REBUILD, bookStyle);
                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            }
        });

        customColorsView.setChecked(bookStyle.isCustomColors());

        //hide line that separates settings on tablet
        if (Utils.isTablet(getActivity()) && !bookStyle.isCustomColors()) {
            // On tablets the separator under the custom-colors switch starts hidden while custom
            // colors are off; the switch handler then hides or shows it as the flag changes.
            customColorsView.hideBottomLine();
        }

        customColorsView.setOnSwitchChangeListener(new SettingSwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChange(boolean checked) {
                bookStyle.setIsCustomColors(checked);

                // Turning custom colors off keeps the current theme unless it is "custom", which
                // falls back to "light". For example, sepia stays sepia.
                if (!checked) {
                    String newTheme = !"custom".equals(bookStyle.getTheme()) ? bookStyle.getTheme() : "light";
                    themeView.selectTheme(newTheme, false);
                    bookStyle.setTheme(newTheme);

                    settingsLayoutCustomColors.setVisibility(View.GONE);
                    customColorsView.hideBottomLine();
                } else {
                    // Turning custom colors on selects the custom theme and reveals the palettes,
                    // preselected with the current font and background colors. It then scrolls to
                    // the bottom after layout so the palettes are in view.
                    themeView.selectTheme("custom", true);
                    bookStyle.setTheme("custom");

                    settingsLayoutCustomColors.setVisibility(View.VISIBLE);
                    textColorPalette.selectColor(bookStyle.getStringFontColor());
                    backgroundColorPalette.selectColor(bookStyle.getStringBackground());
                    customColorsView.showBottomLine();
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }

                if (getActivity() instanceof ReaderView) ((ReaderView)getActivity()).sendAnalytics("ReaderView", "Custom colors", String.valueOf(checked));
                applyThemeColors();
                listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.READER_STYLES, bookStyle);
                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            }
        });

        // The palette section's initial visibility follows the stored flag, in the same way the
        // switch handler sets it on change.
        if (bookStyle.isCustomColors()) {
            settingsLayoutCustomColors.setVisibility(View.VISIBLE);
            textColorPalette.selectColor(bookStyle.getStringFontColor());
            backgroundColorPalette.selectColor(bookStyle.getStringBackground());
        } else {
            settingsLayoutCustomColors.setVisibility(View.GONE);
        }

        textColorPalette.setOnColorChangeListener(new ReaderSettingColorPalette.OnColorChangeListener() {
            @Override
            public void onColorChange(String color, boolean isCustom) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so the palette must report a parseable color string.
                bookStyle.setFontColor(Color.parseColor(color));

                // Picking any text color switches a non-custom theme to "custom".
                if (!"custom".equals(bookStyle.getTheme())) {
                    bookStyle.setTheme("custom");
                    themeView.selectTheme("custom", true);
                }

                listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.READER_STYLES, bookStyle);
                applyThemeColors();
                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            }
        });

        if (Utils.isTablet(getActivity())) {
            // On tablets the separator under the background palette is hidden.
            backgroundColorPalette.hideBottomLine();
        }

        backgroundColorPalette.setOnColorChangeListener(new ReaderSettingColorPalette.OnColorChangeListener() {
            @Override
            public void onColorChange(String color, boolean isCustom) {
                bookStyle.setBackground(Color.parseColor(color));

                // The same rule applies to the background: any pick forces the custom theme.
                if (!"custom".equals(bookStyle.getTheme())) {
                    bookStyle.setTheme("custom");
                    themeView.selectTheme("custom", true);
                }

                listener.onBookSettingsChanged(ReaderViewActivity.UpdateUiFlag.READER_STYLES, bookStyle);
                applyThemeColors();
                ReaderPrefUtils.setSettingsLastUpdateTime(getActivity(), System.currentTimeMillis());
            }
        });

        // This call must come last, because applyThemeColors uses every view field assigned above.
        applyThemeColors();

        return rootView;
    }

    @Override
    public void onDestroy() {
        // quitSafely lets font work already queued finish before the looper stops. The field is
        // cleared so a stale handler is not reused.
        if (fontHandler != null) {
            fontHandler.getLooper().quitSafely();
            fontHandler = null;
        }
        super.onDestroy();
    }

}
