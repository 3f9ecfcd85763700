/*
 * Top-level string constants naming editorial-set analytics events and their parameter keys.
 */
@file:JvmName("HomepageEditorshipAnalyticsKt")

package ru.calvovel.android.analytics.di

const val EDITORIAL_DETAIL_VIEWED = "editoral_set_view"
const val EDITORIAL_TAB_VIEW_ACTION = "editoral_section_view"
const val EDITORIAL_DETAIL_SHARE = "editoral_set_share"
const val EDITORIAL_TAB_SOURCE = "source"
const val EDITORIAL_SET_ID = "id_set"
const val EDITORIAL_BOOK_ID = "id_book"
/**
 * Event for a successful payment reached from an editorial set.
 */
const val EDITORIAL_BOOK_PURCHASE_FROM_EDITORIAL = "editoral_set_payment_success"
const val EDITORIAL_DETAIL_BOOK_VIEWED = "editoral_set_book_view"
