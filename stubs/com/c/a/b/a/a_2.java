// Stand-in for ListViewAnimations AlphaInAnimationAdapter: passes everything through to the
// wrapped adapter (no animation).
package com.c.a.b.a;

import android.widget.BaseAdapter;

public class a_2 extends com.c.a.b.a_2 {
    public a_2(BaseAdapter adapter) {
        super(adapter);
    }
}
