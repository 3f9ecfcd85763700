/*
 * Room type converters that store the two aggregate enum types as integer columns: each value is
 * written as its ordinal and read back through that enum's fromInt.
 */
package ru.calvovel.android.core.models.room

import androidx.room.TypeConverter

class ReadReportAggregateConverters {
    @TypeConverter
    fun fromArtType(type: ReadReportDbAggregateEntity.AggregateReadReportArtType): Int {
        // An ordinal is the constant's declaration position, so reordering the enum constants
        // changes what already-stored rows mean.
        return type.ordinal
    }

    @TypeConverter
    fun toArtType(value: Int): ReadReportDbAggregateEntity.AggregateReadReportArtType {
        return ReadReportDbAggregateEntity.AggregateReadReportArtType.fromInt(value)
    }

    @TypeConverter
    fun fromOwnershipType(type: ReadReportDbAggregateEntity.AggregateReadReportOwnershipType): Int {
        return type.ordinal
    }

    @TypeConverter
    fun toOwnershipType(value: Int): ReadReportDbAggregateEntity.AggregateReadReportOwnershipType {
        return ReadReportDbAggregateEntity.AggregateReadReportOwnershipType.fromInt(value)
    }
}
