package ru.calvovel.android.downloader.generators

/**
 * Absolute trial-audio prefix; the relative download path below needs a domain put in front of it.
 */
const val AUDIO_TRIAL_URL_TEMPLATE_PART = "https://www.bookshop.example/get_mp3_trial/"
const val AUDIO_URL_TEMPLATE_PART = "/pages/download_my_book_j/"
