/*
 * Watches the opponent's answer value for the current question. While utils.ready is true, a
 * non-null value is read as a Long and stored as opponentAnswer on the GameActivity from the
 * callback, which must be a GameActivityHolder. A positive answer clears answerWatcher.ready. Once
 * utils.ready is false, the next result makes it call reference.d(this) instead.
 */
package app.game;

import c.b.c.m.a_2;
import c.b.c.m.b_2;
import c.b.c.m.e_2;
import c.b.c.m.o;

import net.androidgaming.millionaire2021.GameActivity;

public class OpponentAnswerListener implements o
{
    public final Callback callback;

    public final e_2 reference;
    public final GameUtils utils;


    public OpponentAnswerListener(GameUtils utils, Callback callback, e_2 reference)
    {
        this.utils = utils;
        this.callback = callback;
        this.reference = reference;
    }
    
    @Override
    public void b(a_2 result)
    {
        if (this.utils.ready)
        {
            if (result.e() != null)
            {
                // The stored value must come back as a Long, or this cast throws
                // ClassCastException.
                Long id = (Long) result.e();
                GameActivity activity = ((GameActivityHolder) this.callback).activity;
                activity.opponentAnswer = id.intValue();
                // A positive answer ends the wait for the opponent.
                if (activity.opponentAnswer > 0)
                {
                    activity.answerWatcher.ready = false;
                }
            }
        }
        else
        {
            this.reference.d(this);
        }
    }

    @Override
    public void a(b_2 error)
    {
        // Errors are ignored
    }
}
