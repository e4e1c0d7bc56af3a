/*
 * Carries the OpponentActivityCallback whose activity OpponentMatchListener marks and starts a
 * match on.
 */
package app.game;

import net.androidgaming.millionaire2021.OpponentActivityCallback;

public class OpponentHostHolder implements RequestCallback {
    public final OpponentActivityCallback host;

    public OpponentHostHolder(OpponentActivityCallback host) {
        this.host = host;
    }
}
