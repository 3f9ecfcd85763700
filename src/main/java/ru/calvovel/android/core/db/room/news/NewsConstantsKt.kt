/*
 * Names of the Room news table and of the legacy ORMLite news table.
 */
package ru.calvovel.android.core.db.room.news

const val NEWS_TABLE_NAME: String = "news"

const val NEWS_OLD_ORMLITE_TABLE_NAME: String = "News"
