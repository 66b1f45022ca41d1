/*
 * Small replacement for the SignalR Java client (see microsoft.aspnet.signalr.client.Platform):
 * a client method with one argument that the hub calls.
 */
package microsoft.aspnet.signalr.client.hubs;

public interface SubscriptionHandler1<E> {
    void run(E p1);
}
