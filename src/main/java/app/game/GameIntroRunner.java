/*
 * Plays the opening of a game as three timed steps: each run increments step, acts on the
 * GameActivity and reposts itself on handler, until the third run calls
 * GameActivity.showNextQuestion. The first step's host message differs between match and solo
 * play.
 */
package app.game;

import android.os.Handler;

import net.androidgaming.millionaire2021.GameActivity;
import net.androidgaming.millionaire2021.R;

public class GameIntroRunner implements Runnable {
    public final GameActivity activity;
    public final Handler handler;
    /**
     * Counts runs. After the third run, further runs match no case and do nothing, so each
     * instance plays the sequence only once.
     */
    public int step;

    public GameIntroRunner(GameActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        step = 0;
    }

    @Override
    public void run() {
        ++step;
        switch (step) {
            case 1: {
                activity.hostAnimator.flashBadges(2000, false, true);
                activity.hostAnimator.playSlowFrames(2000);
                if (activity.isMatch) {
                    activity.showHostMessage("نبدأ الآن.. استعدا للمباراة", "", 1000, 3000, R.drawable.mouth_01, false);
                } else {
                    activity.showHostMessage("نبدأ الآن.. استعد للحصول على المليون", "", 1000, 3000, R.drawable.mouth_01, false);
                }
                // The 5000 ms wait leads into step 2, which waits 2000 ms before the first
                // question.
                handler.postDelayed(this, 5000);
            }
            break;
            case 2: {
                activity.playSound(R.raw.lets_play, true, false);
                activity.hostAnimator.playSideTilt(2000);
                activity.hostAnimator.flashHint(2500);
                activity.showHostMessage("السؤال الأول يقول ..", "", 1000, 2000, R.drawable.mouth_01, false);
                handler.postDelayed(this, 2000);
            }
            break;
            case 3:
                GameActivity.showNextQuestion(activity);
                break;
        }
    }
}
