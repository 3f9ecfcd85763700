/*
 * Holds identifying details of a hosted library; build UUID and environment may be null.
 */
package ru.ok.tracer

class HostedTracerLibraryInfo(
        val packageName: String,
        val versionName: String,
        val buildUuid: String?,
        val environment: String?,
)
