/*
 * Runs startup initializers through one process-wide instance. discoverInitializers picks classes
 * out of a meta-data Bundle and queues them in pending. initialize then builds each class
 * depth-first, creating its dependencies before calling create with the application context.
 * Results are cached in initializers by class, so a class reached twice returns its first result.
 * The set passed through a walk holds the classes currently being built, so a back edge is
 * reported as a cycle.
 */
package app.startup;

import F1.UnsupportedKindException;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import g5.d_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object lock;

    /**
     * volatile lets threads that skip the synchronized block see a fully built instance.
     */
    public static volatile AppInitializer instance;
    public final Context context;
    public final HashMap initializers;
    public final HashSet pending;

    static {
        lock = new Object();
        instance = null;
    }

    public AppInitializer(Context context) {
        // Keeps the application context, so a shorter-lived context passed in is not held.
        this.context = context.getApplicationContext();
        this.pending = new HashSet();
        this.initializers = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle bundle) {
        // meta-data entries whose value equals this string name initializer classes
        final String string = this.context.getString(2131886117);
        // A null bundle makes the call do nothing.
        if (bundle != null) {
            try {
                final HashSet hashSet = new HashSet();
                Iterator<String> it = bundle.keySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String str = it.next();
                    if (string.equals(bundle.getString(str, null))) {
                        Class<?> initializerType = Initializer.class;
                        // A key naming no loadable class throws ClassNotFoundException, which is
                        // rethrown as UnsupportedKindException.
                        Class<?> cls = Class.forName(str);
                        // Keys that load but do not implement Initializer are skipped without
                        // error.
                        if (initializerType.isAssignableFrom(cls)) {
                            this.pending.add(cls);
                        }
                    }
                }
                Iterator it2 = this.pending.iterator();
                while (it2.hasNext()) {
                    Class cls2 = (Class) it2.next();
                    // One set is shared across all roots; each class leaves it once its create
                    // call returns.
                    initialize(cls2, hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new UnsupportedKindException(e);
            }
        }
    }

    public final Object initialize(Class cls, HashSet set) {
        try {
            if (d_2.Q()) {
                Trace.beginSection(cls.getSimpleName());
            }
            // Example: A depends on B and B depends on A. initialize(A) adds A and recurses into
            // B, B recurses into A, and A is already in the set, so this throws.
            if (set.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            HashMap hashMap = this.initializers;
            if (!hashMap.containsKey(cls)) {
                set.add(cls);
                try {
                    Initializer initializer = (Initializer)cls.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class cls2 = (Class)it.next();
                            if (!hashMap.containsKey(cls2)) {
                                initialize(cls2, set);
                            }
                        }
                    }
                    Object result = initializer.create(this.context);
                    // Removal happens only after create succeeds, so a class whose build failed
                    // stays in the set.
                    set.remove(cls);
                    hashMap.put(cls, result);
                    return result;
                } catch (Throwable th) {
                    // Every failure in this block, including a cycle error raised by a nested
                    // call, reaches the caller wrapped in UnsupportedKindException.
                    throw new UnsupportedKindException(th);
                }
            }
            return hashMap.get(cls);
        } finally {
            Trace.endSection();
        }
    }
}
