/*
 * Exposes a UxFbAttributes object as EventAttributes by returning its values map from getParams on
 * each call, with no copy made here.
 */
package xyz.dramenia.ui;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import ru.ixrenia.pub.sdk.UxFbAttributes;

public final class AttributesAdapter implements EventAttributes {
    @Override
    @NotNull
    public Map<String, Object> getParams() {

        return this.attributes.getValuesMap();
    }

    @NotNull
    public final UxFbAttributes attributes;

    public AttributesAdapter(UxFbAttributes attributes) {

        super();
        this.attributes = attributes;
    }
}
