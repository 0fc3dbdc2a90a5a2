// Stand-in for com.levine.netcapture.NCP (a network capture overlay for debugging, not rebuilt):
// does nothing.
package com.levine.netcapture;

import android.content.Context;

public class NCP {
    private static final NCP INSTANCE = new NCP();

    private NCP() {
    }

    public static NCP getInstance(Context context) {
        return INSTANCE;
    }

    public void setShowFloatView(boolean show) {
    }

    public void init() {
    }
}
