package ru.calvovel.android.shared.adsfree;

public final class R {
}
