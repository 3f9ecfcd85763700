/*
 * Test-tag constants that UI tests can use to find nodes; the layout puts the root tag on its
 * data-state Box.
 */
package ru.calvovel.android.belverex.management.presentation.compose

object BelverexManagementLayoutTestTags {
  const val BELVEREX_MANAGEMENT_ROOT_TAG = "BELVEREX_MANAGEMENT_ROOT_TAG"
  const val BELVEREX_MANAGEMENT_CHOOSE_ONE_BOOK_TAG = "BELVEREX_MANAGEMENT_CHOOSE_ONE_BOOK_TAG"
  const val BELVEREX_MANAGEMENT_PERSONAL_COLLECTION_TAG = "BELVEREX_MANAGEMENT_PERSONAL_COLLECTION_TAG"
}
