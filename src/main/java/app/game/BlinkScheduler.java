package app.game;

import android.os.Handler;

import app.util.RandomUtil;
import net.androidgaming.millionaire2021.MainActivity;

/**
 * Runs repeatedly. Each run starts one blink and reposts itself on the same handler.
 */
public class BlinkScheduler implements Runnable
{
    public final Handler handler;
    public final MainActivity activity;
    
    
    public BlinkScheduler(MainActivity activity, Handler handler)
    {
        this.activity = activity;
        this.handler = handler;
    }


    @Override
    public void run()
    {
        int reps = RandomUtil.randomInt(2, 1);
        int count = RandomUtil.randomInt(5, 3);
        // new Handler() binds to the calling thread's Looper, so run must execute on a looper
        // thread.
        Handler blinkHandler = new Handler();
        blinkHandler.postDelayed(new BlinkRunnable(this.activity, blinkHandler, reps), 1L);
        // Reschedule itself after the chosen number of seconds
        handler.postDelayed(this, count * 1000);
    }
}
