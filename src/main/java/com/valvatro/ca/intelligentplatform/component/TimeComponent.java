/*
 * Runs one repeating main-thread timer that posts a CycleTimeEvent to the default EventBus every
 * minute.
 */
package com.valvatro.ca.intelligentplatform.component;

import android.os.Handler;
import android.os.Looper;

import com.valvatro.ca.intelligentplatform.eventBus.CycleTimeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 定时器：每个周期发出 CycleTimeEvent
 */
public class TimeComponent {

    private static final long PERIOD = 60 * 1000;
    private static final TimeComponent INSTANCE = new TimeComponent();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new CycleTimeEvent());
            handler.postDelayed(this, PERIOD);
        }
    };

    public static TimeComponent getInstance() {
        return INSTANCE;
    }

    public void execute() {
        // Removing first keeps a single chain when execute is called again, and it restarts the
        // wait: the next event comes a full 60000 ms later.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, PERIOD);
    }
}
