package ru.calvovel.android.purchases.analytics
