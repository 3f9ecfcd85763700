package ru.calvovel.android.shared.check.proxy;

public final class R {
}
