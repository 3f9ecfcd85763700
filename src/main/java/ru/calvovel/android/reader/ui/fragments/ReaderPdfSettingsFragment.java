/*
 * Builds the PDF reader's settings panel and reports each change back to the host activity.
 * newInstance puts a ReaderPdfStyle into the arguments. onAttach requires the host to implement
 * OnSettingsChangedListener, and onCreate reads the style back. onCreateView inflates the layout
 * and, on tablets, pads and sizes the settings card. It then binds the views, pushes the style
 * into them with applyStyle, and only then attaches the change listeners. Each listener is given
 * this fragment. Later styles arrive through updateStyle, which raises updatingStyle while it
 * reapplies the values.
 */
package ru.calvovel.android.reader.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.reader.ui.pdf.settings.listeners.AnimationTypeChangeListener;
import app.reader.ui.pdf.settings.listeners.AutoBrightnessClickListener;
import app.reader.ui.pdf.settings.listeners.BrightnessChangeListener;
import app.reader.ui.pdf.settings.listeners.GestureBrightnessSwitchListener;
import app.reader.ui.pdf.settings.listeners.ParentClickListener;
import app.reader.ui.pdf.settings.listeners.ReverseTapSwitchListener;
import app.reader.ui.pdf.settings.listeners.StatusBarSwitchListener;
import app.reader.ui.pdf.settings.listeners.SyncSwitchListener;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.network.models.reader.ReaderPdfStyle;
import ru.calvovel.android.reader.utils.Utils;
import ru.calvovel.android.reader.views.ReaderSettingSeekBar;
import ru.calvovel.android.reader.views.ReaderSettingTypeface;
import ru.calvovel.android.reader.views.SettingSwitchView;

/**
 * Dialog to choice settings on pdf reader
 */
public class ReaderPdfSettingsFragment extends BaseFragment{

    /**
     * Bundle key that newInstance writes and onCreate reads; both must use the same key.
     */
    public static final String ARG_READER_PDF_SETTINGS = "ARG_READER_PDF_SETTINGS";
    /**
     * Tablet card width factors, applied to the screen width and then halved in onCreateView: 1.2
     * in portrait gives 0.6 of the width, and 0.7 in landscape gives 0.35.
     */
    public static final double VERTICAL_COEF_TABLET_SETTINGS_WIDTH = 1.2;
    public static final double HORIZONTAL_COEF_TABLET_SETTINGS_WIDTH = 0.7;
    /**
     * Extra tablet padding for the parent layout; each value goes through Utils.numberToDp and is
     * cast to int before use.
     */
    public static final int TOP_MARGIN_TABLET_SETTINGS = 64;
    public static final int RIGHT_MARGIN_TABLET_SETTINGS = 16;
    public static final int BOTTOM_MARGIN_TABLET_SETTINGS = 20;

    /**
     * Host activity callbacks, assigned in onAttach, which throws if the host does not implement
     * the interface.
     */
    public OnSettingsChangedListener settingsListener;
    /**
     * True only while updateStyle runs applyStyle. Anything holding this fragment, such as the
     * listeners built with it in onCreateView, can read it to tell a reapplied style from a user
     * change.
     */
    public boolean updatingStyle = false;

    /**
     * Settings shown by the panel; taken from the arguments in onCreate and replaced by
     * updateStyle.
     */
    public ReaderPdfStyle style;

    /**
     * Bound in onCreateView; applyStyle reads all of these, so it must not run before the view has
     * been created.
     */
    public ReaderSettingSeekBar brightnessSeekBar;
    public ReaderSettingTypeface animationTypeView;
    public SettingSwitchView statusBarSwitch;
    public SettingSwitchView reverseTapSwitch;
    public SettingSwitchView syncSwitch;
    public SettingSwitchView brightnessByGestureSwitch;

    /**
     * Factory that stores the style in the arguments bundle; a fragment built with the plain
     * constructor has no arguments, and onCreate then throws.
     */
    public static ReaderPdfSettingsFragment newInstance(ReaderPdfStyle style) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_READER_PDF_SETTINGS, style);
        ReaderPdfSettingsFragment fragment = new ReaderPdfSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context here is the host, which must implement the callback interface, or attaching
        // fails with IllegalArgumentException.
        if (context instanceof OnSettingsChangedListener) {
            settingsListener = (OnSettingsChangedListener) context;
        } else {
            throw new IllegalArgumentException("Parent activity should implement onSettingsChangedListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments and a missing key both throw, so a fragment created without
        // newInstance fails at this point.
        if (getArguments() !=null && getArguments().containsKey(ARG_READER_PDF_SETTINGS)) {
            style = getArguments().getParcelable(ARG_READER_PDF_SETTINGS);
        } else {
            throw new IllegalArgumentException("Not found style for pdf reader");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reader_pdf_settings, container, false);
        FrameLayout parentLayout = view.findViewById(R.id.parent_layout);
        // add margins for tablets
        if (Utils.isTablet(getActivity())) {
            // Adds to the existing padding rather than replacing it: top by 64, end by 16 and
            // bottom by 20 units, each scaled by Utils.numberToDp, with the left padding kept as
            // the start value.
            parentLayout.setPaddingRelative(
                    parentLayout.getPaddingLeft(),
                    parentLayout.getPaddingTop() + (int) Utils.numberToDp(getActivity(), TOP_MARGIN_TABLET_SETTINGS),
                    parentLayout.getPaddingRight() + (int) Utils.numberToDp(getActivity(), RIGHT_MARGIN_TABLET_SETTINGS),
                    parentLayout.getPaddingBottom() + (int) Utils.numberToDp(getActivity(), BOTTOM_MARGIN_TABLET_SETTINGS)
            );
            // The screen size in pixels decides the card width computed below.
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int margin = (int) Utils.numberToDp(getActivity(), 8);
            int verticalMargin = (int) Utils.numberToDp(getActivity(), 4);
            CardView dialogLayout = view.findViewById(R.id.item_settings_card);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogLayout.getLayoutParams();
            // Sets 8 horizontal and 4 vertical units on all sides, then sets the relative start
            // and end margins to the same 8.
            layoutParams.setMargins(margin, verticalMargin, margin, verticalMargin);
            layoutParams.setMarginStart(margin);
            layoutParams.setMarginEnd(margin);
            // Landscape (width greater than height) uses 0.7, otherwise 1.2; the product is cast
            // to int before halving. Example: 2560x1600 gives (int)(2560*0.7)/2 = 896, and
            // 1600x2560 gives (int)(1600*1.2)/2 = 960.
            layoutParams.width = dm.widthPixels > dm.heightPixels ?
                    (int) (dm.widthPixels * HORIZONTAL_COEF_TABLET_SETTINGS_WIDTH) / 2
                    : (int) (dm.widthPixels * VERTICAL_COEF_TABLET_SETTINGS_WIDTH) / 2;
            dialogLayout.setLayoutParams(layoutParams);
        }
        // Each view is looked up by id in the inflated layout; a missing id leaves the field null,
        // and applyStyle then fails.
        brightnessSeekBar = view.findViewById(R.id.setting_brightness_level);
        animationTypeView = view.findViewById(R.id.animation_type_view);
        brightnessByGestureSwitch = view.findViewById(R.id.setting_light_by_gesture);
        reverseTapSwitch = view.findViewById(R.id.setting_reverse_tap_zones);
        syncSwitch = view.findViewById(R.id.setting_enable_sync);
        statusBarSwitch = view.findViewById(R.id.setting_enable_status_bar);

        // The parent layout's click handler receives this fragment.
        parentLayout.setOnClickListener(new ParentClickListener(this));
        animationTypeView.setTheme(false, 2);
        // Values go into the views before any change listener is registered below, so the
        // listeners are attached only once the views already show the style.
        applyStyle();

        animationTypeView.setOnValueChangeListener(new AnimationTypeChangeListener(this));
        brightnessSeekBar.setOnValueChangedListener(new BrightnessChangeListener(this));
        brightnessSeekBar.setOnAutoBrightnessClick(new AutoBrightnessClickListener(this));
        brightnessByGestureSwitch.setOnSwitchChangeListener(new GestureBrightnessSwitchListener(this));
        syncSwitch.setOnSwitchChangeListener(new SyncSwitchListener(this));
        reverseTapSwitch.setOnSwitchChangeListener(new ReverseTapSwitchListener(this));
        statusBarSwitch.setOnSwitchChangeListener(new StatusBarSwitchListener(this));

        return view;
    }

    /**
     * Swaps in the new style and refreshes the views with updatingStyle raised for the duration;
     * the flag is reset only if applyStyle returns normally.
     */
    public void updateStyle(ReaderPdfStyle style) {
        this.style = style;
        updatingStyle = true;
        applyStyle();
        updatingStyle = false;
    }

    public final void applyStyle() {
        // The seek bar is left untouched only when it is in auto mode and the style brightness is
        // -1. Any other brightness, or manual mode, overwrites its value.
        if (!brightnessSeekBar.isAutoEnabled() || style.getBrightness() != -1) {
            brightnessSeekBar.setValue(style.getBrightness());
        }
        statusBarSwitch.setChecked(style.getShowStatusBar());
        brightnessByGestureSwitch.setChecked(style.getSetBrightnessByGesture());
        syncSwitch.setChecked(style.isSyncSettings());
        reverseTapSwitch.setChecked(style.isInverseTap());
        animationTypeView.setValue(style.getAnimationType());
    }

    /**
     * Implemented by the host activity (checked in onAttach) to receive each changed setting.
     */
    public interface OnSettingsChangedListener {

        void onChangedSetBrightnessByGesture(boolean state);

        void onChangedSetInverseTap(boolean state);

        void onChangedSyncSettings(boolean state);

        void onBrightnessChanged(int brightness, int speed);

        void onChangedAnimationType(int oAnimationType);

        void onChangedShowStatusBar(boolean state);
    }
}
