// Stand-in for the hosted realtime database: an error reported to a listener.
package c.b.c.m;

public class b_2
{
    public final String message;

    public b_2(String message)
    {
        this.message = message;
    }
}
