/*
 * Gives the rating block's loaded-state model a shorter name within the module.
 */
package ru.calvovel.android.shared.homepage.ui.holders.rating

import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

internal typealias ArtRatingBlockLoadedState = BlockLoadedState.ArtRatingBlockLoadedState
