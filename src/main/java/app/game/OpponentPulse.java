/*
 * Alternately pulses two views on the opponent screen every 250 ms, so each view is hit every 500
 * ms, for as long as activity.pulsing is true. Once pulsing is false a run posts nothing, so
 * restarting needs a new post.
 */
package app.game;

import android.os.Handler;

import net.androidgaming.millionaire2021.OpponentActivity;

import app.util.AnimationUtil;

public class OpponentPulse implements Runnable {
    public final OpponentActivity activity;
    /**
     * true means firstPulseView is next.
     */
    public boolean phase;
    public final Handler handler;

    public OpponentPulse(OpponentActivity activity, Handler handler)
    {
        this.activity = activity;
        this.handler = handler;
        this.phase = true;
    }

    @Override
    public void run()
    {
        if (activity.pulsing)
        {
            if (phase)
            {
                activity.emphasize(activity.firstPulseView, 14);
                AnimationUtil.turn(activity.firstPulseView, 500, 180);
                phase = false;
            }
            else
            {
                activity.emphasize(activity.secondPulseView, 14);
                AnimationUtil.turn(activity.secondPulseView, 500, 180);
                phase = true;
            }
            handler.postDelayed(this, 250);
        }
    }
}
