package ru.calvovel.android.di

import org.koin.dsl.module

/**
 * Koin module for the ebook reader; definitions declared here resolve only when requested.
 */
fun ebookReaderModule() = module {

}
