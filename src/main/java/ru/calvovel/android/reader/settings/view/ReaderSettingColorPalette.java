/*
 * Builds a palette of round color buttons from a string array chosen by paletteType, places them
 * in rows, and forwards taps to a listener. The constructor inflates the frame and reads the XML
 * attributes. It then loads one circle background and one press selector, and creates one button
 * per color value, numbering each by tag and content description. Callers mark the current color
 * with selectColor and receive user taps through OnColorChangeListener.
 */
package ru.calvovel.android.reader.settings.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import ru.calvovel.android.reader.settings.R;

public class ReaderSettingColorPalette extends LinearLayout {

    /**
     * Set through setOnColorChangeListener. While it is null, taps are ignored.
     */
    public OnColorChangeListener colorChangeListener;
    /**
     * 0 loads the font color array and 1 the background array. 2 uses the popup circle background
     * and the quote margins but loads no array, so it creates no buttons.
     */
    public int paletteType = 0;
    /**
     * Filled in creation order, so index i matches the button tagged i and colorValues[i].
     */
    public final ArrayList<ReaderSettingColorPaletteButton> buttons = new ArrayList<>();
    /**
     * Assigned only when the setting_name attribute is present; otherwise it stays null.
     */
    public TextView nameView;

    public ReaderSettingColorPalette(Context context) {
        this(context, null);
    }

    public ReaderSettingColorPalette(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderSettingColorPalette(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.reader_setting_color_palette, this, true);

        LinearLayout palette = findViewById(R.id.color_palette_layout);
        String name = null;

        // Attributes exist only when the view is inflated from XML. The code-only constructor
        // keeps paletteType 0 and no name.
        if (attrs != null) {
            TypedArray typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.Litres_SettingsView_Palette, 0, 0);
            paletteType = typedAttrs.getInt(R.styleable.Litres_SettingsView_Palette_fontPalette, paletteType);
            name = typedAttrs.getString(R.styleable.Litres_SettingsView_Palette_setting_name);
            typedAttrs.recycle();
        }
        if (name != null) {
            nameView = (TextView) findViewById(R.id.setting_palette_name);
            nameView.setText(name);
        }
        // The cast requires both circle drawables to be layer lists, because each button recolors
        // the layer at index 1.
        LayerDrawable circleBackground = (LayerDrawable) (paletteType == 2
                ? ContextCompat.getDrawable(context, R.drawable.btn_bg_circle_color_popup)
                : ContextCompat.getDrawable(context, R.drawable.btn_bg_circle_color));
        Drawable btnSelector = ContextCompat.getDrawable(context, R.drawable.btn_bg_setting_palette_circle_light_selector);

        // Starts empty, so any paletteType other than 0 or 1 yields zero buttons.
        String[] colorValues = new String[0];
        if (paletteType == 0)
            colorValues = getResources().getStringArray(R.array.settings_palette_font_colors_values);
        else if (paletteType == 1)
            colorValues = getResources().getStringArray(R.array.settings_palette_bg_colors_values);

        // The first row is added even when there are no colors.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        palette.addView(row);
        for (int i = 0, bMax = colorValues.length; i < bMax; i++) {
            // Only index 5 opens a new row. The first five colors fill row one and all the
            // remaining colors go to row two, so twelve colors give rows of 5 and 7.
            if (i == 5) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                palette.addView(row);
            }

            final ReaderSettingColorPaletteButton btn = new ReaderSettingColorPaletteButton(context, paletteType);
            if (paletteType == 0) {
                // The index i is passed as the format argument, so each spoken description carries
                // the button's position.
                btn.getCircleImage().setContentDescription(getContext().getString(ru.calvovel.android.strings.R.string.reader_setting_color_typeface_content_description, i));
            } else if (paletteType == 1) {
                btn.getCircleImage().setContentDescription(getContext().getString(ru.calvovel.android.strings.R.string.reader_setting_color_background_content_description, i));
            } else { // paletteType == 2
                btn.getCircleImage().setContentDescription(getContext().getString(ru.calvovel.android.strings.R.string.reader_setting_color_background_reference_content_description, i));
            }
            buttons.add(btn);
            // Weight 1 with match-parent width makes the buttons in a row share its width equally.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
            if (paletteType == 2) {
                lp.leftMargin = (int) getResources().getDimension(R.dimen.palette_margin_quote);
                lp.rightMargin = (int) getResources().getDimension(R.dimen.palette_margin_quote);
                lp.topMargin = (int) getResources().getDimension(R.dimen.palette_margin_quote);
                lp.bottomMargin = (int) getResources().getDimension(R.dimen.palette_margin_quote);
            } else {
                lp.leftMargin = (int) getResources().getDimension(R.dimen.palette_margin);
                lp.rightMargin = (int) getResources().getDimension(R.dimen.palette_margin);
                lp.topMargin = (int) getResources().getDimension(R.dimen.palette_margin);
                lp.bottomMargin = (int) getResources().getDimension(R.dimen.palette_margin);
            }
            btn.setLayoutParams(lp);

            // Each button receives a drawable built from the constant state of the loaded
            // background, and likewise of the selector, rather than the loaded instances
            // themselves. The string is parsed inside setCircleBackground, so an unparseable color
            // value throws here.
            btn.setCircleBackground(circleBackground.getConstantState().newDrawable(), colorValues[i]);
            btn.setTag(i);
            btn.setClickSelector(btnSelector.getConstantState().newDrawable());

            // Every tap reports isUserModified as true, passing the button's stored color string.
            btn.setOnClickListener(v -> {
                if (colorChangeListener != null)
                    colorChangeListener.onColorChange(btn.getColor(), true);
            });

            row.addView(btn);
        }
    }

    // отмечаем выбранной кнопку с указанным цветом
    public void selectColor(String color) {
        // Matching ignores case, so "#FFAA00" selects a button holding "#ffaa00". A color that
        // matches no button clears the selection on all of them, and duplicate values in the array
        // are all selected.
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setSelected(buttons.get(i).getColor().equalsIgnoreCase(color));
        }
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.colorChangeListener = listener;
    }

    /**
     * Changes <b>nameView</b>'s text color.
     */
    public void setTextColor(int textColor) {
        // Depends on nameView, which exists only when setting_name was given in XML.
        nameView.setTextColor(textColor);
    }

    public interface OnColorChangeListener {
        void onColorChange(String color, boolean isUserModified);
    }
}
