/*
 * Keeps the host blinking at random: each run starts a BlinkTask with a random blink count on a
 * new Handler and reposts itself after a random number of seconds. It never stops on its own; its
 * callbacks must be removed from handler to end it.
 */
package app.game;

import android.os.Handler;

import net.androidgaming.millionaire2021.GameActivity;

import app.util.RandomUtil;

public class RandomAvatarScheduler implements Runnable {
    public final GameActivity activity;
    public final Handler handler;

    public RandomAvatarScheduler(GameActivity activity, Handler handler)
    {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run()
    {
        int actionCount = RandomUtil.randomInt(2, 1);
        int actionSeconds = RandomUtil.randomInt(5, 3) * 1000;
        Handler blinkHandler = new Handler();
        blinkHandler.postDelayed(new BlinkTask(activity.hostAnimator, blinkHandler, actionCount), 1);
        handler.postDelayed(this, actionSeconds);
    }
}
