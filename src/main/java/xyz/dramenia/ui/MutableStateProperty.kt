/*
 * Property delegate that backs a BaseField property with a Compose MutableState, so reads and
 * writes go through observable state.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.MutableState
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class MutableStateProperty(
    private val state: MutableState<Any?>,
    private val onChange: ((Any?) -> Unit)? = null
) : ReadWriteProperty<BaseField, Any?> {
    override fun getValue(thisRef: BaseField, property: KProperty<*>): Any? =
        state.value

    /**
     * The optional onChange runs with the new value before the state is written, so reading the
     * property inside it still gives the old value.
     */
    override fun setValue(thisRef: BaseField, property: KProperty<*>, value: Any?) =
        onChange?.invoke(value).let {
            state.value = value
        }
}
