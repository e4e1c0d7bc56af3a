/*
 * Pairs the player with a waiting request. It picks one child of the result uniformly at random
 * and fetches that player through OpponentRequestListener. With no children, it writes its own
 * request as "0", listens on that entry with a WaitingGameListener, and runs
 * FictitiousOpponentLoader after 5 seconds. The callback must be an OpponentActivityCallback, and
 * errors are dropped.
 */
package app.game;

import android.os.Handler;

import c.b.c.m.a_2;
import c.b.c.m.b_2;
import c.b.c.m.e_2;
import c.b.c.m.o;
import c.b.c.m.s.r0;

import java.util.Iterator;
import java.util.Random;

import net.androidgaming.millionaire2021.OpponentActivityCallback;

public class OpponentLookupListener implements o
{
    public final OpponentBinder callback;


    public OpponentLookupListener(GameUtils utils, OpponentBinder callback)
    {
        this.callback = callback;
    }
    
    @Override
    public void b(a_2 result)
    {
        // Pick one of the waiting requests at random
        String id = "null";
        if (result.c() > 0)
        {
            Random rand = new Random();
            // num runs from 1 to the child count. With 3 children, nextInt gives 0..2, so num is
            // 1..3 and the loop stops on that child.
            int num = rand.nextInt((int) result.c()) + 1;
            int count = 0;
            Iterator<a_2> iterator = result.b().iterator();
            while (iterator.hasNext())
            {
                a_2 record = iterator.next();
                if (++count == num)
                {
                    id = record.d();
                    break;
                }
            }
        }
        
        OpponentActivityCallback callback = (OpponentActivityCallback) this.callback;
        // A child whose key is literally "null" takes this branch too, just like an empty result.
        if (id.equals("null"))
        {
            // No request found: post our own and wait for an answer
            GameUtils.database.g("Users").g("Requests").g(callback.activity.myId).j("0");
            GameUtils helper = new GameUtils();
            OpponentHostHolder listener = new OpponentHostHolder(callback);
            e_2 ref = GameUtils.database.g("Users").g("Requests").g(callback.activity.myId);
            ref.a(
                new r0(
                    ref.a,
                    new WaitingGameListener(helper, listener, ref),
                    ref.c()
                )
            );
            // This class keeps no reference to the posted runnable, so it runs after 5000 ms
            // whether or not WaitingGameListener has found a match.
            new Handler().postDelayed(new FictitiousOpponentLoader(callback), 5000);
        }
        else
        {
            new GameUtils().fetchPlayer(id, new OpponentRequestListener(callback));
        }
    }


    @Override
    public void a(b_2 error)
    {
        // Errors are ignored
    }
}
