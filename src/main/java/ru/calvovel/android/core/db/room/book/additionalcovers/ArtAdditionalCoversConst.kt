/*
 * Table and column names shared by the create and drop migrations of the art_additional_cover
 * table.
 */
package ru.calvovel.android.core.db.room.book.additionalcovers

const val ART_ADDITIONAL_COVERS_TABLE_NAME = "art_additional_cover"

const val ART_ADDITIONAL_COVERS_PARAM_ART_ID = "art_id"

const val ART_ADDITIONAL_COVERS_PARAM_ADDITIONAL_COVER = "additional_cover"
