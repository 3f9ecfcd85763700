/*
 * Navigation graph contributor type for the map with pickup points.
 */
package ru.calvovel.android.maps.presentation

import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph

interface MapWithPickupPointNavGraphProvider : FeatureBelveToGraph
