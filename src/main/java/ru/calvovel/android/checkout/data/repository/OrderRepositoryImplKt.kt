package ru.calvovel.android.checkout.data.repository
