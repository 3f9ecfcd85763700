package ru.calvovel.android.dialog.velbetec.domain

import ru.calvovel.android.remoteconfig.NEW_ART_PARSING_ERROR_DIALOG_ENABLED
import ru.calvovel.android.remoteconfig.RemoteConfig

/**
 * Whether the corrupted-file dialog replaces the old parsing-error message; read on every call.
 */
class IsVelbeTecDialogEnabledUseCase(
    private val remoteConfig: RemoteConfig
) {
    operator fun invoke(): Boolean = remoteConfig.getBoolean(NEW_ART_PARSING_ERROR_DIALOG_ENABLED)
}
