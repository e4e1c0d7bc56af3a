/*
 * Plays the single-player game from start to finish. soloGame signs in a level-1 player with score
 * 0, launches GameActivity with no extras and answers the first questions correctly. Each test
 * then checks the host line, the amount or prize shown and the screen started next. Together the
 * tests fix four points of the prize ladder: a miss on the first question keeps $0, a time-out on
 * question 5 keeps $1000, a miss on question 10 keeps $32000, and fifteen right answers reach
 * $1000000 and open WinnerActivity.
 */
package net.androidgaming.millionaire2021;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GameActivityTest extends AppTest {
    /**
     * Questions are zero-based, so soloGame(5) answers questions 0 to 4 and leaves the activity on
     * question 5; answer waits until each question's answers are revealed before tapping.
     */
    static GameActivity soloGame(int rightAnswers) {
        signedIn("solo-player", 1, 0);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        for (int question = 0; question < rightAnswers; question++)
            answer(activity, question, true);
        return activity;
    }

    @Test
    public void fifteenRightAnswersWinTheMillion() {
        // The number of children under Games is read before the run; it is the same after fifteen
        // answers, so a solo game adds no entry there.
        long games = read("Games").c();
        GameActivity activity = soloGame(1);
        // 3100 ms gives the host line time to announce the right answer; the next 3000 ms moves
        // the amount to the first rung.
        idle(3100);
        assertEquals("الجواب صحيح", activity.hostText.getText().toString());
        idle(3000);
        assertEquals("$100", activity.amountText.getText().toString());
        for (int question = 1; question < 15; question++)
            answer(activity, question, true);
        assertEquals(15, activity.questions.size());
        assertEquals(games, read("Games").c());
        // waitFor polls every 100 ms, at most 600 times, so the winner screen must start within
        // about a minute of clock time.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent winner = shadowOf(activity).getNextStartedActivity();
        assertEquals(WinnerActivity.class.getName(), winner.getComponent().getClassName());
        assertEquals("1000000$", winner.getStringExtra("amount"));
        assertEquals("$1000000", activity.amountText.getText().toString());
    }

    @Test
    public void aWrongFirstAnswerKeepsNothingAndReturnsHome() {
        GameActivity activity = soloGame(0);
        answer(activity, 0, false);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("$0", activity.prizeText.getText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTimeOutFromQuestionFiveKeeps1000() {
        GameActivity activity = soloGame(5);
        // A timer text of "0" on question 5 is the time-out; the extra 100 ms lets the host line
        // switch to the time-out string.
        waitFor(() -> activity.questionIndex == 5 && activity.timerText.getText().toString().equals("0"));
        idle(100);
        assertEquals(activity.getString(R.string.time_out), activity.hostText.getText().toString());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("$1000", activity.prizeText.getText().toString());
    }

    @Test
    public void aWrongAnswerFromQuestionTenKeeps32000() {
        GameActivity activity = soloGame(10);
        answer(activity, 10, false);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("$32000", activity.prizeText.getText().toString());
    }
}
