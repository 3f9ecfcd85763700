package ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts

/** Number of tabs whose arts are preloaded at once. */
internal const val MAX_PARALLEL = 15
