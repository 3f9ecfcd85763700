package org.koin.generated.DefaultKy;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class JsonHelper {
    /**
     * Serializes the event to JSON with the shared Gson instance, then turns the flat object into
     * an ordered map of field name to raw value text. Never throws on a serialization failure: the
     * failure is logged and an empty string is parsed instead.
     */
    public static LinkedHashMap toMap(AnalyticsEvent2 event) {
        Object result;
        // Any Throwable from Gson is captured as a failed Result, so serialization errors never
        // escape this method.
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // On failure the Result holds the exception rather than a string, so it is mapped to null
        // before the cast.
        String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
        // A successful call that still yields null is logged the same way as a thrown failure; in
        // that case the cause passed on is null.
        if (Result.isFailure_impl(result) || normalizedJson == null) {
            Throwable exceptionOrNull = Result.exceptionOrNull_impl(result);
            StringBuilder sb = new StringBuilder();
            sb.append("Gson couldn't serialize ");
            sb.append(AnalyticsEvent2.class);
            sb.append(" - ");
            sb.append(event);
            sb.append(" \nCause: ");
            androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb.toString(), exceptionOrNull, "PARSER", false, 12);
        }
        String orNull;
        // Falls back to an empty string so the parsing below always runs; an empty input produces
        // a single entry rather than an empty map.
        if (normalizedJson == null) {
            orNull = "";
        } else {
            orNull = normalizedJson;
        }
        // Strip the JSON punctuation and split the flat object into "key:value" entries
        List entries = StringsKt.z(new Regex("[\n\t{}\"]").replace((CharSequence) orNull, ""), new char[]{','}, 0, 6);
        // The capacity is taken from the entry count, so the map need not grow while it is filled.
        LinkedHashMap linkedHashMap = new LinkedHashMap(androidx.compose.foundation.text.input.internal.u.a(10, 16, entries));
        for (String entry : (List<String>) entries) {
            // The key is the text before the first colon and the value is the text after the first
            // colon, so a value such as 12:30:00 is kept whole. An entry with no colon becomes
            // both the key and the value.
            Pair pair = TuplesKt.to(StringsKt.I(entry, ':'), entry.indexOf(':') < 0 ? entry : entry.substring(entry.indexOf(':') + 1));
            // A repeated key replaces the earlier value but keeps its first insertion position,
            // because LinkedHashMap preserves key order.
            linkedHashMap.put(pair.component1(), pair.component2());
        }
        return linkedHashMap;
    }

    /**
     * Serializes the event with the shared Gson instance. Each known subtype has its own branch
     * only so the log message can name that class. On failure, or on a null result, the error is
     * logged and an empty string is returned. An unknown subtype throws
     * NoWhenBranchMatchedException.
     */
    public static String toJson2(AnalyticsEvent2 event) {
        // Branch order matters for any type that is a subtype of another listed type, because the
        // first instanceof match wins. A new subtype of AnalyticsEvent2 must get its own branch,
        // or it reaches the throw at the end.
        if (event instanceof ButtonShowEvent) {
            Object result;
            try {
                Result.Companion companion = Result.Companion;
                result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
            } catch (Throwable th) {
                Result.Companion companion = Result.Companion;
                result = Result.constructor_impl(ResultKt.createFailure(th));
            }
            String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
            if (Result.isFailure_impl(result) || normalizedJson == null) {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result);
                StringBuilder sb = new StringBuilder();
                sb.append("Gson couldn't serialize ");
                sb.append(ButtonShowEvent.class);
                sb.append(" - ");
                sb.append(event);
                sb.append(" \nCause: ");
                // Every branch logs under the same "PARSER" tag with the same trailing arguments,
                // so failures from all event types are grouped together.
                androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb.toString(), exceptionOrNull, "PARSER", false, 12);
            }
            // A failed or null serialization falls through to the shared empty-string return at
            // the end of the method.
            if (normalizedJson != null) {
                return normalizedJson;
            }
        } else {
            if (event instanceof ButtonClickEvent) {
                Object result;
                try {
                    Result.Companion companion = Result.Companion;
                    result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
                } catch (Throwable th) {
                    Result.Companion companion = Result.Companion;
                    result = Result.constructor_impl(ResultKt.createFailure(th));
                }
                String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
                if (Result.isFailure_impl(result) || normalizedJson == null) {
                    Throwable exceptionOrNull2 = Result.exceptionOrNull_impl(result);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("Gson couldn't serialize ");
                    sb2.append(ButtonClickEvent.class);
                    sb2.append(" - ");
                    sb2.append(event);
                    sb2.append(" \nCause: ");
                    androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb2.toString(), exceptionOrNull2, "PARSER", false, 12);
                }
                if (normalizedJson != null) {
                    return normalizedJson;
                }
            } else {
                if (event instanceof AuthAnalyticsEvent) {
                    Object result;
                    try {
                        Result.Companion companion = Result.Companion;
                        result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
                    } catch (Throwable th) {
                        Result.Companion companion = Result.Companion;
                        result = Result.constructor_impl(ResultKt.createFailure(th));
                    }
                    String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
                    if (Result.isFailure_impl(result) || normalizedJson == null) {
                        Throwable exceptionOrNull3 = Result.exceptionOrNull_impl(result);
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("Gson couldn't serialize ");
                        sb3.append(AuthAnalyticsEvent.class);
                        sb3.append(" - ");
                        sb3.append(event);
                        sb3.append(" \nCause: ");
                        androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb3.toString(), exceptionOrNull3, "PARSER", false, 12);
                    }
                    if (normalizedJson != null) {
                        return normalizedJson;
                    }
                } else {
                    if (event instanceof OtherAuth) {
                        Object result;
                        try {
                            Result.Companion companion = Result.Companion;
                            result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
                        } catch (Throwable th) {
                            Result.Companion companion = Result.Companion;
                            result = Result.constructor_impl(ResultKt.createFailure(th));
                        }
                        String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
                        if (Result.isFailure_impl(result) || normalizedJson == null) {
                            Throwable exceptionOrNull4 = Result.exceptionOrNull_impl(result);
                            StringBuilder sb4 = new StringBuilder();
                            sb4.append("Gson couldn't serialize ");
                            sb4.append(OtherAuth.class);
                            sb4.append(" - ");
                            sb4.append(event);
                            sb4.append(" \nCause: ");
                            androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb4.toString(), exceptionOrNull4, "PARSER", false, 12);
                        }
                        if (normalizedJson != null) {
                            return normalizedJson;
                        }
                    } else {
                        if (event instanceof BlockedEvent) {
                            Object result;
                            try {
                                Result.Companion companion = Result.Companion;
                                result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
                            } catch (Throwable th) {
                                Result.Companion companion = Result.Companion;
                                result = Result.constructor_impl(ResultKt.createFailure(th));
                            }
                            String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
                            if (Result.isFailure_impl(result) || normalizedJson == null) {
                                Throwable exceptionOrNull5 = Result.exceptionOrNull_impl(result);
                                StringBuilder sb5 = new StringBuilder();
                                sb5.append("Gson couldn't serialize ");
                                sb5.append(BlockedEvent.class);
                                sb5.append(" - ");
                                sb5.append(event);
                                sb5.append(" \nCause: ");
                                androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb5.toString(), exceptionOrNull5, "PARSER", false, 12);
                            }
                            if (normalizedJson != null) {
                                return normalizedJson;
                            }
                        } else {
                            if (event instanceof JsonPayloadF) {
                                Object result;
                                try {
                                    Result.Companion companion = Result.Companion;
                                    result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
                                } catch (Throwable th) {
                                    Result.Companion companion = Result.Companion;
                                    result = Result.constructor_impl(ResultKt.createFailure(th));
                                }
                                String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
                                if (Result.isFailure_impl(result) || normalizedJson == null) {
                                    Throwable exceptionOrNull6 = Result.exceptionOrNull_impl(result);
                                    StringBuilder sb6 = new StringBuilder();
                                    sb6.append("Gson couldn't serialize ");
                                    sb6.append(JsonPayloadF.class);
                                    sb6.append(" - ");
                                    sb6.append(event);
                                    sb6.append(" \nCause: ");
                                    androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb6.toString(), exceptionOrNull6, "PARSER", false, 12);
                                }
                                if (normalizedJson != null) {
                                    return normalizedJson;
                                }
                            } else {
                                if (event instanceof ProfitsEvent) {
                                    Object result;
                                    try {
                                        Result.Companion companion = Result.Companion;
                                        result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
                                    } catch (Throwable th) {
                                        Result.Companion companion = Result.Companion;
                                        result = Result.constructor_impl(ResultKt.createFailure(th));
                                    }
                                    String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
                                    if (Result.isFailure_impl(result) || normalizedJson == null) {
                                        Throwable exceptionOrNull7 = Result.exceptionOrNull_impl(result);
                                        StringBuilder sb7 = new StringBuilder();
                                        sb7.append("Gson couldn't serialize ");
                                        sb7.append(ProfitsEvent.class);
                                        sb7.append(" - ");
                                        sb7.append(event);
                                        sb7.append(" \nCause: ");
                                        androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb7.toString(), exceptionOrNull7, "PARSER", false, 12);
                                    }
                                    if (normalizedJson != null) {
                                        return normalizedJson;
                                    }
                                } else {
                                    if (event instanceof App2AppDialogModel) {
                                        Object result;
                                        try {
                                            Result.Companion companion = Result.Companion;
                                            result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
                                        } catch (Throwable th) {
                                            Result.Companion companion = Result.Companion;
                                            result = Result.constructor_impl(ResultKt.createFailure(th));
                                        }
                                        String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
                                        if (Result.isFailure_impl(result) || normalizedJson == null) {
                                            Throwable exceptionOrNull8 = Result.exceptionOrNull_impl(result);
                                            StringBuilder sb8 = new StringBuilder();
                                            sb8.append("Gson couldn't serialize ");
                                            sb8.append(App2AppDialogModel.class);
                                            sb8.append(" - ");
                                            sb8.append(event);
                                            sb8.append(" \nCause: ");
                                            androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb8.toString(), exceptionOrNull8, "PARSER", false, 12);
                                        }
                                        if (normalizedJson != null) {
                                            return normalizedJson;
                                        }
                                    } else {
                                        if (event instanceof RootShow) {
                                            Object result;
                                            try {
                                                Result.Companion companion = Result.Companion;
                                                result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
                                            } catch (Throwable th) {
                                                Result.Companion companion = Result.Companion;
                                                result = Result.constructor_impl(ResultKt.createFailure(th));
                                            }
                                            String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
                                            if (Result.isFailure_impl(result) || normalizedJson == null) {
                                                Throwable exceptionOrNull9 = Result.exceptionOrNull_impl(result);
                                                StringBuilder sb9 = new StringBuilder();
                                                sb9.append("Gson couldn't serialize ");
                                                sb9.append(RootShow.class);
                                                sb9.append(" - ");
                                                sb9.append(event);
                                                sb9.append(" \nCause: ");
                                                androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb9.toString(), exceptionOrNull9, "PARSER", false, 12);
                                            }
                                            if (normalizedJson != null) {
                                                return normalizedJson;
                                            }
                                        } else {
                                            if (event instanceof HotKeyEvent) {
                                                Object result;
                                                try {
                                                    Result.Companion companion = Result.Companion;
                                                    result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
                                                } catch (Throwable th) {
                                                    Result.Companion companion = Result.Companion;
                                                    result = Result.constructor_impl(ResultKt.createFailure(th));
                                                }
                                                String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
                                                if (Result.isFailure_impl(result) || normalizedJson == null) {
                                                    Throwable exceptionOrNull10 = Result.exceptionOrNull_impl(result);
                                                    StringBuilder sb10 = new StringBuilder();
                                                    sb10.append("Gson couldn't serialize ");
                                                    sb10.append(HotKeyEvent.class);
                                                    sb10.append(" - ");
                                                    sb10.append(event);
                                                    sb10.append(" \nCause: ");
                                                    androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb10.toString(), exceptionOrNull10, "PARSER", false, 12);
                                                }
                                                if (normalizedJson != null) {
                                                    return normalizedJson;
                                                }
                                            } else {
                                                if (event instanceof JsonPayloadK) {
                                                    Object result;
                                                    try {
                                                        Result.Companion companion = Result.Companion;
                                                        result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
                                                    } catch (Throwable th) {
                                                        Result.Companion companion = Result.Companion;
                                                        result = Result.constructor_impl(ResultKt.createFailure(th));
                                                    }
                                                    String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
                                                    if (Result.isFailure_impl(result) || normalizedJson == null) {
                                                        Throwable exceptionOrNull11 = Result.exceptionOrNull_impl(result);
                                                        StringBuilder sb11 = new StringBuilder();
                                                        sb11.append("Gson couldn't serialize ");
                                                        sb11.append(JsonPayloadK.class);
                                                        sb11.append(" - ");
                                                        sb11.append(event);
                                                        sb11.append(" \nCause: ");
                                                        androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb11.toString(), exceptionOrNull11, "PARSER", false, 12);
                                                    }
                                                    if (normalizedJson != null) {
                                                        return normalizedJson;
                                                    }
                                                } else {
                                                    if (event instanceof PopupEvent) {
                                                        Object result;
                                                        try {
                                                            Result.Companion companion = Result.Companion;
                                                            result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
                                                        } catch (Throwable th) {
                                                            Result.Companion companion = Result.Companion;
                                                            result = Result.constructor_impl(ResultKt.createFailure(th));
                                                        }
                                                        String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
                                                        if (Result.isFailure_impl(result) || normalizedJson == null) {
                                                            Throwable exceptionOrNull12 = Result.exceptionOrNull_impl(result);
                                                            StringBuilder sb12 = new StringBuilder();
                                                            sb12.append("Gson couldn't serialize ");
                                                            sb12.append(PopupEvent.class);
                                                            sb12.append(" - ");
                                                            sb12.append(event);
                                                            sb12.append(" \nCause: ");
                                                            androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb12.toString(), exceptionOrNull12, "PARSER", false, 12);
                                                        }
                                                        if (normalizedJson != null) {
                                                            return normalizedJson;
                                                        }
                                                    } else {
                                                        if (event instanceof PopupErrorEvent) {
                                                            Object result;
                                                            try {
                                                                Result.Companion companion = Result.Companion;
                                                                result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
                                                            } catch (Throwable th) {
                                                                Result.Companion companion = Result.Companion;
                                                                result = Result.constructor_impl(ResultKt.createFailure(th));
                                                            }
                                                            String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
                                                            if (Result.isFailure_impl(result) || normalizedJson == null) {
                                                                Throwable exceptionOrNull13 = Result.exceptionOrNull_impl(result);
                                                                StringBuilder sb13 = new StringBuilder();
                                                                sb13.append("Gson couldn't serialize ");
                                                                sb13.append(PopupErrorEvent.class);
                                                                sb13.append(" - ");
                                                                sb13.append(event);
                                                                sb13.append(" \nCause: ");
                                                                androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb13.toString(), exceptionOrNull13, "PARSER", false, 12);
                                                            }
                                                            if (normalizedJson != null) {
                                                                return normalizedJson;
                                                            }
                                                        } else {
                                                            if (event instanceof JsonPayloadN) {
                                                                Object result;
                                                                try {
                                                                    Result.Companion companion = Result.Companion;
                                                                    result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
                                                                } catch (Throwable th) {
                                                                    Result.Companion companion = Result.Companion;
                                                                    result = Result.constructor_impl(ResultKt.createFailure(th));
                                                                }
                                                                String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
                                                                if (Result.isFailure_impl(result) || normalizedJson == null) {
                                                                    Throwable exceptionOrNull14 = Result.exceptionOrNull_impl(result);
                                                                    StringBuilder sb14 = new StringBuilder();
                                                                    sb14.append("Gson couldn't serialize ");
                                                                    sb14.append(JsonPayloadN.class);
                                                                    sb14.append(" - ");
                                                                    sb14.append(event);
                                                                    sb14.append(" \nCause: ");
                                                                    androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb14.toString(), exceptionOrNull14, "PARSER", false, 12);
                                                                }
                                                                if (normalizedJson != null) {
                                                                    return normalizedJson;
                                                                }
                                                            } else {
                                                                if (event instanceof AdaptiveEvent) {
                                                                    Object result;
                                                                    try {
                                                                        Result.Companion companion = Result.Companion;
                                                                        result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
                                                                    } catch (Throwable th) {
                                                                        Result.Companion companion = Result.Companion;
                                                                        result = Result.constructor_impl(ResultKt.createFailure(th));
                                                                    }
                                                                    String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
                                                                    if (Result.isFailure_impl(result) || normalizedJson == null) {
                                                                        Throwable exceptionOrNull15 = Result.exceptionOrNull_impl(result);
                                                                        StringBuilder sb15 = new StringBuilder();
                                                                        sb15.append("Gson couldn't serialize ");
                                                                        sb15.append(AdaptiveEvent.class);
                                                                        sb15.append(" - ");
                                                                        sb15.append(event);
                                                                        sb15.append(" \nCause: ");
                                                                        androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb15.toString(), exceptionOrNull15, "PARSER", false, 12);
                                                                    }
                                                                    if (normalizedJson != null) {
                                                                        return normalizedJson;
                                                                    }
                                                                } else {
                                                                    if (event instanceof AnalyticsPayloadEvent) {
                                                                        Object result;
                                                                        try {
                                                                            Result.Companion companion = Result.Companion;
                                                                            result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
                                                                        } catch (Throwable th) {
                                                                            Result.Companion companion = Result.Companion;
                                                                            result = Result.constructor_impl(ResultKt.createFailure(th));
                                                                        }
                                                                        String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
                                                                        if (Result.isFailure_impl(result) || normalizedJson == null) {
                                                                            Throwable exceptionOrNull16 = Result.exceptionOrNull_impl(result);
                                                                            StringBuilder sb16 = new StringBuilder();
                                                                            sb16.append("Gson couldn't serialize ");
                                                                            sb16.append(AnalyticsPayloadEvent.class);
                                                                            sb16.append(" - ");
                                                                            sb16.append(event);
                                                                            sb16.append(" \nCause: ");
                                                                            androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb16.toString(), exceptionOrNull16, "PARSER", false, 12);
                                                                        }
                                                                        if (normalizedJson != null) {
                                                                            return normalizedJson;
                                                                        }
                                                                    } else {
                                                                        if (event instanceof ShowScreenCommand) {
                                                                            Object result;
                                                                            try {
                                                                                Result.Companion companion = Result.Companion;
                                                                                result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
                                                                            } catch (Throwable th) {
                                                                                Result.Companion companion = Result.Companion;
                                                                                result = Result.constructor_impl(ResultKt.createFailure(th));
                                                                            }
                                                                            String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
                                                                            if (Result.isFailure_impl(result) || normalizedJson == null) {
                                                                                Throwable exceptionOrNull17 = Result.exceptionOrNull_impl(result);
                                                                                StringBuilder sb17 = new StringBuilder();
                                                                                sb17.append("Gson couldn't serialize ");
                                                                                sb17.append(ShowScreenCommand.class);
                                                                                sb17.append(" - ");
                                                                                sb17.append(event);
                                                                                sb17.append(" \nCause: ");
                                                                                androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb17.toString(), exceptionOrNull17, "PARSER", false, 12);
                                                                            }
                                                                            if (normalizedJson != null) {
                                                                                return normalizedJson;
                                                                            }
                                                                        } else {
                                                                            if (event instanceof WebViewErrorForAuth) {
                                                                                Object result;
                                                                                try {
                                                                                    Result.Companion companion = Result.Companion;
                                                                                    result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
                                                                                } catch (Throwable th) {
                                                                                    Result.Companion companion = Result.Companion;
                                                                                    result = Result.constructor_impl(ResultKt.createFailure(th));
                                                                                }
                                                                                String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
                                                                                if (Result.isFailure_impl(result) || normalizedJson == null) {
                                                                                    Throwable exceptionOrNull18 = Result.exceptionOrNull_impl(result);
                                                                                    StringBuilder sb18 = new StringBuilder();
                                                                                    sb18.append("Gson couldn't serialize ");
                                                                                    sb18.append(WebViewErrorForAuth.class);
                                                                                    sb18.append(" - ");
                                                                                    sb18.append(event);
                                                                                    sb18.append(" \nCause: ");
                                                                                    androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb18.toString(), exceptionOrNull18, "PARSER", false, 12);
                                                                                }
                                                                                if (normalizedJson != null) {
                                                                                    return normalizedJson;
                                                                                }
                                                                            } else {
                                                                                if (event instanceof LogUidAuth) {
                                                                                    Object result;
                                                                                    try {
                                                                                        Result.Companion companion = Result.Companion;
                                                                                        result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
                                                                                    } catch (Throwable th) {
                                                                                        Result.Companion companion = Result.Companion;
                                                                                        result = Result.constructor_impl(ResultKt.createFailure(th));
                                                                                    }
                                                                                    String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
                                                                                    if (Result.isFailure_impl(result) || normalizedJson == null) {
                                                                                        Throwable exceptionOrNull19 = Result.exceptionOrNull_impl(result);
                                                                                        StringBuilder sb19 = new StringBuilder();
                                                                                        sb19.append("Gson couldn't serialize ");
                                                                                        sb19.append(LogUidAuth.class);
                                                                                        sb19.append(" - ");
                                                                                        sb19.append(event);
                                                                                        sb19.append(" \nCause: ");
                                                                                        androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb19.toString(), exceptionOrNull19, "PARSER", false, 12);
                                                                                    }
                                                                                    if (normalizedJson != null) {
                                                                                        return normalizedJson;
                                                                                    }
                                                                                } else {
                                                                                    if (event instanceof OffersEvent) {
                                                                                        Object result;
                                                                                        try {
                                                                                            Result.Companion companion = Result.Companion;
                                                                                            result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
                                                                                        } catch (Throwable th) {
                                                                                            Result.Companion companion = Result.Companion;
                                                                                            result = Result.constructor_impl(ResultKt.createFailure(th));
                                                                                        }
                                                                                        String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
                                                                                        if (Result.isFailure_impl(result) || normalizedJson == null) {
                                                                                            Throwable exceptionOrNull20 = Result.exceptionOrNull_impl(result);
                                                                                            StringBuilder sb20 = new StringBuilder();
                                                                                            sb20.append("Gson couldn't serialize ");
                                                                                            sb20.append(OffersEvent.class);
                                                                                            sb20.append(" - ");
                                                                                            sb20.append(event);
                                                                                            sb20.append(" \nCause: ");
                                                                                            androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb20.toString(), exceptionOrNull20, "PARSER", false, 12);
                                                                                        }
                                                                                        if (normalizedJson != null) {
                                                                                            return normalizedJson;
                                                                                        }
                                                                                    } else {
                                                                                        if (event instanceof CustomElementELK) {
                                                                                            Object result;
                                                                                            try {
                                                                                                Result.Companion companion = Result.Companion;
                                                                                                result = Result.constructor_impl(JsonProvider.getGson().toJson(event));
                                                                                            } catch (Throwable th) {
                                                                                                Result.Companion companion = Result.Companion;
                                                                                                result = Result.constructor_impl(ResultKt.createFailure(th));
                                                                                            }
                                                                                            String normalizedJson = (String) (Result.isFailure_impl(result) ? null : result);
                                                                                            if (Result.isFailure_impl(result) || normalizedJson == null) {
                                                                                                Throwable exceptionOrNull21 = Result.exceptionOrNull_impl(result);
                                                                                                StringBuilder sb21 = new StringBuilder();
                                                                                                sb21.append("Gson couldn't serialize ");
                                                                                                sb21.append(CustomElementELK.class);
                                                                                                sb21.append(" - ");
                                                                                                sb21.append(event);
                                                                                                sb21.append(" \nCause: ");
                                                                                                androidx.compose.foundation.MultiInterfaceVariantFunction.f(sb21.toString(), exceptionOrNull21, "PARSER", false, 12);
                                                                                            }
                                                                                            if (normalizedJson != null) {
                                                                                                return normalizedJson;
                                                                                            }
                                                                                        } else {
                                                                                            // Reached only for an AnalyticsEvent2 subtype with
                                                                                            // no branch above; this mirrors an exhaustive Kotlin
                                                                                            // when.
                                                                                            throw new NoWhenBranchMatchedException();
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a matched branch could not produce JSON; callers get "" rather than
        // null.
        return "";
    }
}
