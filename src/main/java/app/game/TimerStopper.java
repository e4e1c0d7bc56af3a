/*
 * Stops the timer sound and cancels the countdown when one exists. Only then does it call
 * GameActivity.onTimerStopped, so that hook runs after the timer is silenced.
 */
package app.game;

import net.androidgaming.millionaire2021.GameActivity;

public class TimerStopper implements Runnable {
    public final GameActivity activity;

    public TimerStopper(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stopSound(activity.timerSound);
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        GameActivity.onTimerStopped(activity);
    }
}
