package ru.calvovel.android.shared.sequence;

public final class R {
}
