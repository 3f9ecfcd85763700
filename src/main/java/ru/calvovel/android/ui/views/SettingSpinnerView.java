/*
 * A settings row that shows a title, an optional icon and the current value, and opens a
 * single-choice dialog over values when clicked. XML attributes supply the title, values, starting
 * index, icon, background and subtitle. Clicking the row calls showDialog. The dialog's Save
 * button reads the checked position, stores it through selectValue and notifies the listener.
 * Whether the dialog is open is kept in dialogShown, saved through SavedState and used on restore
 * to reopen the dialog; detaching the view closes it.
 */
package ru.calvovel.android.ui.views;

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

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import ru.calvovel.android.R;
import ru.calvovel.android.design.ExtensionsKt;

/**
 * Класс представляет элемент настройки, по нажатию на который открывается диалог с настройками
 */
public class SettingSpinnerView extends LinearLayout {

    /**
     * Used when the XML leaves out the selected-index attribute.
     */
    public static final int DEFAULT_INDEX = 0;

    public CharSequence[] values;
    public OnValueChangeListener valueChangeListener;
    /**
     * Index into values; the dialog preselects it, and Save falls back to it when no item is
     * checked.
     */
    public int selectedIndex;
    public String title = "";
    public String subtitle;
    /**
     * Set to true right after show() and reset by the dismiss listener; onSaveInstanceState stores
     * it.
     */
    public boolean dialogShown = false;
    /**
     * Holds the most recently created dialog so onDetachedFromWindow can close it.
     */
    private AlertDialog valuesDialog;

    public final TextView valueView;
    public final View bottomLine;

    public interface OnValueChangeListener {
        void onNewValue(int newValueIndex);
    }

    public SettingSpinnerView(Context context) {
        this(context, null);
    }

    public SettingSpinnerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingSpinnerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.view_setting_spinner, this, true);
        bottomLine = findViewById(R.id.view_bottom_line);
        // -1 means the attribute is absent, so the checks below keep the layout's own background
        // and hide the icon.
        int icon = -1;
        int colors = -1;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.SettingsView_Spinner, 0, 0);
            title = a.getString(3);
            values = a.getTextArray(5);
            selectedIndex = a.getInt(1, DEFAULT_INDEX);
            icon = a.getResourceId(2,
                    -1);
            colors = a.getResourceId(0,
                    -1);

            subtitle = a.getString(4);
            // Recycled only after every attribute has been read, since a recycled TypedArray must
            // not be used again.
            a.recycle();
        }
        TextView titleView = findViewById(R.id.spinner_name);
        titleView.setText(title);

        if (colors != -1) {
            View layout = findViewById(R.id.settings_spinner);
            layout.setBackgroundResource(colors);
        }

        if (icon != -1) {
            ImageView imageView = findViewById(R.id.setting_button_icon);
            imageView.setImageResource(icon);
        } else {
            // Without an icon, the image view is set to GONE so it takes no space in the row.
            findViewById(R.id.setting_button_icon).setVisibility(GONE);
        }

        valueView = findViewById(R.id.spinner_value);
        LinearLayout settingsSpinner = findViewById(R.id.settings_spinner);
        settingsSpinner.setOnClickListener(v -> {
            showDialog();
        });
    }

    public final void showDialog() {
        // values must come from XML or setValuesResource before the first click, otherwise this
        // throws.
        if (values != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                    new ContextThemeWrapper(getContext(), R.style.DialogStyle));

            if (subtitle != null) {
                final LayoutInflater factory = LayoutInflater.from(getContext());
                // Inflated with this view as parent only for layout params, since attachToRoot is
                // false.
                final View view = factory.inflate(R.layout.view_custom_title, this, false);

                final TextView dialogTitle = view.findViewById(R.id.textViewDialogTitle);
                final TextView dialogSubtitle = view.findViewById(R.id.textViewDialogSubTitle);
                dialogTitle.setText(title);
                dialogSubtitle.setVisibility(VISIBLE);
                dialogSubtitle.setText(subtitle);
                dialogBuilder.setCustomTitle(view);
            } else {
                dialogBuilder.setTitle(title);
            }

            // Choosing an item does nothing until Save, because the list's click handler below is
            // empty. For example, with selectedIndex 1, tapping item 3 and pressing Save calls
            // selectValue(3) and then onNewValue(3).
            dialogBuilder.setPositiveButton(R.string.reader_setting_spinner_save,
                    (dialog, which) -> {
                        // the chosen item is read from the dialog's list
                        int checked = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        // getCheckedItemPosition gives a negative value when nothing is checked,
                        // and then the current index is kept.
                        int idx = checked < 0 ? selectedIndex : checked;
                        selectValue(idx);
                        if (valueChangeListener != null) {
                            valueChangeListener.onNewValue(idx);
                        }
                        dialog.dismiss();
                    })
                    .setSingleChoiceItems(values, selectedIndex, (dialog, which) -> {
                    });

            AlertDialog dialog = dialogBuilder.create();
            valuesDialog = dialog;
            // The colour is resolved here, but it is applied only after show(), because the
            // positive button exists only once the dialog is shown.
            @ColorInt int colorPrimary = ExtensionsKt.resolveColorInt(getContext(),
                    R.attr.colorSecondary);
            // Any dismissal (Save, back, or detach) clears the flag.
            dialog.setOnDismissListener(dialog1 -> dialogShown = false);
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(colorPrimary);
            dialogShown = true;
        } else {
            throw new IllegalArgumentException("You must provide resource for array!");
        }
    }

    public void hideBottomLine() {
        bottomLine.setVisibility(View.GONE);
    }

    public void showBottomLine() {
        bottomLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closes a dialog still showing when the view leaves its window, then drops the reference.
        if (valuesDialog != null && valuesDialog.isShowing()) {
            valuesDialog.dismiss();
        }
        valuesDialog = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Any other state type goes to the superclass unchanged.
        if (state instanceof SavedState) {
            SavedState savedState = (SavedState) state;
            // Only the open flag is restored, so the reopened dialog preselects whatever
            // selectedIndex the view holds at this point.
            if (savedState.dialogOpen) {
                showDialog();
            }
            super.onRestoreInstanceState(savedState.superState);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new SavedState(superState, dialogShown);
    }

    /**
     * values must be non-null and the index in 0..values.length-1; otherwise the array access
     * throws.
     */
    public void selectValue(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        valueView.setText(values[selectedIndex]);
    }

    public void setOnValueChangeListener(OnValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    /**
     * The new array takes effect at the next showDialog; the shown value text is left as it is.
     */
    public void setValuesResource(@NonNull CharSequence[] chars) {
        values = chars;
    }

    /**
     * Wraps the superclass state together with the single flag telling whether the dialog was
     * open.
     */
    public static final class SavedState implements Parcelable {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public final boolean dialogOpen;
        public final Parcelable superState;

        public SavedState(Parcelable superState, boolean dialogOpen) {
            this.dialogOpen = dialogOpen;
            this.superState = superState;
        }

        /**
         * Reads in the same order writeToParcel writes: the flag byte first, then the superclass
         * state.
         */
        public SavedState(Parcel in) {
            dialogOpen = in.readByte() != 0;
            superState = in.readParcelable(AbsSavedState.class.getClassLoader());
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // The boolean is written as one byte: 1 for open, 0 for closed.
            dest.writeByte(dialogOpen ? (byte) 1 : (byte) 0);
            dest.writeParcelable(superState, flags);
        }
    }
}
