// Names dagger.internal.LazyClassKeyMap: a Map<Class<?>, V> keyed by class names, the classes loaded on use.
package providers;

import dagger.internal.LazyClassKeyMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class KeyedMap<V> extends AbstractMap<Class<?>, V> {
    private final Map<Class<?>, V> delegate;

    @SuppressWarnings("unchecked")
    public KeyedMap(Map<String, ? extends V> byClassName) {
        this.delegate = LazyClassKeyMap.of((Map<String, V>) byClassName);
    }

    @Override public V get(Object key) { return delegate.get(key); }
    @Override public boolean containsKey(Object key) { return delegate.containsKey(key); }
    @Override public int size() { return delegate.size(); }
    @Override public Set<Entry<Class<?>, V>> entrySet() { return delegate.entrySet(); }
}
