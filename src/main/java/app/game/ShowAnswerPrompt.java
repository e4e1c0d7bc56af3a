/*
 * Switches GameActivity into answer mode: shows answerView, plays s_32000, disables input, sets
 * awaitingAnswer and has the host ask for the answer with mouth_06.
 */
package app.game;

import android.view.View;

import net.androidgaming.millionaire2021.GameActivity;
import net.androidgaming.millionaire2021.R;

public class ShowAnswerPrompt implements Runnable {
    public final GameActivity activity;

    public ShowAnswerPrompt(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.answerView.setVisibility(View.VISIBLE);
        activity.playSound(R.raw.s_32000, true, false);
        GameActivity.setInputEnabled(activity, false);
        activity.awaitingAnswer = true;
        activity.showHostMessage("ماهي إجابتك ؟", "", 1000, 2000, R.drawable.mouth_06, true);
    }
}
