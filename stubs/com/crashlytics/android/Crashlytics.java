// Stand-in for the crash reporter Crashlytics: it keeps what it is given in memory; nothing goes
// over the network.
package com.crashlytics.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Crashlytics {
    // the context it was started with
    public static Context context;
    // the logged exceptions, in order
    public static final List<Throwable> logged = Collections.synchronizedList(new ArrayList<>());

    public static void start(Context startContext) {
        context = startContext;
    }

    public static void logException(Throwable throwable) {
        // Only stored; Crashlytics itself reports it as a non-fatal issue.
        logged.add(throwable);
    }
}
