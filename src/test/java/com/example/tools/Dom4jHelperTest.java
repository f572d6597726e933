/*
 * Tests Dom4jHelper against the plan.xml test resource. getDocFromUrl fetches it from a local
 * server, parses it and saves a copy of the raw bytes. getBusBigCity maps the XML into the result,
 * bus, item, walk and related beans. The last test covers inputs that end in null, either for the
 * whole result or for the item list alone.
 */
package com.example.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.example.info.tubar.item;
import com.example.info.tubar.result;
import com.example.info.tubar.walk;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.io.SAXReader;
import org.junit.Test;

public class Dom4jHelperTest {
    
    /**
     * Reads the resource fully; the same bytes serve as the server's reply and as the expected
     * copy on disk.
     */
    static byte[] plan() throws Exception {
        try (InputStream in = Dom4jHelperTest.class.getResourceAsStream("/plan.xml")) {
            return in.readAllBytes();
        }
    }
    
    @Test
    public void getDocFromUrlParsesTheCopyAndGivesNullOnError() throws Exception {
        byte[] body = plan();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Serves plan.xml with its exact length and answers any other path with a bodiless 404.
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/plan.xml");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    out.write(body);
                }
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Document doc = Dom4jHelper.getDocFromUrl(base + "/plan.xml");
            assertEquals("result", doc.getRootElement().getName());
            // The test plan holds two item elements under bus.
            assertEquals(2, doc.getRootElement().element("bus").elements("item").size());
            // getDocFromUrl writes the downloaded bytes to a fixed file on device storage; they
            // must match the reply byte for byte.
            assertArrayEquals(body, Files.readAllBytes(Paths.get("/sdcard/test.xml")));
            
            // A 404 makes it return null instead of throwing.
            assertNull(Dom4jHelper.getDocFromUrl(base + "/missing.xml"));
        } finally {
            server.stop(0);
        }
    }
    
    @Test
    public void getBusBigCityFillsEveryList() throws Exception {
        // Parses the resource straight from the classpath, so the mapping is tested without any
        // network.
        result plan = Dom4jHelper.getBusBigCity(new SAXReader().read(Dom4jHelperTest.class.getResource("/plan.xml")));
        assertEquals("无锡市", plan.getCity());
        assertEquals("jybus", plan.getParameters().getCustomer());
        assertEquals("2", plan.getBus().getCount());
        assertEquals("12", plan.getMapinfo().getScale());
        assertEquals(2, plan.getBus().getItems().size());
        
        item first = plan.getBus().getItems().get(0);
        assertEquals("2路", first.getLine());
        // assertSame rather than assertEquals: the items reuse the plan's parameters and mapinfo
        // objects instead of copies.
        assertSame(plan.getParameters(), first.getParameters());
        assertSame(plan.getMapinfo(), plan.getBus().getItems().get(1).getMapinfo());
        // The two walks appear in full here and are then split, one each into the zero and real
        // lists.
        assertEquals(2, first.getWalkroutes().size());
        assertEquals("w1", first.getZeroWalkroutes().get(0).getId());
        assertEquals(1, first.getZeroWalkroutes().size());
        walk real = first.getRealWalkroutes().get(0);
        assertEquals("w2", real.getId());
        assertEquals(1, first.getRealWalkroutes().size());
        assertEquals("120.31", real.getCon().get(1).getX());
        assertEquals("31.58", real.getCon().get(1).getY());
        assertEquals("5", first.getRoutelatlons().get(0).getWaittime());
        assertEquals("火车站", first.getPois().get(0).getCon().get(0).getName());
        // Station groups are String arrays; the second here begins with the station where the
        // first ends.
        assertArrayEquals(new String[] {"火车站", "人民路"}, first.getStation().get(0));
        assertArrayEquals(new String[] {"人民路", "三阳广场"}, first.getStation().get(1));
        assertEquals("2", first.getLinedetails().get(0).getLineid());
    }
    
    @Test
    public void getBusBigCityErrorPaths() throws Exception {
        // An empty bus element gives null for the whole result.
        assertNull(Dom4jHelper.getBusBigCity(DocumentHelper.parseText("<result><bus/></result>")));
        
        // Turning one distance non-numeric keeps the bus count but leaves the items null; no
        // exception reaches the caller.
        String plan = new String(plan(), "UTF-8").replace("distance=\"0.5\"", "distance=\"far\"");
        result broken = Dom4jHelper.getBusBigCity(DocumentHelper.parseText(plan));
        assertEquals("2", broken.getBus().getCount());
        assertNull(broken.getBus().getItems());
    }
}
