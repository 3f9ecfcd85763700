package org.koin.generated.DefaultKy

/** What last happened to a widget on screen, reported with its show and click events. */
enum class VisibilityState {
    SHOW,
    HIDE,
    CLICK,
}
