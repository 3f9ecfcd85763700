package ru.calvovel.android.core.models

/**
 * Limited information about book.
 */
interface MiniBookInfo : BaseBookInfo
