package com.talvitia.kim;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Periodic flag: a background thread, one daemon thread shared by all Timers, sets completed every
 * delay milliseconds and isCompleted consumes it.
 */
public class Timer{
    static final java.util.Timer timer = new java.util.Timer(true);
    private long delay;
    private final AtomicBoolean completed = new AtomicBoolean(false);
    public Timer(long delay){
        this.delay = delay;
        start();
    }

    public void start() {
        TimerTask task = new TimerTask() {
            @Override
            public void run()
            {
                completed.set(true);
            }
        };
        // First tick after one delay, then repeating; ticks missed between reads collapse into
        // one.
        timer.scheduleAtFixedRate(task, delay, delay);
    }

    public boolean isCompleted(){
        // Reading clears the flag in one step, so each tick is reported at most once.
        return completed.getAndSet(false);
    }
}
