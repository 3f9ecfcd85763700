/*
 * Holds string tags that identify the upsell screen root and its content block.
 */
package ru.calvovel.android.reader.upsale.compose

object UpsellScreenTestTags {
  const val UPSELL_SCREEN_ROOT_TAG = "UPSELL_SCREEN_ROOT_TAG"
  const val UPSELL_SCREEN_CONTENT_BLOCK_ROOT_TAG = "UPSELL_SCREEN_CONTENT_BLOCK_ROOT_TAG"
}
