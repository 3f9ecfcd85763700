package ru.calvovel.android.coupons;

public final class R {}
