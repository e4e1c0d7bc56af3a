/*
 * Animates smileImage while the countdown runs. It cycles smile_02, 04, 03 and 05, one image per
 * tick, and shows smile_01 when the countdown finishes.
 */
package app.game;

import android.os.CountDownTimer;

import net.androidgaming.millionaire2021.GameActivity;
import net.androidgaming.millionaire2021.R;

public class SmileTimer extends CountDownTimer {
    public final GameActivity activity;
    /**
     * step selects the next image in the four-tick cycle. onFinish does not reset it, so
     * restarting this instance resumes mid-cycle.
     */
    public int step = 0;

    public SmileTimer(GameActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.smileImage.setImageResource(R.drawable.smile_01);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (step){
            case 0:
                activity.smileImage.setImageResource(R.drawable.smile_02);
                step ++;
                break;
            case 1:
                activity.smileImage.setImageResource(R.drawable.smile_04);
                step ++;
                break;
            case 2:
                activity.smileImage.setImageResource(R.drawable.smile_03);
                step ++;
                break;
            case 3:
                activity.smileImage.setImageResource(R.drawable.smile_05);
                // After smile_05 the cycle wraps, so a fifth tick shows smile_02 again.
                step = 0;
                break;
        }
    }
}
