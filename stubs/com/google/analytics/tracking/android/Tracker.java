// Stand-in for Google Analytics v3's Tracker: send(hit) keeps the hits in memory, in the order
// sent; nothing goes over the network.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final List<Map<String, String>> hits = Collections.synchronizedList(new ArrayList<>());

    public void send(Map<String, String> hit) {
        // Only recorded; the real Tracker queues hits for dispatch.
        hits.add(hit);
    }
}
