package ru.calvovel.android.shared.selvenix;

public final class R {
}
