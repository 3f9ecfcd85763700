package ru.calvovel.android.core.db.room.mlmodelversion

/**
 * Table name shared by the DAO queries and the migration's CREATE TABLE, so renaming it here
 * changes both together.
 */
const val ML_MODEL_VERSION_TABLE: String = "ml_model_version_table"
const val ID: String = "id"
const val MODEL_VERSION_TAG: String = "model_version_tag"
const val MODEL_VERSION_NAME: String = "model_version_name"
