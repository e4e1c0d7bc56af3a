/*
 * Runs the per-question timer on the activity's shared timerTicks, which counts ten ticks per
 * displayed second. Each tick lowers the count and updates the ring. Every tenth tick it refreshes
 * the seconds text, lets a fictitious opponent answer, and sets the ring colour and sound for the
 * time left. At zero it stops itself, resets timerTicks to 300, shows any opponent answer and ends
 * the question.
 */
package app.game;

import android.os.CountDownTimer;

import java.util.Random;

import net.androidgaming.millionaire2021.GameActivity;
import net.androidgaming.millionaire2021.R;

public class GameCountdown extends CountDownTimer {
    public final GameActivity activity;
    public final int answerSecond;
    public int secondsLeft;

    public GameCountdown(GameActivity activity, long millisInFuture, long countDownInterval, int answerSecond)
    {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.answerSecond = answerSecond;
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        activity.timerTicks--;
        // The ring stops updating at zero, so it is never set to 0 or below.
        if (activity.timerTicks > 0)
            activity.timerProgressBar.setProgress(activity.timerTicks);
        if (activity.timerTicks % 10 == 0)
        {
            // E.g. timerTicks 150 shows 15.
            secondsLeft = activity.timerTicks / 10;
            activity.timerText.setText("" + secondsLeft);
            // Only a fictitious opponent in online mode answers, and it does so once, on the tick
            // where secondsLeft equals answerSecond.
            if (activity.isMatch && activity.opponentId.equals("fictitious") && secondsLeft == answerSecond) {
                // A fictitious opponent answers correctly with a chance that drops as the question level rises
                int roll = new Random().nextInt(10) + 1;
                String level = activity.questions.get(activity.questionIndex).level;
                int botAnswer;
                // roll runs from 1 to 10, so level "1" answers right on 8 of 10 rolls, "2" on 5
                // and "3" on 3; level "0" is always right and any other level answers choice 1.
                switch (level) {
                    case "0":
                        botAnswer = activity.correctAnswerIndex;
                        break;
                    case "1":
                        if (roll < 9)
                            botAnswer = activity.correctAnswerIndex;
                        else
                            botAnswer = activity.pickWrongAnswer(activity.correctAnswerIndex);
                        break;
                    case "2":
                        if (roll < 6)
                            botAnswer = activity.correctAnswerIndex;
                        else
                            botAnswer = activity.pickWrongAnswer(activity.correctAnswerIndex);
                        break;
                    case "3":
                        if (roll < 4)
                            botAnswer = activity.correctAnswerIndex;
                        else
                            botAnswer = activity.pickWrongAnswer(activity.correctAnswerIndex);
                        break;
                    default:
                        botAnswer = 1;
                        break;
                }
                // Sends the bot's choice through the same call chain, with the opponent's id, that
                // AnswerRevealTask builds to listen for the opponent's answer.
                GameUtils.database.g("Games").g(activity.gameId).g("current").g(activity.opponentId).j(botAnswer);
            }
            // Bands: 11 s and up is green with no sound, 6 to 10 s orange with the warning sound,
            // 1 to 5 s red with the urgent sound, and 0 s ends the question.
            if (secondsLeft > 10)
            {
                activity.timerProgressBar.setRingProgressColor(activity.getResources().getColor(R.color.progressGreen));
            }
            else if (secondsLeft > 5)
            {
                activity.warningSound.start();
                activity.timerProgressBar.setRingProgressColor(activity.getResources().getColor(R.color.progressOrange));
            }
            else if (secondsLeft > 0) {
                activity.urgentSound.start();
                activity.timerProgressBar.setRingProgressColor(activity.getResources().getColor(R.color.progressRed));
            }
            else
            {
                // The timer is cancelled first so no further ticks run while the question is being
                // ended.
                cancel();
                // Resets the shared count for the next question: 300 ticks show as 30 seconds.
                activity.timerTicks = 300;
                // opponentAnswer of 0 means no answer arrived, so nothing is shown.
                if (activity.isMatch && activity.opponentAnswer > 0)
                    GameActivity.showOpponentAnswer(activity, 2, activity.opponentAnswer);
                GameActivity.endQuestion(activity, true);
            }
        }
    }

    /**
     * Questions end in onTick when timerTicks reaches zero; nothing happens here when the timer's
     * own span runs out.
     */
    @Override
    public void onFinish() {

    }
}
