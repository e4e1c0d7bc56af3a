/*
 * Handles a fetched player by passing the own id to j() on the Users/Requests entry under that
 * player's userId. It then starts a match with false as the last argument, where the other two
 * starters pass true.
 */
package app.game;

import c.b.c.m.b_2;
import net.androidgaming.millionaire2021.OpponentActivity;
import net.androidgaming.millionaire2021.OpponentActivityCallback;

public class OpponentRequestListener implements PlayerFetchCallback {
    public final OpponentActivityCallback host;

    public OpponentRequestListener(OpponentActivityCallback host) {
        this.host = host;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPlayer(UserInfo player) {
        GameUtils.database.g("Users").g("Requests").g(player.userId).j(host.activity.myId);
        OpponentActivity.startMatch(host.activity, player, false);
    }

    @Override
    public void onError(b_2 e) {
    }
}
