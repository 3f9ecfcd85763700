/*
 * Sealed set of database error kinds, each with a nullable message; the subclasses are plain
 * classes, so they compare by reference.
 */
package ru.calvovel.android.readreport.model

sealed class ReadReportDbException {
    abstract val msg: String?

    class IODbException(override val msg: String?): ReadReportDbException()
    class SqlDbException(override val msg: String?): ReadReportDbException()
    class UnknownDbException(override val msg: String?): ReadReportDbException()
}
