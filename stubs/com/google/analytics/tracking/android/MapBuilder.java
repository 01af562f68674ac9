// Stand-in for Google Analytics v3's MapBuilder: builds a hit's parameter map (no network).
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public final class MapBuilder {
    private final Map<String, String> map = new HashMap<>();

    public static MapBuilder createAppView() {
        return new MapBuilder().set("&t", "appview");
    }

    // A null value leaves the hit without "&ev".
    public static MapBuilder createEvent(String category, String action, String label, Long value) {
        MapBuilder builder = new MapBuilder().set("&t", "event").set("&ec", category).set("&ea", action).set("&el", label);
        if (value != null) {
            builder.set("&ev", Long.toString(value));
        }
        return builder;
    }

    public MapBuilder set(String paramName, String paramValue) {
        // A null paramName is stored as a key here; Google Analytics v3 logs a warning and skips
        // it.
        map.put(paramName, paramValue);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(map);
    }
}
