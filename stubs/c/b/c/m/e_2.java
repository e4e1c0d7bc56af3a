// Stand-in for the hosted realtime database: a reference to one path.
package c.b.c.m;

import c.b.c.m.s.r0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class e_2
{
    public final h a;
    private final List<String> path;

    e_2(h database, List<String> path)
    {
        this.a = database;
        this.path = Collections.unmodifiableList(path);
    }

    public e_2 g(String child)
    {
        List<String> next = new ArrayList<>(path);
        // No characters are rejected here; the hosted database throws on segments containing '.',
        // '#', '$', '[' or ']'.
        for (String part : child.split("/"))
        {
            if (!part.isEmpty())
                next.add(part);
        }
        return new e_2(a, next);
    }

    public void j(Object value)
    {
        a.set(path, value);
    }

    public void i()
    {
        a.set(path, null);
    }

    public void b(o listener)
    {
        a.read(path, listener);
    }

    public void a(r0 registration)
    {
        a.listen(registration);
    }

    public void d(o listener)
    {
        a.stop(listener);
    }

    public List<String> c()
    {
        return path;
    }
}
