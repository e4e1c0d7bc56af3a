/*
 * Gathers static helpers shared by the game listeners, plus three per-instance fields.
 * fillQuestions draws distinct random questions into a list and, for a non-empty game id, writes
 * each one under "Games", the id and "questions", keyed by counter. loadImage picks a drawable, a
 * remote load or a placeholder, and isOnline checks the active network. clearActive and
 * fetchPlayer work on "Users" entries. Listeners read busy and ready on the instance they were
 * given to decide whether to act.
 */
package app.game;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import c.b.c.m.a_2;
import c.b.c.m.b_2;
import c.b.c.m.e_2;
import c.b.c.m.h;
import c.b.c.m.o;
import c.c.a.r;
import c.c.a.u;
import c.c.a.y;

import java.util.ArrayList;
import java.util.Random;

import net.androidgaming.millionaire2021.R;

public class GameUtils
{
    /**
     * Built once when the class loads; every path in these helpers starts from it.
     */
    public static e_2 database = h.a().b();
    /**
     * Running question key: QuestionLoader resets it to 0, then each drawn question raises it by
     * one, so the keys for one game run on across levels (1-3, 4-6, 7-11, 12-15).
     */
    public int counter;
    /**
     * OpponentAnswerListener acts only while this is true. Once it is false, that listener calls
     * its reference's d on the next result.
     */
    public boolean ready = false;
    /**
     * GameIdListener ignores every result while this is false.
     */
    public boolean busy = false;


    // Moves questionsNum distinct random questions into allQuestions and stores them under the game
    public static void fillQuestions(GameUtils utils, String gameId, ArrayList<Question> allQuestions, ArrayList<Question> fromQuestions, int questionsNum)
    {
        ArrayList<Integer> usedQuestions = new ArrayList<>();
        Random rand = new Random();
        int randomId;
        // questionsNum must not exceed fromQuestions.size(). With fewer questions the redraw loop
        // never finds an unused index, and an empty list makes nextInt throw.
        for (int drawn = 0; drawn < questionsNum; ++drawn)
        {
            do
            {
                randomId = rand.nextInt(fromQuestions.size());
            }
            while (usedQuestions.contains(randomId));
            utils.counter += 1;
            usedQuestions.add(randomId);
            Question record = fromQuestions.get(randomId);
            allQuestions.add(record);
            // An empty game id still fills allQuestions and raises counter, but writes nothing.
            if (!gameId.equals(""))
            {
                e_2 node = database.g("Games").g(gameId).g("questions").g("" + utils.counter);
                node.g("Q").j(record.question);
                node.g("Level").j(record.level);
                node.g("R").j(record.rightAnswer);
                node.g("W1").j(record.wrongAnswer1);
                node.g("W2").j(record.wrongAnswer2);
                node.g("W3").j(record.wrongAnswer3);
            }
        }
    }


    public static void loadImage(Context context, ImageView view, String link)
    {
        // A link without an http or https scheme is treated as a drawable name; an unknown name
        // resolves to id 0. An empty link shows the placeholder.
        if (link.length() > 0 && !link.contains("http://") && !link.contains("https://"))
        {
            int id = context.getResources().getIdentifier(link, "drawable", context.getPackageName());
            view.setImageResource(id);
        }
        else if (link.length() > 0)
        {
            y request = u.f(context).d(link);
            request.c(r.OFFLINE);
            request.b(view, new ImageLoadTask(false, context, link, view));
        }
        else
        {
            u picasso = u.f(context);
            new y(picasso, null, R.drawable.empty).b(view, null);
        }
    }


    /**
     * Returns true only when an active network exists and reports connected. Any exception, such
     * as a null service, gives false.
     */
    public static boolean isOnline(Context context)
    {
        try
        {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            return (networkInfo != null && networkInfo.isConnected());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        return false;
    }


    public static void clearActive(String id)
    {
        database.g("Users").g("Active").g(id).i();
    }


    public void fetchPlayer(String id, PlayerFetchCallback callback)
    {
        // onStart fires before the request, then exactly one of onPlayer or onError follows.
        callback.onStart();
        database.g("Users").g("Registered").g(id).b(new o()
        {
            @Override
            public void b(a_2 result)
            {
                UserInfo player = null;
                if (result.e() != null)
                {
                    player = new UserInfo(id);
                    player.userName = result.a("Name").e().toString();
                    player.userPhoto = result.a("Photo").e().toString();
                    // Level and Score must hold numeric strings, or parseInt throws inside the
                    // listener.
                    player.userLevel = Integer.parseInt(result.a("Level").e().toString());
                    player.userScore = Integer.parseInt(result.a("Score").e().toString());
                }
                // A missing entry gives onPlayer(null) rather than onError.
                callback.onPlayer(player);
            }

            @Override
            public void a(b_2 error)
            {
                callback.onError(error);
            }
        });
    }
}
