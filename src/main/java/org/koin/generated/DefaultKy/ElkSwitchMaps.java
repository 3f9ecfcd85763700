/*
 * Builds lookup tables from the ordinals of the ELKWidgetType and ELKEventType enums to small
 * fixed case numbers, so switch statements elsewhere can branch on stable integers rather than on
 * ordinals that shift if the enum order changes. Both tables are filled once during class
 * initialization.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.elk.utils.types.ELKEventType;
import sid.sdk.elk.utils.types.ELKWidgetType;

/** Utility class containing static switch map functionality used by the compiler. */
public abstract class ElkSwitchMaps {
    public static final int[] $SwitchMap$sid$sdk$elk$utils$types$ELKWidgetType;
    public static final int[] $SwitchMap$sid$sdk$elk$utils$types$ELKEventType;

    static {
        // The table is sized from the enum at run time; any constant not listed keeps 0, which
        // matches no case.
        int[] widgetMap = new int[ELKWidgetType.values().length];
        try {
            // If a constant has been removed from the enum, this throws NoSuchFieldError; catching
            // it leaves that slot at 0 and lets the rest of the table build.
            widgetMap[ELKWidgetType.ROOT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            widgetMap[ELKWidgetType.USER_INFO_MINI.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            widgetMap[ELKWidgetType.INFO_CARD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            widgetMap[ELKWidgetType.INFO_CARD_LONG.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            widgetMap[ELKWidgetType.OFFER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$sid$sdk$elk$utils$types$ELKWidgetType = widgetMap;
        // The event table follows the same rule, with SHOW, CLICK and ERROR mapped to 1, 2 and 3.
        int[] eventMap = new int[ELKEventType.values().length];
        try {
            eventMap[ELKEventType.SHOW.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventMap[ELKEventType.CLICK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventMap[ELKEventType.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$sid$sdk$elk$utils$types$ELKEventType = eventMap;
    }
}
