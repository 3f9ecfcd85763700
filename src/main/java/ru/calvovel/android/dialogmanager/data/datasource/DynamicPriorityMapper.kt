/*
 * Holds priority overrides per dialog: setNewPriority stores one, and getPriority returns it in
 * place of the dialog's declared priority until it is replaced.
 */
package ru.calvovel.android.dialogmanager.data.datasource

import ru.calvovel.android.dialogmanager.domain.models.dialogs.DialogClass
import ru.calvovel.android.dialogmanager.domain.models.dialogs.DialogPriority

class DynamicPriorityMapper {

    /**
     * One entry per dialog; setting a dialog again replaces its earlier override, and nothing here
     * removes entries.
     */
    private val priorityOverrides = mutableMapOf<DialogClass, DialogPriority>()

    /**
     * Use the override if available, otherwise fallback to the default
     */
    fun getPriority(dialogClass: DialogClass): DialogPriority {
        return priorityOverrides[dialogClass] ?: dialogClass.priority
    }

    /**
     * Set new priority dynamically
     */
    fun setNewPriority(dialogClass: DialogClass, priority: DialogPriority) {
        priorityOverrides[dialogClass] = priority
    }

    fun updateDynamicPriority() {
    }
}
