/*
 * Handles a fetched player by first setting opponentFound, so a later FictitiousOpponentLoader
 * callback does nothing. It then calls i() on the own Users/Requests entry and starts a match with
 * that player.
 */
package app.game;

import c.b.c.m.b_2;
import net.androidgaming.millionaire2021.OpponentActivity;

public class OpponentMatchListener implements PlayerFetchCallback {
    public final OpponentHostHolder owner;

    public OpponentMatchListener(OpponentHostHolder holder) {
        owner = holder;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPlayer(UserInfo player) {
        owner.host.activity.opponentFound = true;
        GameUtils.database.g("Users").g("Requests").g(owner.host.activity.myId).i();
        OpponentActivity.startMatch(owner.host.activity, player, true);
    }

    @Override
    public void onError(b_2 e) {
    }
}
