package ru.calvovel.android.year.review.ui.views
