/*
 * Animates the host's mouth while talking: each tick shows the next of three mouth images in a
 * repeating cycle, and when the countdown runs out the mouth is set to finalResId.
 */
package app.game;

import android.os.CountDownTimer;

import net.androidgaming.millionaire2021.R;

public class MouthAnimTimer extends CountDownTimer {
    /**
     * Values 0, 1 and 2 select mouth_02, mouth_03 and mouth_01; after 2 it wraps to 0, so e.g.
     * seven ticks end on mouth_02.
     */
    public int phase = 0;
    public final AvatarAnimator views;
    public final int finalResId;

    public MouthAnimTimer(AvatarAnimator views, long millisInFuture, long countDownInterval, int finalResId) {
        super(millisInFuture, countDownInterval);
        this.views = views;
        this.finalResId = finalResId;
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        switch (phase) {
            case 0:
                views.mouthView.setImageResource(R.drawable.mouth_02);
                phase++;
            break;
            case 1:
                views.mouthView.setImageResource(R.drawable.mouth_03);
                phase++;
            break;
            case 2:
                views.mouthView.setImageResource(R.drawable.mouth_01);
                phase = 0;
            break;
        }
    }

    @Override
    public void onFinish()
    {
        views.mouthView.setImageResource(finalResId);
    }
}
