package ru.calvovel.android.customdebug.logs.presentation

import androidx.annotation.StringRes
import ru.calvovel.android.customdebug.logs.R

/**
 * Outcome of exporting the logs to a file, with the message the snackbar shows for it.
 */
enum class DebugLogsExportResult(@StringRes val messageId: Int) {
    SUCCESS(R.string.debug_logs_export_success),
    ERROR(R.string.debug_logs_export_error),
    EMPTY(R.string.debug_logs_export_empty),
}
