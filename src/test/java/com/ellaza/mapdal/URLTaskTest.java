/*
 * Runs URLTask against a local HttpServer. The server records the method, Content-Type and body of
 * each request, answers /data with 200 and "reply to " plus the body, and answers every other path
 * with 404 and no body. The downloader subclass logs each add and remove call, so the tests can
 * see the task register with its parent and leave it. run swaps out System.out to read the single
 * line that NativeEnv.invokeCallback prints for the outcome.
 */
package com.ellaza.mapdal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class URLTaskTest {
    private HttpServer server;
    private String base;
    private final List<String> requests = new ArrayList<String>();
    private final List<String> parent = new ArrayList<String>();
    /**
     * Overrides both calls to log them in order, so a test can assert one add and then one remove
     * per task.
     */
    private final MapURLDownloader downloader = new MapURLDownloader() {
        public synchronized void addDownloadingTask(URLTask task) {
            super.addDownloadingTask(task);
            parent.add("add");
        }
        
        public synchronized void removeDownloadingTask(URLTask task) {
            super.removeDownloadingTask(task);
            parent.add("remove");
        }
    };
    
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the real port once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body);
            byte[] reply = ("reply to " + body).getBytes("UTF-8");
            boolean found = exchange.getRequestURI().getPath().equals("/data");
            // A length of -1 sends headers with no body, so a 404 carries no bytes.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? reply.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    out.write(reply);
                }
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }
    
    @After
    public void stopServer() {
        server.stop(0);
    }
    
    /**
     * Buffers stdout only while the task runs; finally restores the real stream even if run
     * throws.
     */
    private String run(URLTask task) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            task.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }
    
    @Test
    public void runGetsPostsAndReportsFailure() throws Exception {
        URLTask get = new URLTask(base + "/data", null, 7, 9, downloader);
        // Status 0 means success, and userData and callback come through unchanged from the
        // constructor's 7 and 9.
        assertTrue(run(get).contains("status=0 userData=7 callback=9"));
        assertArrayEquals("reply to ".getBytes("UTF-8"), get.getBytes());
        // With a null body the task sends a GET without Content-Type, so getFirst returns null and
        // the recorded line is "GET null " with an empty body.
        assertEquals("GET null ", requests.get(0));
        assertEquals(List.of("add", "remove"), parent);
        
        // A non-null body turns the request into a POST sent form-encoded.
        URLTask post = new URLTask(base + "/data", "a=1&b=2".getBytes("UTF-8"), 7, 9, downloader);
        run(post);
        assertEquals("POST application/x-www-form-urlencoded a=1&b=2", requests.get(1));
        assertArrayEquals("reply to a=1&b=2".getBytes("UTF-8"), post.getBytes());
        
        URLTask missing = new URLTask(base + "/missing", null, 7, 9, downloader);
        // A 404 reports status 1 and leaves getBytes null.
        assertTrue(run(missing).contains("status=1"));
        assertNull(missing.getBytes());
    }
    
    @Test
    public void cancelBeforeRunSendsNothing() {
        URLTask task = new URLTask(base + "/data", null, 7, 9, downloader);
        // Cancelling first makes run print nothing and send nothing, yet the parent still logs one
        // add and one remove.
        task.cancel();
        assertEquals("", run(task));
        assertEquals(0, requests.size());
        assertNull(task.getBytes());
        assertEquals(List.of("add", "remove"), parent);
    }
}
