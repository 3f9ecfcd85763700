/*
 * Provides one settings row, a label plus a spinner, that serves three modes: 0 for font family, 1
 * for page orientation and 2 for page-turn animation. The constructor builds the orientation and
 * animation name lists and one Font per entry of family_names, asks FontRequester to fill in each
 * typeface, and then inflates the row. setTheme switches the mode, rebuilds the spinner adapter
 * and restores the saved position from ReaderPrefUtils. The inner adapters read the outer
 * darkTheme, mode and lists, so those fields must be set before rebuildAdapter runs.
 */
package ru.calvovel.android.reader.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import internal.app.reader.views.listeners.TypefaceItemSelectedListener;

import ru.calvovel.android.R;
import ru.calvovel.android.reader.font.Font;
import ru.calvovel.android.reader.font.FontRequester;
import ru.calvovel.android.reader.utils.ReaderPrefUtils;

import timber.log.Timber;

public class ReaderSettingTypeface extends LinearLayout {

    public TextView label;
    public OnFontChangeListener fontChangeListener;
    public AppCompatSpinner spinner;

    /**
     * Values other than 1 and 2 act like 0: they give the font label, the font adapter and the
     * typeface index.
     */
    public int mode;
    public int value;
    public boolean darkTheme;
    /**
     * Released in onDetachedFromWindow through onDestroy.
     */
    public FontRequester fontRequester = new FontRequester();
    public ArrayList<String> orientationNames;
    public ArrayList<String> animationNames;

    /**
     * This same list instance is the FontSpinnerAdapter's data, so spinner positions,
     * getTypeFaceName positions and family_names order all line up.
     */
    public ArrayList<Font> fonts = new ArrayList<>();

    public ReaderSettingTypeface(Context context) {
        this(context, null);
    }

    public ReaderSettingTypeface(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderSettingTypeface(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        List<String> orientations = Arrays.asList(getResources().getString(R.string.reader_orientation_auto),
                getResources().getString(R.string.reader_orientation_vertical),
                getResources().getString(R.string.reader_orientation_horizontal)
        );
        orientationNames = new ArrayList<>(orientations);

        List<String> animations = Arrays.asList(getResources().getString(R.string.reader_animation_horizontal),
                getResources().getString(R.string.reader_animation_vertical));
        animationNames = new ArrayList<>(animations);

        fonts.clear();
        String[] aFonts = getResources().getStringArray(R.array.family_names);
        for (int i = 0; i < aFonts.length; i++) {
            String fontFamily = aFonts[i];
            // Each Font starts with a null typeface, which the setTypeface callback fills in.
            // Until then bindView logs an error and shows the name in the default typeface.
            Font font = new Font(fontFamily, null);
            fontRequester.requestFont(aFonts[i], font::setTypeface);
            fonts.add(font);
        }

        // This runs while mode still has its default of 0, so the first inflation always shows the
        // font label and font adapter; later setTheme calls switch the mode.
        setupView(context);
    }

    public final void setupView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.reader_setting_typeface, this, true);
        label = findViewById(R.id.setting_label);
        switch (mode) {
            case 1:
                label.setText(getResources().getString(R.string.reader_settings_orientation));
                break;
            case 2:
                label.setText(getResources().getString(R.string.reader_settings_animation));
                break;
            default:
                label.setText(getResources().getString(R.string.reader_setting_typeface_letters));
                break;
        }
        spinner = findViewById(R.id.settings_spinner);

        rebuildAdapter();
        int pos = mode == 0 ? ReaderPrefUtils.getTypeFaceIndex(getContext())
                : ReaderPrefUtils.getOrientation(getContext());

        TypefaceItemSelectedListener typefaceItemSelectedListener = new TypefaceItemSelectedListener(this);
        // The listener is detached around setSelection, so the saved position is applied before
        // TypefaceItemSelectedListener is attached. The false argument skips the selection
        // animation.
        spinner.setOnItemSelectedListener(null);
        spinner.setSelection(pos, false);
        spinner.setOnItemSelectedListener(typefaceItemSelectedListener);
    }

    /**
     * A fresh adapter is built on every call, so a mode change also swaps the data set. Any mode
     * other than 1 or 2 gets the font adapter.
     */
    public final void rebuildAdapter() {
        boolean isFontAdapter = mode != 1 && mode != 2;
        if (isFontAdapter) {
            spinner.setAdapter(new FontSpinnerAdapter(null));
        } else {
            spinner.setAdapter(new ValueSpinnerAdapter(mode));
        }
    }

    public AppCompatSpinner getSpinner() {
        return spinner;
    }

    /**
     * Indexes the fonts list directly, so a position outside it throws IndexOutOfBoundsException.
     */
    public String getTypeFaceName(int position) {
        return fonts.get(position).getFont();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        fontRequester.onDestroy();
    }

    public interface OnFontChangeListener {
        void onNewValue(int newValue);
    }

    public void setOnValueChangeListener(OnFontChangeListener listener) {
        fontChangeListener = listener;
    }

    public void setTheme(boolean isDarkTheme, int mode) {
        // darkTheme and mode are stored before rebuildAdapter because the adapters read both when
        // inflating and binding rows.
        darkTheme = isDarkTheme;
        this.mode = mode;
        switch (mode) {
            case 1:
                label.setText(R.string.reader_settings_orientation);
                break;
            case 2:
                label.setText(R.string.reader_settings_animation);
                break;
            default:
                label.setText(R.string.reader_setting_typeface_letters);
                break;
        }
        // Mode 0 gets its own accessibility description, while the other modes reuse the label
        // text.
        if (this.mode == 0) {
            label.setContentDescription(getContext().getString(R.string.reader_setting_typeface_content_description));
        } else {
            label.setContentDescription(label.getText());
        }

        rebuildAdapter();
        int pos;
        // Example: with mode 2 the saved animation type becomes the spinner position, so 0 selects
        // the first entry of animationNames, the horizontal one.
        switch (this.mode) {
            case 0:
                pos = ReaderPrefUtils.getTypeFaceIndex(getContext());
                break;
            case 1:
                pos = ReaderPrefUtils.getOrientation(getContext());
                break;
            case 2:
                pos = ReaderPrefUtils.getAnimationType(getContext());
                break;
            default:
                pos = ReaderPrefUtils.getTypeFaceIndex(getContext());
                break;
        }

        TypefaceItemSelectedListener typefaceItemSelectedListener = new TypefaceItemSelectedListener(this);
        spinner.setOnItemSelectedListener(null);
        spinner.setSelection(pos, false);
        spinner.setOnItemSelectedListener(typefaceItemSelectedListener);
    }

    /**
     * Unlike setTheme, this leaves the listener attached, so a changed position can reach
     * TypefaceItemSelectedListener.
     */
    public void setValue(int value) {
        this.value = value;
        spinner.setSelection(value);
    }

    /**
     * This is a non-static inner class, so rows pick their dark or light layout from the outer
     * darkTheme at inflation time. The closed spinner and its dropdown use separate layouts. Both
     * reuse convertView when given one and hand the typeface_font TextView to bindView.
     */
    public abstract class BaseSpinnerAdapter<T> extends ArrayAdapter<T> {

        public BaseSpinnerAdapter(Context context, int resource, ArrayList<T> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view;
                if (convertView == null) {
                    view = LayoutInflater.from(getContext()).inflate(darkTheme ?
                            R.layout.item_reader_setting_spinner_dropdown_dark :
                            R.layout.item_reader_setting_spinner_dropdown, parent, false);
                } else {
                    view = convertView;
                }

            bindView(position, view.findViewById(R.id.typeface_font));

            return view;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            if (convertView == null) {
                view = LayoutInflater.from(getContext()).inflate(darkTheme ?
                        R.layout.item_reader_setting_spinner_dark :
                        R.layout.item_reader_setting_spinner, parent, false);
            } else {
                view = convertView;
            }

            bindView(position, view.findViewById(R.id.typeface_font));

            return view;
        }

        public abstract void bindView(int position, TextView view);
    }

    public class FontSpinnerAdapter extends BaseSpinnerAdapter<Font> {

        public FontSpinnerAdapter(TypefaceItemSelectedListener typefaceItemSelectedListener) {
            super(ReaderSettingTypeface.this.getContext(), R.layout.item_reader_setting_spinner, fonts);
        }

        @Override
        public void bindView(int position, TextView textView) {
            // Reads the outer fonts list, which is the same list given to super as this adapter's
            // data.
            Font font = fonts.get(position);
            if (font.getTypeface() != null) {
                textView.setTypeface(font.getTypeface());
            } else {
                Timber.e("Can't fetch typeface for font %s", font.getFont());
            }
            textView.setText(font.getFont());
        }

    }

    public class ValueSpinnerAdapter extends BaseSpinnerAdapter<String> {

        public ValueSpinnerAdapter(int mode) {
            // Mode 2 gets animationNames and every other mode gets orientationNames. bindView's
            // mode refers to the outer field, which setTheme sets before building this adapter, so
            // the two agree.
            super(ReaderSettingTypeface.this.getContext(), R.layout.item_reader_setting_spinner, (mode == 2) ? animationNames : orientationNames);
        }

        @Override
        public void bindView(int position, TextView textView) {
            if (mode == 1) {
                textView.setText(orientationNames.get(position));
            } else {
                textView.setText(animationNames.get(position));
            }
        }
    }
}
