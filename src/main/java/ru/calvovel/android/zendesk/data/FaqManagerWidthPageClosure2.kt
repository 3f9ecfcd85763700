/*
 * Returns a page width as a function object, reading a Koin property on each call.
 */
package ru.calvovel.android.zendesk.data

import org.koin.java.KoinJavaComponent
import ru.calvovel.android.commons.di.PropertyName

// Page width: wider on tablets
object FaqManagerWidthPageClosure2 : () -> Int {
    /**
     * IS_TABLET defaults to false, so without that property the result is 320.
     */
    override fun invoke(): Int =
        if (KoinJavaComponent.getKoin().getProperty(PropertyName.IS_TABLET.value, false)) 1080 else 320
}
