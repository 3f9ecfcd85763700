/*
 * Repeats a ShowColumnWay call with the captured modifier, item list, content and item-click
 * handler, against whichever composer it is invoked with.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import sid.sdk.ui.models.root.ELKData

class ListLambda(
    val _modifier: Modifier,
    val _items: List<ELKData?>,
    val __content: Function2<Composer?, Int, Unit>,
    val __onItemClick: Function1<ELKData?, Unit>,
    val _changed: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int) {
        // ShowColumnWay receives no default mask; only _changed with bit 0 set, passed through
        // updateChangedFlags, follows the composer.
        ShowColumnWay(
            _modifier, _items,
            __content, __onItemClick,
            p1, updateChangedFlags(_changed or 1)
        )
    }
}
