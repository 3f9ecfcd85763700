package ru.calvovel.android.purchases.requestorder;

public final class R {
}
