/*
 * Small replacement for the SignalR Java client (see microsoft.aspnet.signalr.client.Platform): one
 * hub of a connection. invoke() sends {"H", "M", "A"} with the arguments as JSON (a Date as
 * yyyy-MM-ddTHH:mm:ss); on() subscribes a client method, whose first argument, a JSON object, fills
 * the public fields of the given class by name.
 */
package microsoft.aspnet.signalr.client.hubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import microsoft.aspnet.signalr.client.SignalRFuture;

public class HubProxy {
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    private final HubConnection connection;
    private final String hubName;
    private final Map<String, Subscription<?>> subscriptions = new ConcurrentHashMap<String, Subscription<?>>();

    HubProxy(HubConnection connection, String hubName) {
        this.connection = connection;
        this.hubName = hubName;
    }

    String getHubName() {
        return hubName;
    }

    public SignalRFuture<Void> invoke(String method, Object... args) {
        try {
            JSONArray arguments = new JSONArray();
            for (Object arg : args) {
                if (arg == null) arguments.put(JSONObject.NULL);
                else if (arg instanceof Date) arguments.put(new SimpleDateFormat(DATE_FORMAT, Locale.US).format((Date) arg));
                else if (arg instanceof Number || arg instanceof Boolean) arguments.put(arg);
                else arguments.put(String.valueOf(arg));
            }
            return connection.send(new JSONObject().put("H", hubName).put("M", method).put("A", arguments).toString());
        } catch (Exception e) {
            SignalRFuture<Void> failed = new SignalRFuture<Void>();
            failed.triggerError(e);
            return failed;
        }
    }

    public <E> void on(String eventName, SubscriptionHandler1<E> handler, Class<E> parameterType) {
        subscriptions.put(eventName.toLowerCase(Locale.US), new Subscription<E>(handler, parameterType));
    }

    void onEvent(String eventName, JSONArray args) throws Exception {
        Subscription<?> subscription = subscriptions.get(eventName.toLowerCase(Locale.US));
        if (subscription != null) subscription.deliver(args == null ? null : args.opt(0));
    }

    private static class Subscription<E> {
        final SubscriptionHandler1<E> handler;
        final Class<E> type;

        Subscription(SubscriptionHandler1<E> handler, Class<E> type) {
            this.handler = handler;
            this.type = type;
        }

        void deliver(Object json) throws Exception {
            handler.run(type.cast(convert(json, type)));
        }
    }

    private static Object convert(Object json, Class<?> type) throws Exception {
        if (json == null || json == JSONObject.NULL) return null;
        if (type == String.class) return String.valueOf(json);
        if (type == Date.class) {
            String text = String.valueOf(json);
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(text.length() > 19 ? text.substring(0, 19) : text);
        }
        if (type == int.class || type == Integer.class) return ((Number) json).intValue();
        if (type == long.class || type == Long.class) return ((Number) json).longValue();
        if (type == double.class || type == Double.class) return ((Number) json).doubleValue();
        if (type == boolean.class || type == Boolean.class) return Boolean.valueOf(String.valueOf(json));
        JSONObject object = (JSONObject) json;
        Object value = type.getDeclaredConstructor().newInstance();
        for (Field field : type.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || !object.has(field.getName())) continue;
            Object fieldValue = convert(object.get(field.getName()), field.getType());
            if (fieldValue != null || !field.getType().isPrimitive()) field.set(value, fieldValue);
        }
        return value;
    }
}
