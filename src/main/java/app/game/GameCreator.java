/*
 * Handles the result of a read over existing games. It derives a new numeric game id, writes zero
 * sets and score for both sides under "Games" and that id, then hands the id to the GameActivity
 * reached through the callback. b runs on a result and a on an error, which is dropped. The
 * callback must be a GameActivity.GameActivityCallback, since b casts it twice.
 */
package app.game;

import c.b.c.m.a_2;
import c.b.c.m.b_2;
import c.b.c.m.e_2;
import c.b.c.m.h;
import c.b.c.m.o;

import java.util.Iterator;

import net.androidgaming.millionaire2021.GameActivity;

public class GameCreator implements o
{
    public final String playerId;
    public final String playerName;
    public final String opponentId;
    public final GameStateCallback callback;
    public final GameUtils utils;


    public GameCreator(GameUtils utils, String playerId, String playerName, String opponentId, GameStateCallback callback)
    {
        this.utils = utils;
        this.playerId = playerId;
        this.playerName = playerName;
        this.opponentId = opponentId;
        this.callback = callback;
    }

    @Override
    public void b(a_2 result)
    {
        // The new game id follows the key of the first existing game
        int id = 0;
        Iterator<a_2> iterator = result.b().iterator();
        while (iterator.hasNext())
        {
            a_2 element = iterator.next();
            // Only the first child counts. A first key of "41" gives id 42, and a result with no
            // children leaves id 0. A non-numeric key makes parseInt throw.
            id = Integer.parseInt(element.d()) + 1;
            break;
        }
        e_2 game = h.a().b().g("Games").g("" + id);
        // The opponent's side is keyed by its id; a fictitious player's by "fictitious:" plus its
        // name, so its key differs per opponent.
        String opponentKey = this.opponentId + (this.opponentId.equals("fictitious") ? ":" + ((GameActivity.GameActivityCallback) this.callback).activity.opponentName : "");
        // The player's entries sit beside the opponent's, so playerId must differ from
        // opponentKey, or the second pair of writes lands on the first.
        game.g(this.playerId).g("sets").j(0);
        game.g(this.playerId).g("score").j(0);
        game.g(opponentKey).g("sets").j(0);
        game.g(opponentKey).g("score").j(0);
        String gameId = "" + id;
        GameActivity activity = ((GameActivity.GameActivityCallback) this.callback).activity;
        activity.gameId = gameId;
        // Only a real opponent gets the new id written under "temp" and its own id.
        if (!activity.opponentId.equals("fictitious"))
        {
            h.a().b().g("temp").g(activity.opponentId).g("gameID").j(gameId);
        }
        // gameId is already set on the activity when onGameCreated runs.
        activity.onGameCreated(gameId);
    }

    @Override
    public void a(b_2 error)
    {
        // Errors are ignored
    }
}
