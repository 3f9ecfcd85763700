package ru.calvovel.android.checkout.parts.payments.googleplay.data
