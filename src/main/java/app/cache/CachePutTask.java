/*
 * A Runnable that puts one fixed request into the dispatcher's network queue, and it may block
 * until the queue accepts it.
 */
package app.cache;

import com.mopub.volley.CacheDispatcher;
import com.mopub.volley.Request;

public class CachePutTask implements Runnable {

    public final CacheDispatcher dispatcher;
    public final Request request;

    public CachePutTask(CacheDispatcher dispatcher, Request request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            // Hand the request to the dispatcher's queue.
            dispatcher.mNetworkQueue.put(request);
        } catch (InterruptedException e) {
            // Restores the interrupt flag. The request is not queued in this case.
            Thread.currentThread().interrupt();
        }
    }
}
