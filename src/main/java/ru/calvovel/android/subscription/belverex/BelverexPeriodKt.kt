/*
 * Derives a period's first class id and checks whether a class id belongs to the Polish period.
 */
@file:JvmName("BelverexPeriodKt")

package ru.calvovel.android.subscription.belverex

import ru.calvovel.android.core.utils.extensions.requiredFirst

fun BelverexPeriod.firstClassId(): BelverexPeriod.ClassId =
    classIdToSalePercent.requiredFirst().first

/**
 * Resolves the class to its period through getPeriod, then tests that period's type.
 */
fun isPolishBelverex(classId: BelverexPeriod.ClassId): Boolean =
    BelverexPeriod.getPeriod(classId) is BelverexPeriod.Ab2021.Polish
