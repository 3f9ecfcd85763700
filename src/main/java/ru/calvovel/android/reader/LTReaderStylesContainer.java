/*
 * Holds page layout numbers and a lazily resolved typeface, and turns a LightStyle into an
 * LTRenderStyle that carries the matching face. getLTRenderStyleFromLight reads the typeface code
 * from default preferences through context, so context must be set first, as defaultContainer
 * does. The resolved OReaderTypeface is cached in the typeface field and reused by later calls.
 */
package ru.calvovel.android.reader;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.reader.base.ReaderPrefUtils;
import ru.calvovel.android.reader.base.entities.OReaderBookStyle;
import ru.calvovel.android.reader.base.font.OReaderTypeface;
import ru.calvovel.android.reader.generated.FontStyle;
import ru.calvovel.android.reader.generated.FontWeight;
import ru.calvovel.android.reader.generated.LightStyle;

public class LTReaderStylesContainer {
    public final Logger logger;
    public int fontSize;
    public int leftBorder;
    public int rightBorder;
    public int topBorder;
    public int bottomBorder;
    public Context context;
    /**
     * Resolved once, when the class loads, from the application instance rather than from context.
     */
    public static final String typefaceSettingKey = LitresApp.getInstance().getString(ru.calvovel.android.audio.R.string.reader_old_setting_typeface);

    public LTReaderStylesContainer(Logger logger) {
        this.logger = logger;
    }

    public static LTReaderStylesContainer defaultContainer(Context context, Logger logger){
        LTReaderStylesContainer container = new LTReaderStylesContainer(logger);
        container.fontSize = 24;
        container.leftBorder = 0;
        container.rightBorder = 0;
        container.topBorder = 5;
        container.bottomBorder = 5;
        container.context = context;
        return container;
    }

    public OReaderTypeface typeface = null;

    public LTRenderStyle getLTRenderStyleFromLight(LightStyle style){
        LTRenderStyle res = new LTRenderStyle();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        int typefaceIndex =  Integer.parseInt(pref.getString(typefaceSettingKey, "0"));
        // Only a call that finds no cached face resolves one, so a code stored later doesn't reach
        // this instance.
        if (typeface == null) {
            if (typefaceIndex == ReaderPrefUtils.SERIF_CODE || typefaceIndex == ReaderPrefUtils.SANS_CODE) {
                typeface = OReaderBookStyle.getDefaultFont(typefaceIndex);
            } else {
                ArrayList<String> fontNames = ReaderPrefUtils.getFontNames(context);
                // The code is used as a position in the family-name list, e.g. code 1 picks the
                // second name; a code past the list's end throws.
                String familyName = fontNames.get(typefaceIndex);
                typeface = ReaderPrefUtils.requestFontSync(context,familyName,typefaceIndex, logger);
            }
        }
        // Covers requestFontSync returning null when the asset files can't be loaded.
        if (typeface == null) {
            typeface = OReaderBookStyle.getDefaultFont(typefaceIndex);
        }
        // Normal plus bold gives bold, and normal otherwise gives regular; any other style gives
        // bold italic when bold, else italic.
        Typeface tf = style.getFontStyle() == FontStyle.NORMAL?
                 style.getFontWeight() == FontWeight.BOLD? typeface.getBold() : typeface.getNormal()
                :style.getFontWeight() == FontWeight.BOLD? typeface.getBoldItalic(): typeface.getItalic();
        res.typeface = tf;
        return res;
    }
}
