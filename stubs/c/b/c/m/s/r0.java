// Stand-in for the hosted realtime database: a kept listener registered at a path.
package c.b.c.m.s;

import c.b.c.m.h;
import c.b.c.m.o;

import java.util.List;

public class r0
{
    public final h a;
    public final o b;
    public final List<String> c;

    public r0(h database, o listener, List<String> path)
    {
        this.a = database;
        this.b = listener;
        this.c = path;
    }
}
