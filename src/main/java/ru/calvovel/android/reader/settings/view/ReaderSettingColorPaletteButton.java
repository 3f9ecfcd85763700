/*
 * Draws one round color swatch. It inflates a circle image and fills layer 1 of a layer-list
 * background with a parsed color string. Selection is kept on that image, so state-based drawables
 * on it show the choice.
 */
package ru.calvovel.android.reader.settings.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.calvovel.android.reader.settings.R;

public class ReaderSettingColorPaletteButton extends LinearLayout {

    public final ImageView circleImage;
    public String color;

    public ReaderSettingColorPaletteButton(Context context) {
        this(context, 0, null);
    }

    public ReaderSettingColorPaletteButton(Context context, AttributeSet attrs) {
        this(context, 0, attrs);
    }

    public ReaderSettingColorPaletteButton(Context context, int paletteType) {
        this(context, paletteType, null);
    }

    public ReaderSettingColorPaletteButton(Context context, int paletteType, AttributeSet attrs) {
        this(context, paletteType, attrs, 0);
    }

    public ReaderSettingColorPaletteButton(Context context, int paletteType,
                                           AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(getLayoutIdForPaletteType(), this, true);
        circleImage =  findViewById(R.id.circle_image);
    }

    /**
     * Returns the same layout for every palette type.
     */
    private int getLayoutIdForPaletteType() {
        return R.layout.reader_setting_circle;
    }

    public ImageView getCircleImage() {
        return circleImage;
    }

    public String getColor() {
        return color;
    }

    /**
     * background must be a LayerDrawable whose layer 1 is a GradientDrawable, or the casts throw.
     * Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
     * otherwise. The raw string is stored before parsing, so getColor returns it exactly as given.
     */
    public void setCircleBackground(Drawable background, String color) {
        this.color = color;
        LayerDrawable layer = (LayerDrawable) background;
        GradientDrawable colorFill = (GradientDrawable) layer.getDrawable(1);
        colorFill.setColor(Color.parseColor(this.color));
        circleImage.setBackground(background);
    }

    /**
     * An ImageView draws its image over its background, so a state selector set here is drawn on
     * top of the filled circle.
     */
    public void setClickSelector(Drawable drawable) {
        circleImage.setImageDrawable(drawable);
    }

    /**
     * Selection lives on circleImage, not on this layout, so isSelected and setSelected both read
     * and write the image's state.
     */
    @Override
    public boolean isSelected() {
        return circleImage.isSelected();
    }

    @Override
    public void setSelected(boolean selected) {
        // true is applied only when the image is not already selected; false is always applied.
        if (selected) {
            if (!circleImage.isSelected())
                circleImage.setSelected(true);
        } else
            circleImage.setSelected(false);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
    }
}
