/*
 * Setting row with a label and a spinner, reused for three settings chosen by mode: typeface, page
 * orientation and page-change animation. The constructor fills fonts from the family_names array,
 * asking FontNamesRequester about each one, inflates the layout and installs the font adapter,
 * since mode is still 0 at that point. setTheme switches the dark flag and the mode, relabels the
 * row, rebuilds the adapter through updateAdapter and preselects the value ReaderPrefUtils stores
 * for that mode. Selection changes go through SpinnerItemSelectListener, which is detached during
 * each preselection in the constructor and in setTheme. Detaching from the window shuts the
 * requester down.
 */
package ru.calvovel.android.reader.settings.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.media3.session.l3_2;

import java.util.ArrayList;
import java.util.Arrays;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.reader.base.ReaderPrefUtils;
import ru.calvovel.android.reader.base.font.Font;
import ru.calvovel.android.reader.base.font.FontNamesRequester;
import ru.calvovel.android.strings.R;

import settingslisteners.SpinnerItemSelectListener;

public class ReaderSettingTypeface extends LinearLayout {
    /**
     * Any mode value other than these three behaves like MODE_TYPEFACE for the label, the adapter
     * and the preselection.
     */
    private static final int MODE_TYPEFACE = 0;
    private static final int MODE_ORIENTATION = 1;
    private static final int MODE_ANIMATION = 2;

    /**
     * Inner, not static, so both row builders read the outer darkTheme. Every row layout must
     * contain a TextView with id typeface_font, and subclasses only fill that view through
     * bindView.
     */
    public abstract class BaseSpinnerAdapter<T> extends ArrayAdapter<T> {

        public BaseSpinnerAdapter(final Context context, final int resource, ArrayList<T> content) {
            super(context, resource, content);
        }

        @Override
        public final View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // darkTheme is read only when a new row is inflated; a recycled convertView keeps
                // the layout it was first inflated with.
                int resId = darkTheme ? ru.calvovel.android.reader.settings.R.layout.item_reader_setting_spinner_dropdown_dark :
                        ru.calvovel.android.reader.settings.R.layout.item_reader_setting_spinner_dropdown;
                view = inflater.inflate(resId, parent, false);
            }

            TextView textView = view.findViewById(ru.calvovel.android.reader.settings.R.ViewIds.typeface_font);
            bindView(textView, position);
            return view;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                int resId = darkTheme ? ru.calvovel.android.reader.settings.R.layout.item_reader_setting_spinner_dark :
                        ru.calvovel.android.reader.settings.R.layout.item_reader_setting_spinner;
                view = inflater.inflate(resId, parent, false);
            }

            TextView textView = view.findViewById(ru.calvovel.android.reader.settings.R.ViewIds.typeface_font);
            bindView(textView, position);
            return view;
        }

        public abstract void bindView(TextView textView, int position);
    }

    /**
     * Backed by the outer fonts list itself, so positions match fonts.get(position) in bindView.
     */
    public final class FontAdapter extends BaseSpinnerAdapter<Font> {

        public FontAdapter() {
            super(ReaderSettingTypeface.this.getContext(),
                    ru.calvovel.android.reader.settings.R.layout.item_reader_setting_spinner, fonts);
        }

        @Override
        public final void bindView(TextView textView, int position) {
            Font font = fonts.get(position);

            // When the Font has no typeface, only the text is set, so a recycled row keeps the
            // typeface of whatever it showed before.
            Typeface typeface = font.getTypeface();
            if (typeface != null) {
                textView.setTypeface(font.getTypeface());
            } else {
                logger.e("Can't fetch typeface for font " + font.getFont());
            }

            textView.setText(font.getFont());
        }
    }

    public final class StringOptionAdapter extends BaseSpinnerAdapter<String> {

        /**
         * MODE_ANIMATION gets pageChangeOptions; every other mode gets orientationOptions.
         */
        public StringOptionAdapter(int mode) {
            super(ReaderSettingTypeface.this.getContext(),
                    ru.calvovel.android.reader.settings.R.layout.item_reader_setting_spinner,
                    mode == MODE_ANIMATION ? pageChangeOptions : orientationOptions);
        }

        @Override
        public final void bindView(TextView textView, int position) {
            // Reads the outer mode at bind time, not the mode passed to the constructor:
            // MODE_ORIENTATION binds orientationOptions and every other mode binds
            // pageChangeOptions.
            String option = mode == MODE_ORIENTATION ? orientationOptions.get(position) : pageChangeOptions.get(position);
            textView.setText(option);
        }
    }

    /**
     * Looked up from Koin while the fields are initialised, so a Logger must be registered before
     * this view is created.
     */
    public final Logger logger = KoinJavaComponent.get(Logger.class);
    public final FontNamesRequester fontNamesRequester = new FontNamesRequester(logger);
    public final ArrayList<Font> fonts = new ArrayList<>();
    /**
     * Field initialisers run after super(), so getResources is available here. The list order is
     * the order of positions: setTheme uses the stored orientation value as the spinner position,
     * so 0 is auto, 1 vertical and 2 horizontal.
     */
    public final ArrayList<String> orientationOptions = new ArrayList<>(Arrays.asList(
            getResources().getString(R.string.reader_orientation_auto),
            getResources().getString(R.string.reader_orientation_vertical),
            getResources().getString(R.string.reader_orientation_horizontal)));
    /**
     * Same rule as above: the stored animation type is used as a position, 0 for horizontal and 1
     * for vertical page change.
     */
    public final ArrayList<String> pageChangeOptions = new ArrayList<>(Arrays.asList(
            getResources().getString(R.string.reader_setting_change_page_horizontal),
            getResources().getString(R.string.reader_setting_change_page_vertical)));

    public final TextView label;
    public final AppCompatSpinner spinner;

    /**
     * Read by the adapters each time they inflate a row; setTheme sets it before rebuilding the
     * adapter.
     */
    public boolean darkTheme;

    /**
     * Starts at 0, which is MODE_TYPEFACE.
     */
    public int mode;

    public OnFontChangeListener fontChangeListener;

    public ReaderSettingTypeface(Context context) {
        this(context, null);
    }

    public ReaderSettingTypeface(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderSettingTypeface(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        fonts.clear();
        final String[] familyNames = getResources().getStringArray(ru.calvovel.android.reader.base.R.array.family_names);
        // Each family name becomes a Font with a null typeface and is requested from
        // fontNamesRequester. Fonts are added in array order, so position i is familyNames[i], and
        // that is the index stored as the typeface preference.
        for (int i = 0; i < familyNames.length; i++) {
            final Font font = new Font(familyNames[i], null);

            fontNamesRequester.requestFont(familyNames[i], new l3_2(font));

            fonts.add(font);
        }

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(ru.calvovel.android.reader.settings.R.layout.reader_setting_typeface, this, true);

        label = findViewById(ru.calvovel.android.reader.settings.R.ViewIds.setting_label);
        // mode is still 0 during construction, so this always resolves to the typeface label.
        label.setText(getResources().getString(mode == MODE_TYPEFACE ? R.string.reader_setting_typeface_letters :
                (mode == MODE_ORIENTATION ? R.string.reader_settings_orientation :
                  (mode == MODE_ANIMATION ? R.string.reader_settings_animation : R.string.reader_setting_typeface_letters))));

        spinner = findViewById(ru.calvovel.android.reader.settings.R.ViewIds.settings_spinner);

        // Installs the FontAdapter, because mode is 0 here.
        updateAdapter();


        // set the stored selection without triggering the item selected listener
        int index = ReaderPrefUtils.getTypeFaceIndex(getContext());
        spinner.setOnItemSelectedListener(null);
        spinner.setSelection(index);
        spinner.setOnItemSelectedListener(new SpinnerItemSelectListener(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs on every detach, not just the final one.
        fontNamesRequester.onDestroy();
    }

    public AppCompatSpinner getSpinner() {
        return spinner;
    }

    /**
     * Indexes the fonts list, so the position is only meaningful in typeface mode and must be
     * below fonts.size(), or get throws IndexOutOfBoundsException.
     */
    public String getTypeFaceName(int position) {
        return fonts.get(position).getFont();
    }

    public void setOnValueChangeListener(OnFontChangeListener listener) {
        this.fontChangeListener = listener;
    }

    /**
     * Colours only the label; the spinner rows take their look from the dark or light row layouts.
     */
    public void setTextColor(int color) {
        label.setTextColor(color);
    }

    /**
     * Each mode preselects its own saved value; unknown modes preselect the typeface index. The
     * saved index must be within the size of the new adapter's list.
     */
    public void setTheme(boolean isDarkTheme, int newMode) {
        // Both fields must be set before updateAdapter, which picks the adapter by mode, and its
        // rows read darkTheme.
        this.darkTheme = isDarkTheme;
        this.mode = newMode;
        int labelId;
        if (mode == MODE_TYPEFACE) {
            labelId = R.string.reader_setting_typeface_letters;
        } else if (mode == MODE_ORIENTATION) {
            labelId = R.string.reader_settings_orientation;
        } else if (mode == MODE_ANIMATION) {
            labelId = R.string.reader_settings_animation;
        } else {
            labelId = R.string.reader_setting_typeface_letters;
        }

        label.setText(labelId);

        // Typeface mode gets its own accessibility description; the other modes reuse the label
        // text.
        if (mode == MODE_TYPEFACE) {
            String contentDescription = getContext().getString(R.string.reader_setting_typeface_content_description);
            label.setContentDescription(contentDescription);
        } else {
            label.setContentDescription(label.getText());
        }
        // A new adapter is installed on every call, and the selection is set only after that, so
        // it indexes the new list.
        updateAdapter();
        int selectedItem;

        if(mode == MODE_TYPEFACE) {
            selectedItem = ReaderPrefUtils.getTypeFaceIndex(getContext());
        } else if(mode == MODE_ORIENTATION) {
            // Example: in MODE_ORIENTATION a stored value of 2 selects "horizontal", the third
            // entry of orientationOptions.
            selectedItem = ReaderPrefUtils.getOrientation(getContext());
        } else if(mode == MODE_ANIMATION) {
            selectedItem = ReaderPrefUtils.getAnimationType(getContext());
        } else {
            selectedItem = ReaderPrefUtils.getTypeFaceIndex(getContext());
        }

        // The listener is removed so the preselection is not reported as a user choice; a new
        // listener instance is attached afterwards.
        spinner.setOnItemSelectedListener(null);
        spinner.setSelection(selectedItem);
        spinner.setOnItemSelectedListener(new SpinnerItemSelectListener(this));
    }

    /**
     * setTheme sets the label again, so a title set here lasts only until the next setTheme call.
     */
    public void setTitle(String title) {
        label.setText(title);
    }

    /**
     * Modes 1 and 2 get a StringOptionAdapter; mode 0 and any unknown value get a FontAdapter.
     */
    public final void updateAdapter() {
        if (mode == MODE_ORIENTATION || mode == MODE_ANIMATION) {
            StringOptionAdapter adapter = new StringOptionAdapter(this.mode);
            spinner.setAdapter(adapter);
        } else {
            FontAdapter adapter = new FontAdapter();
            spinner.setAdapter(adapter);
        }
    }

    public interface OnFontChangeListener {
        void onNewValue(int index);
    }

    /**
     * Unlike setTheme, this leaves SpinnerItemSelectListener attached, so the change can reach it.
     */
    public void setValue(int index) {
        spinner.setSelection(index);
    }
}
