// Stand-in for the hosted realtime database: an immutable snapshot of one path.
package c.b.c.m;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2
{
    private final String key;
    private final Object value;

    a_2(String key, Object value)
    {
        this.key = key;
        this.value = value;
    }

    public a_2 a(String child)
    {
        Object node = value;
        String last = child;
        for (String part : child.split("/"))
        {
            if (part.isEmpty())
                continue;
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
            last = part;
        }
        return new a_2(last, node);
    }

    // The children, in key order
    public Iterable<a_2> b()
    {
        List<a_2> children = new ArrayList<>();
        if (value instanceof Map)
        {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
                children.add(new a_2((String) entry.getKey(), entry.getValue()));
        }
        return children;
    }

    public long c()
    {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public String d()
    {
        return key;
    }

    public Object e()
    {
        // Nested maps come back as plain HashMaps; this stub never turns sequentially number-keyed
        // children into a List, as the hosted database's value reading does.
        return copy(value);
    }

    // Hands out a mutable deep copy so callers cannot change the stored tree
    private static Object copy(Object node)
    {
        if (!(node instanceof Map))
            return node;
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet())
            result.put((String) entry.getKey(), copy(entry.getValue()));
        return result;
    }
}
