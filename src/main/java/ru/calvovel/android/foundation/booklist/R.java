package ru.calvovel.android.foundation.booklist;

public final class R {
}
