/*
 * Stores values under a pair of keys, as an outer ConcurrentHashMap from the first key to inner
 * maps keyed by the second key. put2 creates an inner map the first time a first key is used.
 * remove drops the outer entry once its inner map is empty. getInnerMap returns the stored inner
 * map itself, so changes made through it show up in the cache.
 */
package platform.cston.httplib.common.util;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 双键缓存对象：按 key1、key2 两级存取 value；
 *
 */
public final class TwoKeyCache <K1, K2, V>
{
    private final ConcurrentHashMap<K1, ConcurrentHashMap<K2, V>> innerMaps =
            new ConcurrentHashMap<K1, ConcurrentHashMap<K2, V>>();

    public final void put2(final K1 key1, final K2 key2, final V value)
    {
        // Null keys are ignored silently, but a null value still reaches ConcurrentHashMap.put,
        // which throws NullPointerException for it.
        if(key1 == null || key2 == null)
        {
            return ;
        }
        if (innerMaps.containsKey(key1))
        {
            ConcurrentHashMap<K2, V> map = innerMaps.get(key1);

            // The entry can vanish between containsKey and get if remove runs at the same time.
            // putIfAbsent then decides which new inner map is kept, and if another map was already
            // stored, the value is written into that one instead.
            if (map == null)
            {
                map = new ConcurrentHashMap<K2, V>();
                map.put(key2, value);
                ConcurrentHashMap<K2, V> stored = innerMaps.putIfAbsent(key1, map);
                if (stored != null)
                {
                    stored.put(key2, value);
                }
            }
            else
            {
                map.put(key2, value);
            }
        }
        else
        {
            ConcurrentHashMap<K2, V> map = new ConcurrentHashMap<K2, V>();
            map.put(key2, value);
            ConcurrentHashMap<K2, V> stored = innerMaps.putIfAbsent(key1, map);
            if (stored != null)
            {
                stored.put(key2, value);
            }
        }
    }
    public final ConcurrentHashMap<K2, V> getInnerMap(final K1 key1) {
        return innerMaps.get(key1);
    }

    public final void remove(final K1 key1, final K2 key2)
    {
        ConcurrentHashMap<K2, V> map = innerMaps.get(key1);
        if (map != null)
        {
            map.remove(key2);
        }

        if (map == null || map.isEmpty())
        {
            innerMaps.remove(key1);
        }
    }
}
