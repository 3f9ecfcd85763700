package ru.calvovel.android.dialogmanager.domain.models

import android.os.Bundle

/**
 * Represent data of condition resolving process.
 *
 * @param resolveResult If true, the condition has passed, otherwise it has not passed.
 * @param arguments Information that is passed to the dialog.
 * @param waitConditionResolve Waiting until the checking of all other conditions is finished before opening the dialog
 */
data class DataResolveCondition(
    val resolveResult: Boolean,
    val arguments: Bundle? = null,
    val waitConditionResolve: Boolean = true
)
