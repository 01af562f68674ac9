// Stand-in for Google Analytics v3's Tracker (its name is never seen in the app): a(hit) = send.
// Hits are kept in memory, in the order sent; nothing goes over the network.
package com.google.a.a.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final List<Map<String, String>> hits = Collections.synchronizedList(new ArrayList<>());

    public void a(Map<String, String> hit) {
        hits.add(hit);
    }
}
