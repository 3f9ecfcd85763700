package ru.calvovel.android.resourceprovider;

public final class R {
}
