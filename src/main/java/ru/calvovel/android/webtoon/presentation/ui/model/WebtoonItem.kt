/*
 * Pairs a list item id with the image state it displays.
 */
package ru.calvovel.android.webtoon.presentation.ui.model

data class WebtoonItem(val id: String, val image: WebtoonImage)
