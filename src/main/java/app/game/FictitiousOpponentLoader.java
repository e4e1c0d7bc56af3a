/*
 * When run, builds a PlayerReceiver and registers it, wrapped in a RandomOpponentListener, on the
 * Users/Fictitious path, so that a player picked from there reaches onOpponent. That callback
 * calls i() on the Users/Requests entry for the player's own id, then starts a match with the
 * picked player.
 */
package app.game;

import c.b.c.m.h;
import net.androidgaming.millionaire2021.OpponentActivity;
import net.androidgaming.millionaire2021.OpponentActivityCallback;

public class FictitiousOpponentLoader implements Runnable {
    /**
     * Takes the player that RandomOpponentListener picked.
     */
    public interface PlayerReceiver extends PlayerCallback {
        void onOpponent(UserInfo player);
    }

    public final OpponentActivityCallback host;

    public FictitiousOpponentLoader(OpponentActivityCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        GameUtils gameUtils = new GameUtils();
        PlayerCallback callback = new PlayerReceiver() {
            @Override
            public void onOpponent(UserInfo info) {
                // Nothing happens once opponentFound is set, as OpponentMatchListener does on
                // finding a real opponent, so a real opponent found first wins over the picked
                // one.
                if (!(host.activity.opponentFound)) {
                    GameUtils.database.g("Users").g("Requests").g(host.activity.myId).i();
                    OpponentActivity.startMatch(host.activity, info, true);
                }
            }
        };
        h.a().b().g("Users").g("Fictitious").b(new RandomOpponentListener(gameUtils, callback));
    }
}
