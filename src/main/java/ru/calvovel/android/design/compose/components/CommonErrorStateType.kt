package ru.calvovel.android.design.compose.components

/** Which failure CommonErrorState describes: no connection, or data that failed to load. */
enum class CommonErrorStateType {
    NoNetworkError,
    DataLoadError
}
