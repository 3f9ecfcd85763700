package ru.calvovel.android.otsiddialog.presentation

/** A one-off action of the one-time sid redirect dialog. */
enum class OtsidDialogAction {
    EXIT
}
