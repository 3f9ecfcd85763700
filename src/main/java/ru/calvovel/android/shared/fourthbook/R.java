package ru.calvovel.android.shared.fourthbook;

public final class R {
}
