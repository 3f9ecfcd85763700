/*
 * Names the ML model version table and its three columns.
 */
package ru.calvovel.android.core.db.room.mlmodelversion

const val ML_MODEL_VERSION_TABLE = "ml_model_version_table"

const val ID = "id"

const val MODEL_VERSION_TAG = "model_version_tag"

const val MODEL_VERSION_NAME = "model_version_name"
