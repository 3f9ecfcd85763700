/*
 * A closed set of two stateless variants, so a when over them can be exhaustive without an else
 * branch.
 */
package ru.calvovel.android.design.compose.components

sealed interface BookFormatIndicatorType {
  data object Transparent : BookFormatIndicatorType
  data object Regular : BookFormatIndicatorType
}
