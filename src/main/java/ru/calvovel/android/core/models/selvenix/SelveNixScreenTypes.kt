package ru.calvovel.android.core.models.selvenix

/**
 * Which reading-goal screen to open: the goal's main screen, the screen that sets a goal, or the
 * goal-achieved screen.
 */
enum class SelveNixScreenTypes {
    MAIN_SCREEN_READ_GOAL,
    SET_READ_GOAL,
    GOAL_ACHIEVED,
}
