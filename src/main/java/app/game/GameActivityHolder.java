/*
 * Holds the GameActivity that QuestionListListener stores fetched questions into.
 */
package app.game;

import net.androidgaming.millionaire2021.GameActivity;

public class GameActivityHolder implements GameRequestHolder, Callback {
    public final GameActivity activity;

    public GameActivityHolder(GameActivity activity) {
        this.activity = activity;
    }
}
