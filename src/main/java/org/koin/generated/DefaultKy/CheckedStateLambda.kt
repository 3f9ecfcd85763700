package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

/**
 * Лямбда-обработчик нажатия на чекбокс.
 *
 * ### Поведение:
 * - Если [onChanged] задан, вызывает его с [item].
 * - Вторым аргументом передаётся копия [option], созданная через [ClickAction.withFlag]
 *   с текущим значением [checkedState], либо `null`, если [option] равен `null`.
 *
 * @param onChanged callback, вызываемый при нажатии на чекбокс
 * @param item текущий элемент, к которому привязан чекбокс
 * @param option модель действия [ClickAction2]
 * @param checkedState [MutableState], хранящий текущее состояние чекбокса
 */
class CheckedStateLambda(
    private val onChanged: ((item: ElkColors, action: ClickAction2?) -> Unit)?,
    private val item: ElkColors,
    private val option: ClickAction2?,
    private val checkedState: MutableState<Boolean>
) : () -> Unit {

    /**
     * Reads checkedState at click time, so the copy carries the value current at that moment, not
     * the one at composition.
     */
    override fun invoke() {
        // With no onChanged set, a click does nothing and withState is never called.
        onChanged?.invoke(
            item,
            option?.let {
                it.withFlag(checkedState.value)
            }
        )
    }
}
