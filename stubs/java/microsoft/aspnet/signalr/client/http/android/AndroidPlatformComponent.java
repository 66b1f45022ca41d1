/*
 * Small replacement for the SignalR Java client (see microsoft.aspnet.signalr.client.Platform):
 * opens HTTP connections with the platform's HttpURLConnection.
 */
package microsoft.aspnet.signalr.client.http.android;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class AndroidPlatformComponent {
    public HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        return connection;
    }
}
