/*
 * Stand-in for Google Play services' client (not served by any registry here). There is no Play services
 * process to connect to: the client only names the context it was built for, and it never reports a
 * connection failure. connect() reports onConnected to the registered ConnectionCallbacks on the main
 * looper, as the real client does once its services are bound.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleApiClient {
    final Context context;
    private final Set<ConnectionCallbacks> connectionCallbacks = new LinkedHashSet<>();

    GoogleApiClient(Context context) {
        this.context = context;
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public static final class Builder {
        private final Context context;
        private final Set<ConnectionCallbacks> connectionCallbacks = new LinkedHashSet<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public Builder addApi(Api<?> api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(context);
            client.connectionCallbacks.addAll(connectionCallbacks);
            return client;
        }
    }

    public Context getContext() {
        return context;
    }

    /** Adds the callbacks unless they are registered already (no duplicate entry). */
    public void registerConnectionCallbacks(ConnectionCallbacks callbacks) {
        synchronized (connectionCallbacks) {
            connectionCallbacks.add(callbacks);
        }
    }

    public void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ArrayList<ConnectionCallbacks> callbacks;
                synchronized (connectionCallbacks) {
                    callbacks = new ArrayList<>(connectionCallbacks);
                }
                for (ConnectionCallbacks c : callbacks) c.onConnected(null);
            }
        });
    }
}
