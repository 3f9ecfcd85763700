/*
 * Serves as a callback that takes any DismissType value and does nothing with it.
 */
package ru.calvovel.android.reader.ui

import ru.calvovel.android.customview.showcase.config.DismissType

object DismissTypeHandler : (DismissType) -> Unit {

    override fun invoke(dismissType: DismissType) {
        // пустой обработчик
    }
}
