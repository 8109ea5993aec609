/*
 * Finds startup components listed in a metadata Bundle and runs each one once, with its
 * dependencies first, caching each result. One instance per process is created lazily under
 * double-checked locking. It holds the application context, the set of found classes and a map
 * from each class to its created result. discoverComponents keeps the Bundle keys whose value
 * equals the androidx_startup string, loads them as Initializer classes and passes each to
 * initializeComponent. That method recurses through dependencies and uses a shared in-progress set
 * to catch cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import pro.pelledor.R;

public final class AppInitializer {
    public final Context context;
    public final HashSet<Class<?>> pendingClasses;
    public final HashMap<Class<?>, Object> initialized;
    /**
     * Volatile so that a thread reading this outside the lock at 32 sees a fully built instance.
     */
    public static volatile AppInitializer instance;
    public static final Object instanceLock = new Object();

    public AppInitializer(Context context) {
        // Keeps only the application context, so the singleton does not hold on to the caller's
        // activity or other short-lived context.
        this.context = context.getApplicationContext();
        this.pendingClasses = new HashSet<>();
        this.initialized = new HashMap<>();
    }

    /**
     * The context matters only on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle metadata) {
        String stringResource = context.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                // One in-progress set is shared by all top-level calls; each successful create
                // removes its class again.
                HashSet<Class<?>> startableClasses = new HashSet<>();
                Iterator<String> iterator = metadata.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String string = metadata.getString(key, null);
                    if (stringResource.equals(string)) {
                        // A key naming no loadable class throws ClassNotFoundException, which is
                        // rethrown at 64 as StartupException.
                        Class<?> cls = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            pendingClasses.add(cls);
                        }
                    }
                }
                // pendingClasses keeps classes from earlier calls too, but those already in the
                // map return their cached result.
                Iterator<Class<?>> it = pendingClasses.iterator();
                while (it.hasNext()) {
                    Class<?> k = it.next();
                    initializeComponent(k, startableClasses);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final synchronized Object initializeComponent(Class<?> cls, HashSet<Class<?>> startedClasses) {
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(cls.getSimpleName());
            }
            // Example: A depends on B and B on A; A and B are in the set when B asks for A, so
            // this throws, and the caller one level up wraps it as StartupException.
            if (startedClasses.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
            }
            HashMap hashMap = initialized;
            if (!hashMap.containsKey(cls)) {
                startedClasses.add(cls);
                try {
                    // Needs a no-arg constructor; any failure here, in the cast, in dependencies
                    // or in create is wrapped at 100.
                    Object newInstance = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    Initializer startableComponent = (Initializer) newInstance;
                    // Dependencies are initialized before the component itself.
                    List dependencies = startableComponent.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class<?> dependency = (Class) it.next();
                            if (!hashMap.containsKey(dependency)) {
                                initializeComponent(dependency, startedClasses);
                            }
                        }
                    }
                    Object create = startableComponent.create(context);
                    // Removed only after create succeeds, so a failing component stays marked as
                    // in progress.
                    startedClasses.remove(cls);
                    hashMap.put(cls, create);
                    return create;
                } catch (Throwable th2) {
                    throw new StartupException(th2);
                }
            }
            // Later requests get the same cached object without running create again.
            Object obj = hashMap.get(cls);
            return obj;
        } finally {
            Trace.endSection();
        }
    }
}
