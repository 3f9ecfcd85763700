package ru.calvovel.android.news.domain
