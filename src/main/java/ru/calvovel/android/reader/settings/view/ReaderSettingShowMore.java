/*
 * A show-more row whose selected state is carried by its arrow image, so a state drawable on the
 * arrow can change with selection.
 */
package ru.calvovel.android.reader.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.calvovel.android.reader.settings.R;

public class ReaderSettingShowMore extends LinearLayout {

    public final ImageView arrowView;

    public ReaderSettingShowMore(Context context) {
        this(context, null);
    }

    public ReaderSettingShowMore(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderSettingShowMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.reader_setting_showmore, this, true);
        arrowView =  findViewById(R.id.reader_settings_showmore_arrow);
    }

    /**
     * Does not call super, so the selection goes to the arrow and is not recorded on this layout.
     */
    @Override
    public void setSelected(boolean selected) {
        arrowView.setSelected(selected);
    }

}
