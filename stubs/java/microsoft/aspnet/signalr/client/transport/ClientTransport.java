/*
 * Small replacement for the SignalR Java client (see microsoft.aspnet.signalr.client.Platform):
 * how a connection reaches its hub. start() opens the stream from the hub and hands each message it
 * carries to HubConnection.onReceived; send() and abort() are plain requests beside it.
 */
package microsoft.aspnet.signalr.client.transport;

import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.hubs.HubConnection;

public interface ClientTransport {
    /** The returned future completes when the hub has given the connection its id. */
    SignalRFuture<Void> start(HubConnection connection);

    void send(HubConnection connection, String data) throws Exception;

    void abort(HubConnection connection);
}
