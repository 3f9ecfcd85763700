package ru.calvovel.android.audioserial.data

/**
 * Callers get only a flag; implementations decide whether and when it is recomputed.
 */
interface AudioSerialConfigRepository {
    /**
     * @return true if audio serials are enabled, false otherwise.
     */
    fun isAudioSerialEnabled(): Boolean
}
