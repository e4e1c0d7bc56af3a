// Stand-in for the hosted realtime database: the children of a snapshot, in key order.
package c.b.c.m;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class a_2$a implements Iterable<a_2>
{
    final List<a_2> children = new ArrayList<>();

    @Override
    public Iterator<a_2> iterator()
    {
        return new a_2$a$a(this);
    }
}
