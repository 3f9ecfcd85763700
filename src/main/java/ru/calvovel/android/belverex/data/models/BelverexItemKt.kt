@file:JvmName("BelverexItemKt")

package ru.calvovel.android.belverex.data.models

import ru.calvovel.android.subscription.belverex.BelverexPeriod
import ru.calvovel.android.subscription.belverex.isPolishBelverex

// Polish subscriptions use their own collection
fun collectionIdByClassId(subscriptionClassId: BelverexPeriod.ClassId?): Long =
    if (subscriptionClassId != null && isPolishBelverex(subscriptionClassId)) 154058L else 100111L
