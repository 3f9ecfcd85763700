/*
 * Room relation model that loads one aggregate read-report row with every ReadReportDbEntity whose
 * parent_uuid matches its uuid.
 */
package ru.calvovel.android.core.models.room

import androidx.room.Embedded
import androidx.room.Relation

data class ReadReportAggregateWithChild(
    @Embedded val aggregateReadReport: ReadReportDbAggregateEntity,
    @Relation(parentColumn = "uuid", entityColumn = "parent_uuid") val readReportDbEntity: List<ReadReportDbEntity>,
)
