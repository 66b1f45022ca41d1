/*
 * Small replacement for the SignalR Java client (see Platform): the result of an asynchronous
 * operation (starting a connection, invoking a hub method), set once by the thread that does it.
 */
package microsoft.aspnet.signalr.client;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public class SignalRFuture<V> {
    private final CountDownLatch done = new CountDownLatch(1);
    private V result;
    private Throwable error;

    public void setResult(V value) {
        result = value;
        done.countDown();
    }

    public void triggerError(Throwable cause) {
        error = cause;
        done.countDown();
    }

    public boolean isDone() {
        return done.getCount() == 0;
    }

    /** Waits until the operation is over; throws ExecutionException when it failed. */
    public V get() throws InterruptedException, ExecutionException {
        done.await();
        if (error != null) throw new ExecutionException(error);
        return result;
    }
}
