package ru.calvovel.android.ui.dialogs.user

/**
 * Process-wide state held in a singleton: it resets only when the process restarts and is not
 * persisted.
 */
object DialogShownFlags {
    /**
     * Флаг того, был ли уже показан диалог с предложением безрекламной подписки.
     */
    var adsFreeDialogWasShown = false
}
