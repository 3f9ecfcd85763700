/*
 * List name given to BooksListFragment for every page of the tag pager.
 */
@file:JvmName("TagPagerAdapterKt")

package ru.calvovel.android.ui.adapters

const val TAG_LIST_NAME = "TAG_LIST"
