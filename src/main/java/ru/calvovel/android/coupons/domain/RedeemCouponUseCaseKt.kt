package ru.calvovel.android.coupons.domain
