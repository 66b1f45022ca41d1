/*
 * Small replacement for the SignalR Java client (see Platform): where a connection and its
 * transport write what they do.
 */
package microsoft.aspnet.signalr.client;

public interface Logger {
    void log(String message);
}
