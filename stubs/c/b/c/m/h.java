// Stand-in for the hosted realtime database: one in-memory tree shared by every reference.
package c.b.c.m;

import android.os.Handler;
import android.os.Looper;

import c.b.c.m.s.r0;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.json.JSONObject;

public class h
{
    private static final h INSTANCE = new h();

    // Keys that are whole numbers come first in numeric order, then the rest as strings
    private static final Comparator<String> ORDER = (x, y) ->
    {
        boolean nx = x.matches("-?(0|[1-9][0-9]{0,17})");
        boolean ny = y.matches("-?(0|[1-9][0-9]{0,17})");
        if (nx && ny)
            return Long.compare(Long.parseLong(x), Long.parseLong(y));
        if (nx != ny)
            return nx ? -1 : 1;
        return x.compareTo(y);
    };

    // Nodes are never changed once built: a leaf value, or an unmodifiable sorted map
    private Object root;
    private boolean loaded;
    private final List<r0> listeners = new ArrayList<>();

    public static h a()
    {
        return INSTANCE;
    }

    public e_2 b()
    {
        return new e_2(this, new ArrayList<>());
    }

    synchronized void set(List<String> path, Object value)
    {
        Object before = data();
        root = put(before, path, 0, normalize(value));
        for (r0 registration : new ArrayList<>(listeners))
        {
            Object now = get(root, registration.c);
            if (!Objects.equals(get(before, registration.c), now))
                deliver(registration, now);
        }
    }

    // The answer carries the data as it stands when it is delivered
    void read(List<String> path, o listener)
    {
        post(() -> listener.b(new a_2(keyOf(path), current(path))));
    }

    private synchronized Object current(List<String> path)
    {
        return get(data(), path);
    }

    synchronized void listen(r0 registration)
    {
        listeners.add(registration);
        deliver(registration, get(data(), registration.c));
    }

    synchronized void stop(o listener)
    {
        listeners.removeIf(registration -> registration.b == listener);
    }

    private synchronized boolean registered(r0 registration)
    {
        return listeners.contains(registration);
    }

    private void deliver(r0 registration, Object value)
    {
        post(() ->
        {
            if (registered(registration))
                registration.b.b(new a_2(keyOf(registration.c), value));
        });
    }

    private static void post(Runnable task)
    {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static String keyOf(List<String> path)
    {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    // Loads the starting content on first use, so creating the instance needs no Android classes
    private Object data()
    {
        // The starting tree is read once from a database.json resource next to this class, whereas
        // the hosted database serves stored data from its server. If the resource is missing or
        // unreadable, the stack trace is printed and the tree starts empty, and loaded stays true
        // so it is not read again.
        if (!loaded)
        {
            loaded = true;
            try (InputStream in = h.class.getResourceAsStream("database.json"))
            {
                root = normalize(fromJson(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return root;
    }

    private static Object fromJson(Object value)
    {
        if (value == JSONObject.NULL)
            return null;
        if (!(value instanceof JSONObject))
            return value;
        JSONObject json = (JSONObject) value;
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); )
        {
            String key = keys.next();
            map.put(key, fromJson(json.opt(key)));
        }
        return map;
    }

    private static Object normalize(Object value)
    {
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte)
            return ((Number) value).longValue();
        if (value instanceof Number)
        {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) && Math.abs(number) < 9e18 ? (Object) (long) number : (Object) number;
        }
        if (!(value instanceof Map))
            return value;
        TreeMap<String, Object> map = new TreeMap<>(ORDER);
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
        {
            Object child = normalize(entry.getValue());
            if (child != null)
                map.put(String.valueOf(entry.getKey()), child);
        }
        return map.isEmpty() ? null : Collections.unmodifiableMap(map);
    }

    private static Object get(Object node, List<String> path)
    {
        for (String key : path)
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    // Returns a new node with value stored under path; empty maps collapse to null
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int index, Object value)
    {
        if (index == path.size())
            return value;
        if (value == null && !(node instanceof Map))
            return node;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : Collections.emptyMap();
        String key = path.get(index);
        Object old = map.get(key);
        Object child = put(old, path, index + 1, value);
        if (child == old)
            return node;
        TreeMap<String, Object> copy = new TreeMap<>(ORDER);
        copy.putAll(map);
        if (child == null)
            copy.remove(key);
        else
            copy.put(key, child);
        return copy.isEmpty() ? null : Collections.unmodifiableMap(copy);
    }
}
