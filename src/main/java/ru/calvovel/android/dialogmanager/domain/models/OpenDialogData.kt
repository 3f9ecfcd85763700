/*
 * Parcelable pairing of a dialog's class with an optional Bundle of arguments, null by default.
 */
package ru.calvovel.android.dialogmanager.domain.models

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.dialogmanager.domain.models.dialogs.DialogClass

@Parcelize
data class OpenDialogData(
    val dialogClass: DialogClass,
    val arguments: Bundle? = null,
) : Parcelable
