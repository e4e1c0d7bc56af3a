package net.androidgaming.millionaire2021;

import app.game.OpponentBinder;

/**
 * Gives the opponent search's listeners the opponent screen.
 */
public class OpponentActivityCallback implements OpponentBinder {
    public final OpponentActivity activity;

    public OpponentActivityCallback(OpponentActivity activity) {
        this.activity = activity;
    }
}
