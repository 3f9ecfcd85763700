package ru.calvovel.android.flags

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.DrawableRes

/**
 * Unbounded, process-wide map keyed by the raw code, so "RU" and "ru" are cached separately.
 */
val flagResourceCache = hashMapOf<String, Int>()

@SuppressLint("DiscouragedApi")
@DrawableRes
fun getFlagResource(
    context: Context,
    countryIsoCode: String,
    @DrawableRes defaultResource: Int = R.drawable.ic_flagerror
): Int {
    val cacheKey = countryIsoCode
    flagResourceCache[cacheKey]?.let { return it }

    // Looks the drawable up by name, so adding an "ic_flag_<code>" file is enough to support a
    // country; 0 means no match.
    val resId = context.resources.getIdentifier(
        "ic_flag_${countryIsoCode.lowercase()}",
        "drawable",
        context.packageName
    ).takeIf { it > 0 } ?: defaultResource

    // Caches the default as well, so the first caller's defaultResource wins for that code.
    flagResourceCache[cacheKey] = resId
    return resId
}

/**
 * Maps language codes to the country code whose flag should be shown, then resolves it as a
 * country flag.
 */
fun getFlagResourceWithCorrections(
    context: Context,
    countryIsoCode: String,
    @DrawableRes defaultResource: Int = R.drawable.ic_flagerror
): Int {
    // Several codes are both languages and countries, so order matters only here: "sa" (Sanskrit)
    // gives "in", while "mr" also gives "in", and "si" gives "lk" but "sl" gives "si".
    val correctedIsoCode = when (countryIsoCode.lowercase()) {
        "af" -> "na"        //Аффрикандер на резидентный флаг
        "ar" -> "sa"        //Арабский на флаг Саудовской Аравии
        "ba" -> "bash"      //Башкирский на местный флаг (Башкортостан)
        "be" -> "by"        //Белорусский на флаг Белоруссии
        "cy" -> "val"
        "ga" -> "ie"        //Ирландский на флаг Ирландии
        "gd" -> "gde"
        "in" -> "id"        //Устаревший код на актуальный для Индонезии
        "la" -> "va"        //Латинский на флаг Ватикана
        "mr" -> "in"        //Маратхи на флаг Индии
        "ms" -> "bn"        //Малайский на флаг Бруней
        "my" -> "mm"        //Исправляем на правильный код Мьянмы
        "rm" -> "ch"        //Ретороманский на флаг Швейцарии
        "sa" -> "in"        //Исправляем на правильный код Индии
        "si" -> "lk"        //Исправляем на правильный код Шри-Ланки
        "sl" -> "si"        //Исправляем на правильный код Словении
        "sr" -> "rs"        //Исправляем на правильный код Сербии
        "st" -> "ls"        //Суто на флаг Лесото
        "sv" -> "se"        //Шведский на флаг Швеции
        "tg" -> "tj"        //Исправляем на правильный код Таджикистана
        "vi" -> "vn"        //Исправляем на правильный код Вьетнама
        else -> countryIsoCode
    }
    return getFlagResource(context, correctedIsoCode, defaultResource)
}
