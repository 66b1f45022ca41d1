/*
 * Small replacement for the SignalR Java client (see microsoft.aspnet.signalr.client.Platform): a
 * connection to the hubs at one URL. Hub calls that arrive on the transport go to the proxy of
 * their hub (names in any case); invocations go out through the transport on a thread of their own.
 */
package microsoft.aspnet.signalr.client.hubs;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.transport.ClientTransport;

public class HubConnection {
    private final String url;
    private final Map<String, HubProxy> proxies = new ConcurrentHashMap<String, HubProxy>();
    private final Logger logger = new Logger() {
        @Override
        public void log(String message) {
            Log.d("SignalR", message);
        }
    };
    private ClientTransport transport;
    private volatile String connectionId;

    public HubConnection(String url) {
        this.url = url.replaceAll("/+$", "");
    }

    public HubProxy createHubProxy(String hubName) {
        HubProxy proxy = new HubProxy(this, hubName);
        proxies.put(hubName.toLowerCase(Locale.US), proxy);
        return proxy;
    }

    public Logger getLogger() {
        return logger;
    }

    public SignalRFuture<Void> start(ClientTransport clientTransport) {
        transport = clientTransport;
        return transport.start(this);
    }

    public void stop() {
        if (transport != null) transport.abort(this);
    }

    public String getUrl() {
        return url;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public void setConnectionId(String id) {
        connectionId = id;
    }

    /** The hubs this connection uses, as [{"name": hub}, ...]. */
    public String getConnectionData() {
        JSONArray hubs = new JSONArray();
        try {
            for (HubProxy proxy : proxies.values()) hubs.put(new JSONObject().put("name", proxy.getHubName()));
        } catch (Exception e) {
            logger.log("connection data: " + e);
        }
        return hubs.toString();
    }

    /** One hub call from the transport: {"H": hub, "M": method, "A": [args]}. */
    public void onReceived(String data) {
        try {
            JSONObject call = new JSONObject(data);
            HubProxy proxy = proxies.get(call.optString("H").toLowerCase(Locale.US));
            if (proxy != null) proxy.onEvent(call.getString("M"), call.optJSONArray("A"));
        } catch (Exception e) {
            logger.log("bad hub call " + data + ": " + e);
        }
    }

    SignalRFuture<Void> send(final String data) {
        final SignalRFuture<Void> sent = new SignalRFuture<Void>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (transport == null || connectionId == null) throw new IllegalStateException("not connected");
                    transport.send(HubConnection.this, data);
                    sent.setResult(null);
                } catch (Exception e) {
                    logger.log("send failed: " + e);
                    sent.triggerError(e);
                }
            }
        }, "SignalR-send").start();
        return sent;
    }
}
