package ru.calvovel.android.kotzilladebug;

public final class R {
}
