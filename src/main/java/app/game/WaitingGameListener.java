/*
 * Watches the player's own request entry. A value other than "0" is the id of whoever answered;
 * that player is fetched through OpponentMatchListener, then reference.d(this) is called. A null
 * value also leads to reference.d(this). "0" leaves the listener in place. The callback must be an
 * OpponentHostHolder.
 */
package app.game;

import c.b.c.m.a_2;
import c.b.c.m.b_2;
import c.b.c.m.e_2;
import c.b.c.m.o;

public class WaitingGameListener implements o
{
    public final e_2 reference;
    public final RequestCallback callback;

    public WaitingGameListener(GameUtils utils, RequestCallback callback, e_2 reference)
    {
        this.callback = callback;
        this.reference = reference;
    }
    
    @Override
    public void b(a_2 result)
    {
        if (result.e() != null)
        {
            String id = result.e().toString();
            OpponentHostHolder holder = (OpponentHostHolder) this.callback;
            if (!id.equals("0"))
            {
                new GameUtils().fetchPlayer(id, new OpponentMatchListener(holder));
            }
            // "0" keeps the listener registered
            if (id.equals("0"))
            {
                return;
            }
        }
        this.reference.d(this);
    }

    @Override
    public void a(b_2 error)
    {
        // Errors are ignored
    }
}
