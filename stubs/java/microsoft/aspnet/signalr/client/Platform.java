/*
 * Small replacement for the SignalR Java client (microsoft.aspnet.signalr.client), which no registry
 * here serves: only the members the app calls, written from its callers. Platform keeps the platform
 * component that opens the transports' HTTP connections.
 */
package microsoft.aspnet.signalr.client;

import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;

public class Platform {
    private static AndroidPlatformComponent component = new AndroidPlatformComponent();

    public static void loadPlatformComponent(AndroidPlatformComponent platformComponent) {
        component = platformComponent;
    }

    public static AndroidPlatformComponent getComponent() {
        return component;
    }
}
