/*
 * Starts a JDK HttpServer on a free loopback port that serves one fixed JSON body and checks that
 * fetchContent returns it. It then stops the server and checks that fetch on the same URL returns
 * null.
 */
package com.valvolix.cover.maker.social.world.Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Test;

/** The list screens' fetch: the body, or null (their "check your network") when unreachable. */
public class ClassContentFetcherTest {

    @Test
    public void returnsTheBodyThenNullOnceTheServerIsGone() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back from getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/list", exchange -> {
            byte[] body = "{\"data\":[]}".getBytes("UTF-8");
            // The exact length is given, so the response is sent with a Content-Length instead of
            // chunked.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list";
        try {
            assertEquals("{\"data\":[]}\n", new ContentFetcher().fetchContent(url));
        } finally {
            server.stop(0);
        }
        // The port is closed now, so the connection is refused.
        assertNull(new ContentFetcher().fetch(url));
    }
}
