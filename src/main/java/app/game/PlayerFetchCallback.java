package app.game;

import c.b.c.m.b_2;

/**
 * Receives fetchPlayer events: onStart, then either the player (possibly null) or an error.
 */
public interface PlayerFetchCallback
{
    void onStart();

    void onPlayer(UserInfo player);
    void onError(b_2 error);
}
