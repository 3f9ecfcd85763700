/*
 * News table names, differing only in the first letter's case.
 */
package ru.calvovel.android.core.db.room.news

const val NEWS_TABLE_NAME = "news"

const val NEWS_OLD_ORMLITE_TABLE_NAME = "News"
