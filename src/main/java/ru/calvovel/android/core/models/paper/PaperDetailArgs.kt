/*
 * Groups a paper id, an art id and a source history into one value that can be parceled or
 * serialized by generated code.
 */
package ru.calvovel.android.core.models.paper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.analytic.SourceInternalHistory

@Parcelize
@Serializable
data class PaperDetailArgs(
    val paperId: Long,
    val artId: Long,
    val sourceInternalHistory: SourceInternalHistory
): Parcelable
