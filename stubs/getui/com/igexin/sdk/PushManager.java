// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager). There is no push host: the manager
// records initialisation and the alias bound to this device, gives the device a client id, and plays
// Getui's server: pushToAlias hands a message for the bound alias to the GTIntentService the app
// declares in its manifest (started as Android starts a service), as does each client id.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private String alias;
    private Context context;
    private final String clientId = UUID.randomUUID().toString().replace("-", "");

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK: the device's client id goes to the app's GTIntentService. */
    public synchronized void initialize(Context context) {
        if (context != null) {
            initialized = true;
            this.context = context.getApplicationContext();
            deliver(new Intent().putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.GET_CLIENTID)
                    .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
        }
    }

    /** Accepted once the SDK is initialised and the alias is not empty. */
    public synchronized boolean bindAlias(Context context, String alias) {
        if (!initialized || alias == null || alias.isEmpty()) {
            return false;
        }
        this.alias = alias;
        return true;
    }

    /** Accepted when the alias is the one bound here. */
    public synchronized boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (!initialized || alias == null || !alias.equals(this.alias)) {
            return false;
        }
        this.alias = null;
        return true;
    }

    /**
     * Getui's server: a transparent message for the devices that bound alias. Answers whether it
     * reached one (this device, when alias is bound here and the app declares its service).
     */
    public synchronized boolean pushToAlias(String alias, byte[] payload) {
        if (!initialized || alias == null || !alias.equals(this.alias)) {
            return false;
        }
        return deliver(new Intent().putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.GET_MSG_DATA)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
    }

    /** Starts the app's declared GTIntentService with the intent; false when it declares none. */
    private boolean deliver(Intent intent) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo service : services == null ? new ServiceInfo[0] : services) {
                if (GTIntentService.class.isAssignableFrom(Class.forName(service.name, false, context.getClassLoader()))) {
                    context.startService(intent.setClassName(context, service.name));
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            // no declared service: the message is not delivered
        }
        return false;
    }
}
