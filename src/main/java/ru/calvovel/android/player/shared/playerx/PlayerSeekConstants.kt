/*
 * Default forward and backward seek steps; the forward step is twice the backward step.
 */
package ru.calvovel.android.player.shared.playerx

const val DEFAULT_SEEK_FORWARD_VALUE = 30L

const val DEFAULT_SEEK_BACK_VALUE = 15L
