package ru.calvovel.android.bookcard.domain.generator.review
