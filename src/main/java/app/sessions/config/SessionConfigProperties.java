/*
 * Holds one property reference, for the dataStore getter taking a Context, at index 0 of the
 * properties array.
 */
package app.sessions.config;

public final class SessionConfigProperties {

    public static final kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[]
            { new kotlin.jvm.internal.PropertyReference1Impl(SessionConfigProperties.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0) };

}
