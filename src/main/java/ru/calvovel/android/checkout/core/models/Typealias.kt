package ru.calvovel.android.checkout.core.models
