// Stand-in for firebase-components' discovery service (not served): binds nothing.
package com.google.firebase.components;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ComponentDiscoveryService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
