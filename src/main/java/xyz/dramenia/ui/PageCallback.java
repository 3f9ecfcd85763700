/*
 * Callback for page-level events: dismissal, a field result, and a page loaded under a string id
 * with its PageResult.
 */
package xyz.dramenia.ui;

import feedback.shared.sdk.api.network.entities.PageResult;

import org.jetbrains.annotations.NotNull;

public interface PageCallback {

    void onDismiss();

    void onResult(@NotNull BaseField field);

    void onPageLoaded(@NotNull String id, @NotNull PageResult pageResult);
}
