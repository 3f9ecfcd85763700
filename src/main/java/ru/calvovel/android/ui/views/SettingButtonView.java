/*
 * Builds a settings row from XML attributes: a label, an optional icon, an optional background
 * resource and a bottom divider line. The constructor inflates the layout, reads the three
 * attributes when an attribute set is given, and applies them once; after that only the divider
 * can be changed, through hideBottomLine and showBottomLine. When created from code without
 * attributes, the label is empty and the icon is hidden.
 */
package ru.calvovel.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.calvovel.android.R;

public class SettingButtonView extends LinearLayout {

    public View bottomLine;

    public SettingButtonView(Context context) {
        this(context, null);
    }

    public SettingButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_setting_button, this, true);
        bottomLine = findViewById(R.id.view_bottom_line);
        String text = "";
        // -1 marks "no resource given" for both the icon and the background, and getResourceId
        // returns the same -1 when an attribute is absent.
        int icon = -1;
        int background = -1;
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.SettingsView_Button, 0, 0);

            text = arr.getString(R.styleable.SettingsView_Button_button_name);
            icon = arr.getResourceId(R.styleable.SettingsView_Button_button_icon, -1);
            background = arr.getResourceId(R.styleable.SettingsView_Button_button_background_color, -1);

            // The TypedArray must be recycled after reading; the values read from it are already
            // copied into locals.
            arr.recycle();
        }

        TextView textView = (TextView) findViewById(R.id.setting_button_name);
        textView.setText(text);

        // Without a background attribute, the background view keeps whatever the layout defines.
        if (background != -1) {
            findViewById(R.id.view_background).setBackgroundResource(background);
        }
        // With no icon, the icon view is hidden rather than left empty, so it does not take up
        // space in the row.
        if (icon != -1) {
            ImageView imageView = (ImageView) findViewById(R.id.setting_button_icon);
            imageView.setImageResource(icon);
        } else {
            findViewById(R.id.setting_button_icon).setVisibility(GONE);
        }
    }

    /**
     * Lets a caller hide the divider, for example on the last row of a group, and showBottomLine
     * restores it.
     */
    public void hideBottomLine(){
        bottomLine.setVisibility(GONE);
    }

    public void showBottomLine(){
        bottomLine.setVisibility(VISIBLE);
    }
}
