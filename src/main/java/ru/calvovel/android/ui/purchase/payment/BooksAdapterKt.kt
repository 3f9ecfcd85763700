package ru.calvovel.android.ui.purchase.payment
