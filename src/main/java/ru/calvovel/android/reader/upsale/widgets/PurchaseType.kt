/*
 * An int type restricted to two purchase kinds, 0 and 1, so lint can flag other values; SOURCE
 * retention drops it after compilation.
 */
package ru.calvovel.android.reader.upsale.widgets

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(PurchaseType.BUY, PurchaseType.GET_BY_LITRES_SUBSCRIPTION)
annotation class PurchaseType {
    companion object {
        const val BUY: Int = 0
        const val GET_BY_LITRES_SUBSCRIPTION: Int = 1
    }
}
