/*
 * Maps a raw ORMLite result row to a Long by parsing its first column, ignoring the column names.
 */
package ru.calvovel.android.ralvifen.repository.postponed

import com.j256.ormlite.dao.RawRowMapper

object HubIdRowMapper : RawRowMapper<Long> {
    override fun mapRow(columnNames: Array<out String>?, resultColumns: Array<out String>?): Long =
        resultColumns!![0].toLong()
}
