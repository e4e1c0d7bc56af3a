/*
 * Checks two end screens built from their intents alone. WinnerActivity types the amount extra
 * into a Typewriter: at 560 ms a proper prefix of "1000000$" shows and amountLayout is visible.
 * The whole string is typed by 860 ms, the decoration view can no longer be found by 3060 ms, and
 * amountLayout is invisible by 6560 ms. ResultActivity fills one side layout per player with name,
 * sets and score, hides the opponent's set points and shows the new total through the score
 * string.
 */
package net.androidgaming.millionaire2021;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ScreensTest extends AppTest {
    @Test
    public void winnerTypesTheWonAmount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinnerActivity.class).putExtra("amount", "1000000$");
        WinnerActivity activity = Robolectric.buildActivity(WinnerActivity.class, intent).setup().get();
        Typewriter amount = activity.findViewById(R.id.amount);
        idle(560);
        String typed = amount.getText().toString();
        // A length from 1 to 7 out of 8 characters, with the text still a prefix, means typing has
        // started but not finished; typed is the failure message.
        assertTrue(typed, typed.length() > 0 && typed.length() < 8 && "1000000$".startsWith(typed));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.amountLayout).getVisibility());
        idle(300);
        assertEquals("1000000$", amount.getText().toString());
        idle(2200);
        assertNull(activity.findViewById(R.id.decoration));
        idle(3500);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.amountLayout).getVisibility());
    }

    @Test
    public void resultShowsBothSidesAndTheNewTotal() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("myScore", 2100).putExtra("myNewScore", 902100).putExtra("opponentScore", 600)
                .putExtra("mySets", 2).putExtra("opponentSets", 0)
                .putExtra("myName", "سامي").putExtra("myPhoto", "player")
                .putExtra("opponentName", "سارة").putExtra("opponentPhoto", "player");
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        View mine = activity.findViewById(R.id.mySide);
        View theirs = activity.findViewById(R.id.opponentSide);
        assertEquals("سامي", text(mine, R.id.name));
        assertEquals("2", text(mine, R.id.sets));
        assertEquals("2100", text(mine, R.id.score));
        assertEquals("سارة", text(theirs, R.id.name));
        assertEquals("0", text(theirs, R.id.sets));
        assertEquals("600", text(theirs, R.id.score));
        assertEquals(View.GONE, theirs.findViewById(R.id.setPoints).getVisibility());
        assertNotNull(((ImageView) theirs.findViewById(R.id.photo)).getDrawable());
        // The expected text is built from R.string.score with 902100, so the check does not depend
        // on the string's wording.
        assertEquals(activity.getString(R.string.score, 902100), ((TextView) activity.findViewById(R.id.myNewScore)).getText().toString());
    }

    /**
     * Both sides reuse the same view ids, so each lookup starts from one side's layout to pick
     * that player's value.
     */
    private static String text(View side, int id) {
        return ((TextView) side.findViewById(id)).getText().toString();
    }
}
