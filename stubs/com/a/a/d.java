// Stand-in for the crash reporter (Crashlytics-like): a(Context) = start, a(Throwable) =
// logException. It keeps what it is given in memory; nothing goes over the network.
package com.a.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class d {
    // the context it was started with
    public static Context context;
    // the logged exceptions, in order
    public static final List<Throwable> logged = Collections.synchronizedList(new ArrayList<>());

    public static void a(Context startContext) {
        context = startContext;
    }

    public static void a(Throwable throwable) {
        logged.add(throwable);
    }
}
