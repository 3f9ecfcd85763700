package ru.calvovel.android.reviews.domain
