// Stand-in for the hosted realtime database: a value event listener.
package c.b.c.m;

public interface o
{
    void b(a_2 snapshot);

    void a(b_2 error);
}
