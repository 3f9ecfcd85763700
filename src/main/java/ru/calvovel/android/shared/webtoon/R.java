package ru.calvovel.android.shared.webtoon;

public final class R {
}
