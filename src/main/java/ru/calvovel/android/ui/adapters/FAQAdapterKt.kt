/*
 * View-type codes that FAQAdapter uses to tell header rows from question rows.
 */
@file:JvmName("FAQAdapterKt")

package ru.calvovel.android.ui.adapters

const val TYPE_HEADER = 0
const val TYPE_ITEM = 1
