/*
 * Reacts to a game id arriving for the player, but only while utils.busy is set. A non-empty id is
 * stored on the GameActivity, the player's temp entry is cleared, and that game's stored questions
 * are read through QuestionListLoader into a QuestionListListener. After a non-empty id it calls
 * reference.d(this). An empty id changes nothing, and busy being false ignores every result.
 */
package app.game;

import c.b.c.m.a_2;
import c.b.c.m.b_2;
import c.b.c.m.e_2;
import c.b.c.m.h;
import c.b.c.m.o;

import java.util.ArrayList;

public class GameIdListener implements o
{
    public final GameUtils utils;
    public final e_2 reference;
    public final GameRequestHolder callback;


    public GameIdListener(GameUtils utils, GameRequestHolder callback, e_2 reference)
    {
        this.utils = utils;
        this.callback = callback;
        this.reference = reference;
    }
    
    @Override
    public void b(a_2 result)
    {
        if (this.utils.busy)
        {
            String id = result.e().toString();
            GameActivityHolder holder = (GameActivityHolder) this.callback;
            if (!id.equals(""))
            {
                holder.activity.gameId = id;
                // Clears the player's own temp entry, now that its game id has been received.
                GameUtils.database.g("temp").g(holder.activity.myId).i();
                GameUtils helper = new GameUtils();
                QuestionListListener receiver = new QuestionListListener(holder);
                ArrayList<Question> questions = new ArrayList<>();
                // The list starts empty; QuestionListLoader fills it before the receiver gets it.
                h.a().b().g("Games").g(holder.activity.gameId).g("questions").b(new QuestionListLoader(helper, questions, receiver));
            }
            if (!id.equals(""))
            {
                this.reference.d(this);
            }
        }
    }

    @Override
    public void a(b_2 error)
    {
        // Errors are ignored
    }
}
