package ru.calvovel.android.design.compose.components

/**
 * Colour scheme of [SubscribeButton] while not subscribed: the primary (accent) or the secondary
 * button colours.
 */
enum class SubscribeButtonType {
    PRIMARY,
    SECONDARY,
}
