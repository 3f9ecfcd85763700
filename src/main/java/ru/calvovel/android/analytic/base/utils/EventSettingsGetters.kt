package ru.calvovel.android.analytic.base.utils

import ru.calvovel.android.analytic.base.models.EventSetting

// The event presets under the getter names that the event tables call them by.
fun getOnlyLitresEvents(): EventSetting = onlyLitresEvents

fun getOnlyYandexEvents(): EventSetting = onlyYandexEvents

fun getLitresAndYandexEvents(): EventSetting = litresAndYandexEvents

fun getOnlyAppsFlyerEvents(): EventSetting = onlyAppsFlyerEvents
