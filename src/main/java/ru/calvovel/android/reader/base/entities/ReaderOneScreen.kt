package ru.calvovel.android.reader.base.entities

/** One page on screen: its index in the page list and its top offset in the viewport, in px. */
typealias ReaderOneScreen = Pair<Int, Int>
