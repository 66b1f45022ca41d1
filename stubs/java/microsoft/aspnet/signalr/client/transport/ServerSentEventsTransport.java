/*
 * Small replacement for the SignalR Java client (see microsoft.aspnet.signalr.client.Platform): the
 * server-sent-events transport. start() GETs <url>/connect?transport=serverSentEvents&connectionData=
 * <hubs> and reads the text/event-stream on its own thread: the first event's data is {"C": id}, each
 * later one a hub call {"H": hub, "M": method, "A": [args]}. send() POSTs a call to
 * <url>/send?connectionId=<id>; abort() POSTs <url>/abort?connectionId=<id>,
 * after which the hub ends the stream.
 */
package microsoft.aspnet.signalr.client.transport;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.hubs.HubConnection;

public class ServerSentEventsTransport implements ClientTransport {
    private final Logger logger;
    private volatile boolean aborted;

    public ServerSentEventsTransport(Logger logger) {
        this.logger = logger;
    }

    @Override
    public SignalRFuture<Void> start(final HubConnection connection) {
        final SignalRFuture<Void> started = new SignalRFuture<Void>();
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read(connection, started);
            }
        }, "SignalR-SSE");
        reader.setDaemon(true);
        reader.start();
        return started;
    }

    private void read(HubConnection connection, SignalRFuture<Void> started) {
        try {
            HttpURLConnection stream = Platform.getComponent().open(connection.getUrl() + "/connect?transport=serverSentEvents&connectionData="
                    + URLEncoder.encode(connection.getConnectionData(), "UTF-8"));
            stream.setRequestProperty("Accept", "text/event-stream");
            if (stream.getResponseCode() != 200) throw new IllegalStateException("HTTP " + stream.getResponseCode());
            BufferedReader in = new BufferedReader(new InputStreamReader(stream.getInputStream(), StandardCharsets.UTF_8));
            StringBuilder data = new StringBuilder();
            for (String line; (line = in.readLine()) != null; ) {
                if (line.startsWith("data:")) {
                    data.append(line.substring(5).trim());
                } else if (line.isEmpty() && data.length() > 0) {
                    String event = data.toString();
                    data.setLength(0);
                    if (!started.isDone()) {
                        connection.setConnectionId(new JSONObject(event).getString("C"));
                        logger.log("connected as " + connection.getConnectionId());
                        started.setResult(null);
                    } else {
                        connection.onReceived(event);
                    }
                }
            }
            if (!started.isDone()) throw new IllegalStateException("the hub closed the stream");
        } catch (Exception e) {
            if (!started.isDone()) started.triggerError(e);
            else if (!aborted) logger.log("stream lost: " + e);
        }
    }

    @Override
    public void send(HubConnection connection, String data) throws Exception {
        post(connection.getUrl() + "/send?connectionId=" + connection.getConnectionId(), data);
    }

    @Override
    public void abort(HubConnection connection) {
        aborted = true;
        try {
            // the hub then ends the stream, and the reading thread with it
            post(connection.getUrl() + "/abort?connectionId=" + connection.getConnectionId(), "");
        } catch (Exception e) {
            logger.log("abort failed: " + e);
        }
    }

    private static void post(String url, String body) throws Exception {
        HttpURLConnection request = Platform.getComponent().open(url);
        request.setRequestMethod("POST");
        request.setDoOutput(true);
        request.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        OutputStream out = request.getOutputStream();
        out.write(body.getBytes(StandardCharsets.UTF_8));
        out.close();
        int status = request.getResponseCode();
        request.disconnect();
        if (status >= 400) throw new IllegalStateException("HTTP " + status + " from " + url);
    }
}
