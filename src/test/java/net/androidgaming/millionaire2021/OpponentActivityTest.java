/*
 * Checks how OpponentActivity pairs players through Users/Requests, where a waiting player's entry
 * holds "0" until another player's id replaces it. With no one waiting, the player posts its own
 * request and pulses. After about five seconds it deletes the request and starts an owned game
 * against a fictitious opponent, whose name comes from Users/Fictitious. When it finds a waiting
 * request, it writes its own id there and joins as guest. When an id appears in its own request,
 * it becomes owner, deletes the request and starts one game only.
 */
package net.androidgaming.millionaire2021;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OpponentActivityTest extends AppTest {
    /**
     * Every search runs as the player seeker at level 1 with score 0, so its own request key is
     * seeker.
     */
    private OpponentActivity search() {
        signedIn("seeker", 1, 0);
        return Robolectric.buildActivity(OpponentActivity.class).setup().get();
    }

    /**
     * A full record is written so that the opponent's name and level 2 can be checked in the game
     * extras.
     */
    private static void registered(String id, String name) {
        ref("Users", "Registered", id).j(Map.of("Name", name, "Photo", "player", "Level", 2, "Score", 1200000));
    }

    /**
     * Takes the next started intent, removing it from the queue, and requires it to be an online
     * GameActivity.
     */
    private static Intent match(OpponentActivity activity) {
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("online", game.getStringExtra("mode"));
        return game;
    }

    @Test
    public void withNobodyWaitingAFictitiousOpponentIsPickedAfterFiveSeconds() {
        OpponentActivity activity = search();
        idle(100);
        assertEquals("0", read("Users", "Requests", "seeker").e());
        assertTrue(activity.pulsing);
        // 5200 ms passes the five-second wait; the request is gone and pulsing has stopped, and
        // the game starts within a further 2500 ms.
        idle(5200);
        assertNull(read("Users", "Requests", "seeker").e());
        assertFalse(activity.pulsing);
        idle(2500);
        Intent game = match(activity);
        assertTrue(game.getBooleanExtra("meOwner", false));
        assertEquals("fictitious", game.getStringExtra("opponentID"));
        String name = game.getStringExtra("opponentName");
        assertEquals(name, ((TextView) activity.findViewById(R.id.opponentName)).getText().toString());
        // The chosen name only has to appear somewhere in the Users/Fictitious data, so any
        // fictitious entry passes.
        assertTrue(((Map<?, ?>) read("Users", "Fictitious").e()).toString().contains(name));
    }

    @Test
    public void aWaitingRequestIsAnsweredAndAnAnswerToOursMakesUsTheOwner() {
        registered("waiter", "ريم");
        ref("Users", "Requests", "waiter").j("0");
        OpponentActivity answering = search();
        idle(2500);
        assertEquals("seeker", read("Users", "Requests", "waiter").e());
        Intent game = match(answering);
        assertFalse(game.getBooleanExtra("meOwner", true));
        assertEquals("waiter", game.getStringExtra("opponentID"));
        assertEquals("ريم", game.getStringExtra("opponentName"));
        assertEquals(2, game.getIntExtra("opponentLevel", 0));

        // Clearing every request makes the second search find nothing to answer, so it posts its
        // own and waits.
        ref("Users", "Requests").i();
        registered("answerer", "عمر");
        OpponentActivity waiting = search();
        idle(1000);
        // Writing answerer into seeker's request does what another player answering it would do.
        ref("Users", "Requests", "seeker").j("answerer");

        idle(2500);
        game = match(waiting);
        assertTrue(game.getBooleanExtra("meOwner", false));
        assertEquals("answerer", game.getStringExtra("opponentID"));
        assertNull(read("Users", "Requests", "seeker").e());
        // Another 5000 ms, past the fictitious-opponent wait, shows that no second game is started
        // once a match has been made.
        idle(5000);
        assertNull(shadowOf(waiting).getNextStartedActivity());
    }
}
