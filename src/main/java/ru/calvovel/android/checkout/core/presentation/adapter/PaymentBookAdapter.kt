package ru.calvovel.android.checkout.core.presentation.adapter
