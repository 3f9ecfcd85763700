package ru.ixrenia.pub.sdk

import android.annotation.SuppressLint
import android.content.res.TypedArray
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.annotation.StyleableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.use
import androidx.core.graphics.TypefaceCompat
import ru.ixrenia.sdk.R
import xyz.dramenia.ui.UxFbComponent
import xyz.dramenia.ui.zero
import xyz.dramenia.ui.checkStringCompanion
import xyz.dramenia.ui.dpToPx

/**
 * Представляет шрифт.
 */
public class UxFbFont() {

    /**
     * Возвращает имя шрифта отданное отдназначеное для использования в UI компонентах
     */
    public var name: String = String.checkStringCompanion()
        private set

    /**
     * Вес шрифта.
     * Значения находятся в диапазоне 100…900, где 400 является нормальным (букв.: регулярным или нормальным),
     * а 700 обычно называют жирным шрифтом.
     */
    public var weight: Int = NORMAL
        set(value) {
            // The typeface is rebuilt only on a real change, and only if one is cached; with none
            // cached, wrap applies weight and italic later.
            if (field != value) {
                field = value
                updateTypeface(cached)
            }
        }

    /**
     * Признак того, что шрифт в курсиве
     */
    public var italic: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateTypeface(cached)
            }
        }

    /**
     * Размер шрифта.
     */
    public var size: UxFbDimen = UxFbDimen.fromDp(14)

    /**
     * A derived value: it is rebuilt from the base typeface, weight and italic and is not meant to
     * be persisted.
     */
    @Transient
    private var cached: Typeface? = null

    /**
     * The base typeface passed in is replaced by a derived one. Calling this again with cached as
     * the base derives from an already adjusted typeface.
     */
    private fun updateTypeface(typeface: Typeface?) {
        typeface?.let {
            cached = TypefaceCompat.create(
                UxFbComponent.component.application,
                typeface,
                weight,
                italic
            )
        } ?: run {
            cached = null
        }
    }

    /**
     * Возвращает собственную типографику шрифта, а если она не задана — [typeface] с весом и курсивом шрифта.
     */
    public fun wrap(typeface: Typeface): Typeface {
        // A cached custom typeface wins; the passed typeface is used only when this font has none
        // of its own.
        return cached ?: TypefaceCompat.create(
            UxFbComponent.component.application,
            typeface,
            weight,
            italic
        )
    }

    internal constructor(
        arrayStyle: TypedArray,
        @StyleableRes resId: Int,
        weightBase: Int,
        sizeSpBase: Int
    ) : this() {
        // The base weight and size apply whenever the style has no value or reading it fails
        // below.
        weight = weightBase
        size = UxFbDimen.fromDp(sizeSpBase)
        if (arrayStyle.hasValue(resId)) {
            try {
                // Any exception anywhere in reading the style is swallowed, so a broken style
                // silently leaves the values set so far.
                arrayStyle.getResourceId(resId, Int.zero()).let { styleId ->
                    UxFbComponent.get().context
                        .obtainStyledAttributes(styleId, R.styleable.UXFBFontStyle).use { style ->
                            val defaultSizePixels = sizeSpBase.dpToPx()
                            // A missing font size falls back to sizeSpBase, converted to pixels
                            // because UxFbDimen's TypedArray constructor expects a pixel default.
                            size = UxFbDimen(
                                style,
                                R.styleable.UXFBFontStyle_uxfbFontSize,
                                defaultSizePixels
                            )
                            // weight and italic are read before the typeface is built, so the
                            // weight and italic setters find no cached typeface, and the typeface
                            // built afterwards already carries the final values.
                            weight = style.getInt(
                                R.styleable.UXFBFontStyle_uxfbFontWeight,
                                weightBase
                            )
                            italic = style.getBoolean(R.styleable.UXFBFontStyle_uxfbFontItalic, false)
                        }
                    UxFbComponent.get().context.obtainStyledAttributes(
                        styleId,
                        R.styleable.AppCompatTextView
                    ).use { tView ->
                        val fontFamily = R.styleable.AppCompatTextView_fontFamily
                        val fontFamilyResId =
                            tView.getResourceId(fontFamily, Int.zero())
                        // No resource id means fontFamily is a plain family name string; otherwise
                        // it is loaded as a font resource.
                        val typeface: Typeface? = if (fontFamilyResId == Int.zero()) {
                            val familyName = tView.getString(fontFamily)
                            // A null family name still creates a typeface through Typeface.create,
                            // but name falls back to the companion default string.
                            name = familyName ?: String.checkStringCompanion()
                            Typeface.create(familyName, Typeface.NORMAL)
                        } else {
                            name = UxFbComponent.get().context.resources.getResourceName(fontFamilyResId)
                            ResourcesCompat.getFont(UxFbComponent.get().context, fontFamilyResId)
                        }
                        updateTypeface(typeface)
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    public companion object {

        /**
         * Создает шрифтовую типограюика из ресурсов приложения.
         *
         * @param fontName имя шрифта
         * @param weight вес шрифта (по умолчанию [NORMAL])
         * @param sizeSp размер шрифта
         * @param italic признак курсивности шрифта
         */
        @SuppressLint("DiscouragedApi")
        public fun fromName(
            fontName: String,
            weight: Int = NORMAL,
            sizeSp: Int = 14,
            italic: Boolean = false
        ): UxFbFont {
            // Names like "package:font/name" are split at ":font/" into the font name and the
            // package for getIdentifier.
            val isResourced = fontName.contains(":font/")
            if (isResourced) {
                val idRes = UxFbComponent.component.application.resources.getIdentifier(
                    fontName.substringAfter(":font/"),
                    "font",
                    fontName.substringBefore(":font/")
                )
                // getIdentifier returns 0 when the name is not found. The failure from getFont is
                // then swallowed inside fromResource, and the font is left without a typeface.
                return fromResource(idRes, weight, sizeSp, italic)
            } else {
                // "assets:/" is checked only after ":font/", so a name holding both is treated as
                // a resource.
                val isAssets = fontName.contains("assets:/")
                if (isAssets) {
                    return fromAssets(fontName.substringAfter("assets:/"), weight, sizeSp, italic)
                } else {
                    return UxFbFont().apply {
                        try {
                            // italic and weight are set before updateTypeface, so the setters do
                            // no rebuild work and the typeface is created once with the final
                            // values.
                            this.italic = italic
                            this.weight = weight
                            size = UxFbDimen.fromDp(sizeSp)
                            updateTypeface(Typeface.create(fontName, Typeface.NORMAL))
                            // name is set last, so it keeps its default when an earlier step
                            // throws.
                            name = fontName
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }

        /**
         * Создает шрифтовую типограюика из ассета приложения.
         *
         * @param assetsPatch путь к ассету
         * @param weight вес шрифта (по умолчанию [NORMAL])
         * @param sizeSp размер шрифта
         * @param italic признак курсивности шрифта
         */
        public fun fromAssets(
            assetsPatch: String,
            weight: Int = NORMAL,
            sizeSp: Int = 14,
            italic: Boolean = false
        ): UxFbFont {
            return UxFbFont().apply {
                try {
                    this.italic = italic
                    this.weight = weight
                    size = UxFbDimen.fromDp(sizeSp)
                    updateTypeface(
                        Typeface.createFromAsset(
                            UxFbComponent.component.application.assets,
                            assetsPatch
                        )
                    )
                    // The "assets:/" prefix is added back so that passing name to fromName loads
                    // the same asset again.
                    name = "assets:/$assetsPatch"
                } catch (_: Exception) {
                }
            }
        }

        /**
         * Создает шрифтовую типограюика с указанием константы файла шрифта.
         *
         * @param resId константа `R.font.*`
         * @param weight вес шрифта (по умолчанию [NORMAL])
         * @param sizeSp размер шрифта
         * @param italic признак курсивности шрифта
         */
        public fun fromResource(
            @FontRes resId: Int,
            weight: Int = NORMAL,
            sizeSp: Int = 14,
            italic: Boolean = false
        ): UxFbFont {
            return UxFbFont().apply {
                try {
                    this.italic = italic
                    this.weight = weight
                    size = UxFbDimen.fromDp(sizeSp)
                    updateTypeface(
                        ResourcesCompat.getFont(
                            UxFbComponent.component.application,
                            resId
                        )
                    )
                    // getResourceName yields "package:font/name", the form fromName recognises as
                    // a resource.
                    name = UxFbComponent.component.application.resources.getResourceName(resId)
                } catch (_: Exception) {
                }
            }
        }

        /**
         * Шрифтовое начертание `Thin` равно `100`.
         */
        public const val THIN: Int = 100
        /**
         * Шрифтовое начертание `Extra Light` равно `200`.
         */
        public const val EXTRA_LIGHT: Int = 200
        /**
         * Шрифтовое начертание `Light` равно `300`.
         */
        public const val LIGHT: Int = 300
        /**
         * Шрифтовое начертание `Normal` равно `400`.
         */
        public const val NORMAL: Int = 400
        /**
         * Шрифтовое начертание `Medium` равно `500`.
         */
        public const val MEDIUM: Int = 500
        /**
         * Шрифтовое начертание `Semi Bold` равно `600`.
         */
        public const val SEMI_BOLD: Int = 600
        /**
         * Шрифтовое начертание `Bold` равно `700`.
         */
        public const val BOLD: Int = 700
        /**
         * Шрифтовое начертание `Extra Bold` равно `800`.
         */
        public const val EXTRA_BOLD: Int = 800
        /**
         * Шрифтовое начертание `Black` равно `900`.
         */
        public const val BLACK: Int = 900
    }

}
