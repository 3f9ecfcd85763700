// Stand-in for the card-stack library's swipe animation setting (the library is served by no registry).
package ru.calvovel.android.quotes.ui.cardstack

class SwipeAnimationSetting private constructor(val direction: Direction, val duration: Int) {

    class Builder {
        private var direction = Direction.Right
        private var duration = 200

        fun setDirection(direction: Direction): Builder = apply { this.direction = direction }

        fun setDuration(duration: Int): Builder = apply { this.duration = duration }

        fun build(): SwipeAnimationSetting = SwipeAnimationSetting(direction, duration)
    }
}
