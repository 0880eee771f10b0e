/*
 * Holds a single Kotlin property reference, built once when the class loads, that describes a
 * Context extension named dataStore returning a DataStore.
 */
package app.prayer.schedule;

public final class ProviderRegistry {

    public static final kotlin.reflect.KProperty[] providers;

    static {
        kotlin.reflect.KProperty[] entries = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.PropertyReference1Impl reference = new kotlin.jvm.internal.PropertyReference1Impl(ProviderRegistry.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        // Passes through Reflection's factory, which hands the reference back.
        entries[0] = kotlin.jvm.internal.Reflection.property1(reference);
        // Exposed as an array, so the one reference is reached at index 0.
        providers = entries;
    }
}
