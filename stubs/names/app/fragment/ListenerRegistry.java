// Names an androidx.fragment listener list whose runnable walks listeners (internal; not identified further).
package app.fragment;

public class ListenerRegistry {
    public final java.util.List<Object> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
}
