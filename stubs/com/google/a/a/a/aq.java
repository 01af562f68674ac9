// Stand-in for Google Analytics v3's MapBuilder: builds a hit's parameter map (no network).
// b() = createAppView(), a(category, action, label) = createEvent, a(key, value) = set, a() = build().
package com.google.a.a.a;

import java.util.HashMap;
import java.util.Map;

public final class aq {
    private final Map<String, String> map = new HashMap<>();

    public static aq b() {
        return new aq().a("&t", "appview");
    }

    public static aq a(String category, String action, String label) {
        return new aq().a("&t", "event").a("&ec", category).a("&ea", action).a("&el", label);
    }

    public aq a(String paramName, String paramValue) {
        map.put(paramName, paramValue);
        return this;
    }

    public Map<String, String> a() {
        return new HashMap<>(map);
    }
}
