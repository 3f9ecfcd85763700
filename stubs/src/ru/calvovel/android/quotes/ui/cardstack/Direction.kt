// Stand-in for the card-stack library's swipe direction (the library is served by no registry).
package ru.calvovel.android.quotes.ui.cardstack

enum class Direction {
    Left,
    Right,
    Top,
    Bottom
}
