package com.mopub.volley;

import app.cache.CachePutTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/** Stand-in (see README, stubs/): answers requests from the data it has read before and hands the
 *  others, through CachePutTask, to its network queue, which one more thread reads from the URL. */
public class CacheDispatcher extends Thread {
    private final BlockingQueue<Request> requests = new LinkedBlockingQueue<>();
    /** The network queue. */
    public final BlockingQueue<Request> mNetworkQueue = new LinkedBlockingQueue<>();
    /**
     * Kept in memory with no expiry, unlike Volley's cache, which follows the response's freshness
     * headers.
     */
    private final Map<String, byte[]> cache = new ConcurrentHashMap<>();

    /**
     * This stub starts itself and its network thread when built, while Volley's CacheDispatcher
     * takes its queues and cache as arguments and is started by its RequestQueue.
     */
    public CacheDispatcher() {
        setDaemon(true);
        start();
        Thread network = new Thread(this::network);
        network.setDaemon(true);
        network.start();
    }

    public void add(Request request) {
        requests.add(request);
    }

    @Override
    public void run() {
        try {
            while (true) {
                Request request = requests.take();
                byte[] data = cache.get(request.url);
                if (data == null) {
                    new CachePutTask(this, request).run();
                } else {
                    answer(request, data);
                }
            }
        } catch (InterruptedException e) {
            // the dispatcher stops
        }
    }

    private void network() {
        try {
            while (true) {
                Request request = mNetworkQueue.take();
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        request.fail(new VolleyError("HTTP " + connection.getResponseCode() + " for " + request.url));
                        continue;
                    }
                    try (InputStream in = connection.getInputStream()) {
                        byte[] data = in.readAllBytes();
                        if (answer(request, data)) cache.put(request.url, data);
                    }
                } catch (IOException e) {
                    request.fail(new VolleyError(e.toString()));
                }
            }
        } catch (InterruptedException e) {
            // the dispatcher stops
        }
    }

    private static boolean answer(Request request, byte[] data) {
        try {
            request.deliver(data);
            return true;
        } catch (VolleyError e) {
            request.fail(e);
            return false;
        }
    }
}
