/*
 * Events a row sends to the fragment: a switch toggle or edited value text.
 */
package ru.calvovel.android.customdebug.ui.abtest

import ru.calvovel.android.customdebug.domain.models.AbTestItem

sealed class UiAction {
    data class Click(val abTest: AbTestItem, val isChecked: Boolean) : UiAction()
    data class OnValueChanged(val abTest: AbTestItem, val newValue: String) : UiAction()
}
