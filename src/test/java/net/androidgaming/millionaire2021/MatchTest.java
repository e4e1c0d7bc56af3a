/*
 * Plays online matches through GameActivity, started with mode online, the owner flag and the
 * opponent's id, name and photo. The first test plays a whole match against the fictitious
 * opponent and follows each answer into Games/<id>/current. It then checks the totals carried to
 * ResultActivity. The second runs an owner and a guest side by side and checks that they share one
 * game id, the same fifteen questions and answer order, and each other's answers and scores. The
 * third drives RoundRunner by hand to see how set points become sets, when the match ends and
 * which level is stored with the new score.
 */
package net.androidgaming.millionaire2021;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.game.RoundRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MatchTest extends AppTest {
    /**
     * Idling 100 ms after launch lets the database answers that the activity's start-up posted to
     * the main looper arrive before the test reads its state.
     */
    static GameActivity match(String myId, int score, boolean meOwner, String opponentId) {
        signedIn(myId, 1, score);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("mode", "online").putExtra("meOwner", meOwner).putExtra("opponentID", opponentId)
                .putExtra("opponentName", "سارة").putExtra("opponentPhoto", "player");
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        idle(100);
        return activity;
    }

    /**
     * Returns the 1-based position of the first visible mark, or 0 when none shows; for example,
     * only opponentMarkC visible gives 3, which is compared with opponentAnswer.
     */
    private static int marked(View... marks) {
        for (int i = 0; i < marks.length; i++)
            if (marks[i].getVisibility() == View.VISIBLE)
                return i + 1;
        return 0;
    }

    @Test
    public void aMatchAgainstTheFictitiousOpponentEndsOnTheResultScreen() {
        // Owning a match against the id fictitious gives a game record with 15 questions, the
        // player at 0 sets and the opponent stored under fictitious:<name> at score 0.
        GameActivity activity = match("match-player", 900000, true, "fictitious");
        String gameId = activity.gameId;
        assertEquals(15, read("Games", gameId, "questions").c());
        assertEquals(0L, read("Games", gameId, "match-player", "sets").e());
        assertEquals(0L, read("Games", gameId, "fictitious:سارة", "score").e());
        // The loop stops when any screen is started rather than after a fixed count, because sets
        // can end a match early.
        for (int question = 0; shadowOf(activity).peekNextStartedActivity() == null; question++) {
            int index = question;
            // Waits for either this question's answers or the end screen; when the match has
            // ended, questionIndex never reaches index and the loop breaks.
            waitFor(() -> (activity.questionIndex == index && activity.answersRevealed) || shadowOf(activity).peekNextStartedActivity() != null);
            if (activity.questionIndex != index)
                break;
            answer(activity, index, true);
            idle(100);
            // The database returns whole numbers as Long, so correctAnswerIndex is widened to
            // compare with the answer written under current for this player.
            assertEquals((long) activity.correctAnswerIndex, read("Games", gameId, "current", "match-player").e());
            waitFor(() -> activity.timerText.getText().toString().equals("0"));
            // The fictitious opponent has answered by now, and its answer is shown.
            assertTrue(activity.opponentAnswer > 0);
            assertEquals(activity.opponentAnswer, marked(activity.opponentMarkA, activity.opponentMarkB, activity.opponentMarkC, activity.opponentMarkD));
        }
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        int myScore = result.getIntExtra("myScore", 0);
        assertTrue(myScore >= 100);
        // The new total is the starting 900000 plus the match score, for example 900000 + 2100 =
        // 902100, and the same value must appear in preferences and in the player's Registered
        // score.
        assertEquals(900000 + myScore, result.getIntExtra("myNewScore", 0));
        assertEquals(900000 + myScore, prefs().getInt("userScore", 0));
        assertEquals(900000L + myScore, read("Users", "Registered", "match-player", "Score").e());
        assertEquals(activity.mySets, result.getIntExtra("mySets", -1));
        assertEquals(activity.opponentScore, result.getIntExtra("opponentScore", -1));
        assertEquals("سارة", result.getStringExtra("opponentName"));
    }

    @Test
    public void twoPlayersPlayTheSameQuestionsAndAgreeOnEachAnswer() {
        // The guest starts first; its temp/guest/gameID entry holds the empty string until the
        // host side starts the game.
        GameActivity guest = match("guest", 0, false, "host-player");
        assertEquals("", read("temp", "guest", "gameID").e());
        GameActivity host = match("host-player", 0, true, "guest");
        // The host answers the first question right and the guest answers it wrong, so the scores
        // checked below differ.
        answer(host, 0, true);
        answer(guest, 0, false);
        assertEquals(host.gameId, guest.gameId);
        // Each side starts under its own id, and the invited side's temp entry is cleared.
        assertEquals(0L, read("Games", host.gameId, "guest", "sets").e());
        assertNull(read("temp", "guest").e());
        assertEquals(15, guest.questions.size());
        for (int i = 0; i < 15; i++)
            assertEquals(host.questions.get(i).question, guest.questions.get(i).question);
        for (int i = 0; i < 4; i++)
            assertEquals(host.answerViews.get(i).getText().toString(), guest.answerViews.get(i).getText().toString());
        // The exchange checks below are made only once both sides have answerState 3.
        waitFor(() -> host.answerState == 3 && guest.answerState == 3);
        assertEquals(host.myAnswer, guest.opponentAnswer);
        assertEquals(guest.myAnswer, host.opponentAnswer);
        assertEquals(host.myAnswer, marked(guest.opponentMarkA, guest.opponentMarkB, guest.opponentMarkC, guest.opponentMarkD));
        assertEquals(guest.myAnswer, marked(host.opponentMarkA, host.opponentMarkB, host.opponentMarkC, host.opponentMarkD));
        assertTrue(host.myScore > 0);
        assertEquals(host.myScore, guest.opponentScore);
        // The guest answered wrong, so its own score and the host's copy of it add up to 0.
        assertEquals(0, guest.myScore + host.opponentScore);
    }

    @Test
    public void setsDecideTheMatchAndEndItEarlyWithTheNewLevel() {
        GameActivity activity = match("set-player", 900000, true, "fictitious");
        // Removing every pending handler callback stops the activity's own timers, so only the
        // RoundRunner steps below change the state.
        activity.handler.removeCallbacksAndMessages(null);
        // A tied first set counts for both, and the next set starts from zero.
        activity.questionIndex = 4;
        activity.mySetPoints = 300;
        activity.opponentSetPoints = 300;
        // A RoundRunner on the activity's handler with step set to 2 scores the set that
        // questionIndex closes; the test closes sets at 4 and 9.
        RoundRunner runner = new RoundRunner(activity, 0, false, activity.handler);
        runner.step = 2;
        runner.run();
        assertEquals(1, activity.mySets);
        assertEquals(1, activity.opponentSets);
        assertEquals(0, activity.mySetPoints + activity.opponentSetPoints);
        // The test expects matchResult -2 while play goes on and 1 after the 2-0 win below.
        assertEquals(-2, activity.matchResult);

        // 2-1 after the second set: the last set can still change it.
        activity.questionIndex = 9;
        // opponentSetPoints is still 0 from the reset, so this 500 wins the second set and turns
        // the 1-1 score into 2-1.
        activity.mySetPoints = 500;
        runner = new RoundRunner(activity, 0, false, activity.handler);
        runner.step = 2;
        runner.run();
        assertEquals(-2, activity.matchResult);

        // 2-0 after the second set ends the match, and 1050000 reaches level 2.
        activity.mySets = 1;
        activity.opponentSets = 0;
        activity.mySetPoints = 500;
        // myScore 150000 plus the 900000 that the player signed in with gives the 1050000 checked
        // in the database and preferences.
        activity.myScore = 150000;
        runner = new RoundRunner(activity, 0, false, activity.handler);
        runner.step = 2;
        runner.run();
        assertEquals(1, activity.matchResult);
        assertEquals(2L, read("Users", "Registered", "set-player", "Level").e());
        assertEquals(1050000L, read("Users", "Registered", "set-player", "Score").e());
        assertEquals(2, prefs().getInt("userLevel", 0));
        // After 3100 ms the host line ends with the new level, and the result screen has started.
        idle(3100);
        assertTrue(activity.hostText.getText().toString().endsWith("2"));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("mySets", 0));
        assertEquals(1050000, result.getIntExtra("myNewScore", 0));
    }
}
