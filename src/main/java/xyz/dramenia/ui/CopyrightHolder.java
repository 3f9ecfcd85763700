package xyz.dramenia.ui;

import feedback.shared.sdk.api.network.entities.Copyright;

import org.jetbrains.annotations.Nullable;

public final class CopyrightHolder {
   @Nullable
   public Copyright copyright;
}
