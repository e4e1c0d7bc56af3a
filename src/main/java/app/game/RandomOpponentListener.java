/*
 * Picks a random child of the result and builds a UserInfo with id "fictitious" from its Name,
 * Photo, Level and Score. It hands that to the callback, which must be a
 * FictitiousOpponentLoader.PlayerReceiver. A result with no value passes null. On error, the
 * callback is not called.
 */
package app.game;

import c.b.c.m.a_2;
import c.b.c.m.b_2;
import c.b.c.m.o;

import java.util.Iterator;
import java.util.Random;

public class RandomOpponentListener implements o
{
    public final PlayerCallback callback;
    
    
    public RandomOpponentListener(GameUtils helper, PlayerCallback callback)
    {
        this.callback = callback;
    }
    
    @Override
    public void b(a_2 result)
    {
        UserInfo player = null;
        if (result.e() != null)
        {
            player = new UserInfo("fictitious");
            Random rand = new Random();
            // With 4 children, nextInt(4) gives 0..3, so num is 1..4 and selects that child in
            // iteration order.
            int num = rand.nextInt((int) result.c()) + 1;
            int count = 0;
            Iterator<a_2> iterator = result.b().iterator();
            while (iterator.hasNext())
            {
                a_2 record = iterator.next();
                if (++count == num)
                {
                    player.userName = record.a("Name").e().toString();
                    player.userPhoto = record.a("Photo").e().toString();
                    player.userLevel = Integer.parseInt(record.a("Level").e().toString());
                    player.userScore = Integer.parseInt(record.a("Score").e().toString());
                    break;
                }
            }
        }
        ((FictitiousOpponentLoader.PlayerReceiver) this.callback).onOpponent(player);
    }

    @Override
    public void a(b_2 error)
    {
        // Errors are ignored
    }
}
