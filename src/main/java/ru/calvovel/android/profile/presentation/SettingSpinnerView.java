/*
 * Settings row that shows a title, an optional icon and the current value, and opens a
 * single-choice dialog of values when tapped. Title, values, default index, icon, background and
 * subtitle come from XML attributes, and values can also be set in code. In the dialog, row clicks
 * do nothing. The Save button, through SpinnerConfirmListener, commits the checked row and
 * notifies the OnValueChangeListener. SpinnerDismissListener clears the shown flag, which is saved
 * with the view state so that a dialog open during recreation is shown again.
 */
package ru.calvovel.android.profile.presentation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.commons.R;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.design.dialog.DialogEinkKt;

public class SettingSpinnerView extends LinearLayout {

    /**
     * Selected index used when the XML gives no default value.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Shows the current value; the constructor leaves it empty until selectValue or a confirmed
     * choice sets it.
     */
    public final TextView valueView;
    public final View bottomLine;

    /**
     * Index into values, checked first when the dialog opens; nothing checks its range, so it must
     * stay below values.length.
     */
    public int selectedIndex;
    public CharSequence[] values;
    public String title = "";
    public String subtitle;
    public OnValueChangeListener valueChangeListener;
    /**
     * True from showValuesDialog until Save or any dismissal clears it; this flag is what the
     * saved state carries.
     */
    public boolean isDialogShown = false;

    /**
     * Kept only so an open dialog can be closed when the view leaves its window.
     */
    private AlertDialog valuesDialog;

    /**
     * Resolved from Koin on first use; it decides the e-ink dialog styling.
     */
    public final Lazy<AppConfigurationProvider> configProvider = KoinJavaComponent.inject(AppConfigurationProvider.class);


    public SettingSpinnerView(Context context) {
        this(context, null);
    }

    public SettingSpinnerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingSpinnerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View root = LayoutInflater.from(context).inflate(ru.calvovel.android.profile.R.layout.view_setting_spinner, this, true);
        bottomLine = findViewById(ru.calvovel.android.profile.R.id.view_bottom_line);
        // -1 means no resource was given: the icon is then hidden and the default background is
        // kept.
        int icon = -1;
        int background = -1;
        if (attrs != null) {
            // Without attributes, values stay null and title stays empty, so setValuesResource
            // must be called before the row is tapped.
            TypedArray t = context.obtainStyledAttributes(attrs, ru.calvovel.android.audio.R.styleable.Litres_SettingsView_Spinner, 0, 0);
            title = t.getString(ru.calvovel.android.audio.R.styleable.Litres_SettingsView_Spinner_setting_name);
            values = t.getTextArray(ru.calvovel.android.audio.R.styleable.Litres_SettingsView_Spinner_values);
            selectedIndex = t.getInt(ru.calvovel.android.audio.R.styleable.Litres_SettingsView_Spinner_spinnerDefaultValue, DEFAULT_INDEX);
            icon = t.getResourceId(ru.calvovel.android.audio.R.styleable.Litres_SettingsView_Spinner_icon, -1);
            background = t.getResourceId(ru.calvovel.android.audio.R.styleable.Litres_SettingsView_Spinner_backgroundResource, -1);
            subtitle = t.getString(ru.calvovel.android.audio.R.styleable.Litres_SettingsView_Spinner_settings_subtitle);
            t.recycle();
        }

        final TextView titleView = findViewById(ru.calvovel.android.profile.R.id.spinner_name);
        titleView.setText(title);

        if (background != -1) {
            View spinnerView = root.findViewById(ru.calvovel.android.profile.R.id.settings_spinner);
            spinnerView.setBackgroundResource(background);
        }

        if (icon != -1) {
            ImageView iconView = root.findViewById(ru.calvovel.android.profile.R.id.setting_button_icon);
            iconView.setImageResource(icon);
        } else {
            root.findViewById(ru.calvovel.android.profile.R.id.setting_button_icon).setVisibility(View.GONE);
        }
        valueView = root.findViewById(ru.calvovel.android.profile.R.id.spinner_value);

        // The whole row opens the dialog, and showValuesDialog throws while values are still null.
        root.findViewById(ru.calvovel.android.profile.R.id.settings_spinner).setOnClickListener(v -> {
            showValuesDialog();
        });
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        valueChangeListener = listener;
    }

    /**
     * Builds a new dialog on each call. With a subtitle, the title is a custom view holding both
     * texts; otherwise the plain title is used.
     */
    public final void showValuesDialog() {
        if (values == null) {
            throw new IllegalArgumentException("You must provide resource for array!");
        }

        final ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.DialogStyle);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
        if (subtitle != null) {
                View title = LayoutInflater.from(getContext()).inflate(ru.calvovel.android.profile.R.layout.view_custom_title, this, false);
                TextView titleView = title.findViewById(ru.calvovel.android.profile.R.id.textViewDialogTitle);
                TextView subTitle = title.findViewById(ru.calvovel.android.profile.R.id.textViewDialogSubTitle);
                titleView.setText(this.title);
                subTitle.setVisibility(View.VISIBLE);
                subTitle.setText(subtitle);
                alertDialogBuilder.setCustomTitle(title);
            } else {
                alertDialogBuilder.setTitle(title);
            }

        alertDialogBuilder.setPositiveButton(ru.calvovel.android.strings.R.string.reader_setting_spinner_save, new SpinnerConfirmListener(this))
                .setSingleChoiceItems(values, selectedIndex, new NoOpClickListener());
        AlertDialog dialog = alertDialogBuilder.create();
        valuesDialog = dialog;
        DialogEinkKt.applyEinkBackground(dialog);
        DialogEinkKt.applyEinkButtonsStyleIfNeeded(dialog, configProvider.getValue().isEink());

        int colorId = ExtensionsKt.resolveColorInt(getContext(), ru.calvovel.android.design.R.attr.colorAlertContent);

        dialog.setOnDismissListener(new SpinnerDismissListener(this));
        dialog.show();

        // The button color is set only off e-ink, and only after show(), because AlertDialog
        // creates its buttons when it is shown and getButton returns null before that.
        if (!configProvider.getValue().isEink()) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(colorId);
        }

        isDialogShown = true;
    }

    /**
     * Sets the index and text without notifying the listener; which must be a valid index into
     * non-null values, or the array access throws.
     */
    public void selectValue(int which) {
        selectedIndex = which;
        CharSequence s = values[which];
        valueView.setText(s);
    }

    /**
     * Replaces the list for the next dialog but changes neither selectedIndex nor the shown text.
     */
    public void setValuesResource(@NonNull CharSequence[] resource) {
        values = resource;
    }

    public void hideBottomLine() {
        bottomLine.setVisibility(GONE);
    }

    public void showBottomLine() {
        bottomLine.setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closing here keeps the dialog from outliving the window it was attached to, and the
        // reference is then dropped.
        if (valuesDialog != null && valuesDialog.isShowing()) {
            valuesDialog.dismiss();
        }
        valuesDialog = null;
        super.onDetachedFromWindow();
    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Only the dialog flag is added; the selected index and values are not part of this state.
        return new SavedState(superState, isDialogShown);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // States of other types go to the superclass unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        // reopen the dialog if it was visible before the state was saved
        if (savedState.isDialogShown) {
            showValuesDialog();
        }
        // The superclass gets back the state it saved, unwrapped from SavedState.
        super.onRestoreInstanceState(savedState.superState);
    }

    public interface OnValueChangeListener {
        void onNewValue(int value);
    }

    /**
     * Wraps the superclass state with the dialog flag; the flag is written as one byte before the
     * nested state and read back in that order.
     */
    public static final class SavedState implements Parcelable {

        public final boolean isDialogShown;
        public final Parcelable superState;

        public SavedState(Parcelable superState, boolean isDialogShown) {
            this.isDialogShown = isDialogShown;
            this.superState = superState;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isDialogShown ? 1 : 0));
            dest.writeParcelable(superState, flags);
        }

        public SavedState(Parcel in) {
            isDialogShown = in.readByte() != 0;
            superState = in.readParcelable(AbsSavedState.class.getClassLoader());
        }

        /**
         * Parcelable needs this static creator to rebuild SavedState from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
