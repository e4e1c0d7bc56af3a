/*
 * Ends a game in two posted steps: the first shows the prize kept, with a host animation and
 * message; the second, 4 s later, finishes the game.
 */
package app.game;

import android.os.Handler;

import net.androidgaming.millionaire2021.GameActivity;
import net.androidgaming.millionaire2021.R;

public class PrizeRevealTask implements Runnable {
    public final GameActivity activity;
    public final Handler handler;
    public int step;

    public PrizeRevealTask(GameActivity activity, Handler handler)
    {
        this.activity = activity;
        this.handler = handler;
        step = 0;
    }

    @Override
    public void run()
    {
        step++;
        switch (step) {
            case 1:
                // Tiers by questionIndex: above 9 keeps $32000, 5 to 9 keeps $1000, and 4 or below
                // gets $0 with the medium animation and no badges. E.g. questionIndex 7 shows
                // $1000.
                if (activity.questionIndex > 9) {
                    activity.prizeText.setText("$32000");
                    activity.hostAnimator.playFastFrames(2000);
                    activity.hostAnimator.flashBadges(2000, true, true);
                    activity.showHostMessage("على كل حال لقد فزت بمبلغ $32000\nألف مبروك", "", 2000, 3000, R.drawable.mouth_01, false);
                }
                else if (activity.questionIndex > 4)
                {
                    activity.prizeText.setText("$1000");
                    activity.hostAnimator.playFastFrames(2000);
                    activity.hostAnimator.flashBadges(2000, true, true);
                    activity.showHostMessage("على كل حال لقد فزت بمبلغ $1000\nألف مبروك", "", 2000, 3000, R.drawable.mouth_01, false);
                }
                else {
                    activity.prizeText.setText("$0");
                    activity.hostAnimator.playMediumFrames(2000);
                    activity.showHostMessage("للأسف لم تصل إلى مرحلة تثبيت المبلغ\n حظا أفضل في المرة القادمة", "", 2000, 3000, R.drawable.mouth_01, false);
                }
                // gameActive is cleared here, one step before finishGame runs.
                activity.gameActive = false;
                // Step 2 runs after 4000 ms; any run after that matches no case and does nothing.
                handler.postDelayed(this, 4000);
            break;
            case 2:
                GameActivity.finishGame(activity);
            break;
        }
    }
}
