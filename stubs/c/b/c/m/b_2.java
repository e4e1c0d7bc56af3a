package c.b.c.m;

// Stand-in for the hosted realtime database: an error reported to a listener.
public class b_2
{
    public final String message;

    public b_2(String message)
    {
        this.message = message;
    }
}
