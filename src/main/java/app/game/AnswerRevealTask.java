/*
 * Reveals the four answer choices one per second and then opens the question for input. Each run
 * advances index: runs 0 to 3 write a letter and label into the matching answer view, tag it "1"
 * or "0", record the correct choice on the activity, and post the next run. Run 4 makes the
 * answers clickable and, in a match, sets up the watcher for the opponent's answer. Setting
 * activity.revealStopped before a run ends the chain, because that run posts nothing.
 */
package app.game;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import net.androidgaming.millionaire2021.GameActivity;

import c.b.c.m.e_2;
import c.b.c.m.s.r0;

public class AnswerRevealTask implements Runnable {

    public final GameActivity activity;
    public final ArrayList<String> labels;
    public final Question question;
    public final Handler handler;
    /**
     * Starts at -1 so the first run's increment lands on 0, the first answer view.
     */
    public int index;

    public AnswerRevealTask(GameActivity activity, ArrayList<String> labels, Question question, Handler handler)
    {
        this.activity = activity;
        this.labels = labels;
        this.question = question;
        this.handler = handler;
        index = -1;
    }

    @Override
    public void run()
    {
        if (!activity.revealStopped) {
            index++;
            switch (index) {
                case 0:
                case 1:
                case 2:
                case 3:
                    activity.answerViews.get(index).setText(GameActivity.answerLetter(activity, index + 1) + " - " + labels.get(index));
                    if (labels.get(index).equals(question.rightAnswer)) {
                        // correctAnswerIndex is 1-based, matching the letter number passed to
                        // answerLetter, so the third view (index 2) stores 3.
                        activity.correctAnswerIndex = index + 1;
                        activity.answerViews.get(index).setTag("1");
                        activity.correctAnswerView = activity.answerViews.get(index);
                        activity.correctAnswerLayout = (RelativeLayout) activity.correctAnswerView.getParent();
                        // Assumes each answer view sits directly in a RelativeLayout whose first
                        // child is its background image.
                        activity.correctAnswerBackground = (ImageView) activity.correctAnswerLayout.getChildAt(0);
                    } else
                        activity.answerViews.get(index).setTag("0");
                    // Only answers 0 to 3 repost; case 4 does not, so the chain stops after it.
                    handler.postDelayed(this, 1000);
                    break;
                case 4:
                    activity.answersRevealed = true;
                    GameActivity.setAnswersClickable(activity, true);
                    if (activity.isMatch) {
                        GameUtils.database.g("Games").g(activity.gameId).g("current").g(activity.myId).j(0);
                        GameUtils.database.g("Games").g(activity.gameId).g("current").g(activity.opponentId).j(0);
                        // Zero means no opponent answer yet; GameCountdown shows the opponent's
                        // answer only when this is above zero.
                        activity.opponentAnswer = 0;
                        activity.answerWatcher = new GameUtils();
                        Callback callback = new GameActivityHolder(activity);
                        // The watcher is marked ready before the listener is attached below.
                        activity.answerWatcher.ready = true;
                        // Listen for the opponent's current answer
                        e_2 opponentRef = GameUtils.database.g("Games").g(activity.gameId).g("current").g(activity.opponentId);
                        OpponentAnswerListener listener = new OpponentAnswerListener(activity.answerWatcher, callback, opponentRef);
                        opponentRef.a(new r0(opponentRef.a, listener, opponentRef.c()));
                    }
                    break;
            }
        }
    }
}
