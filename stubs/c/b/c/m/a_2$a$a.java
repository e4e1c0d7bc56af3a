// Stand-in for the hosted realtime database: an iterator over a snapshot's children.
package c.b.c.m;

import java.util.Iterator;

public class a_2$a$a implements Iterator<a_2>
{
    private final Iterator<a_2> inner;

    public a_2$a$a(a_2$a records)
    {
        this.inner = records.children.iterator();
    }

    @Override
    public boolean hasNext()
    {
        return inner.hasNext();
    }

    @Override
    public a_2 next()
    {
        return inner.next();
    }
}
