package com.talvitia.kim;

import java.util.TimerTask;

/**
 * Periodic flag: a background thread sets completed every delay milliseconds and isCompleted
 * consumes it.
 */
public class Timer{
    java.util.Timer timer = new java.util.Timer();
    private long delay;
    private boolean completed = false;
    public Timer(long delay){
        this.delay = delay;
        start();
    }

    public void start() {
        java.util.Timer timer = new java.util.Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run()
            {
                completed = true;
            }
        };
        // First tick after one delay, then repeating; ticks missed between reads collapse into
        // one.
        timer.scheduleAtFixedRate(task, delay, delay);
    }

    public boolean isCompleted(){
        Boolean temp = completed;
        // Reading clears the flag, so each tick is reported at most once.
        completed = false;
        return temp;
    }
}
