package tech.galdero.layout_inflator;

public final class R {
}
