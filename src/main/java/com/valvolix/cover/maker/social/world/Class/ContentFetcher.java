/*
 * Performs a blocking HTTP GET and hands back the whole response body as one string, or null on
 * any I/O failure; fetchContent is only another name for fetch.
 */
package com.valvolix.cover.maker.social.world.Class;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads a URL's body over HTTP. It blocks, so callers run it on a background thread.
 */
public class ContentFetcher {

    /**
     * Same as fetch.
     */
    public String fetchContent(String url) {
        return fetch(url);
    }

    /**
     * GETs the URL and returns the body as UTF-8 text, lines joined with '\n'. Returns null when
     * the URL is malformed, the server can't be reached or it answers with an error status.
     */
    public String fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so "\r\n" turns into '\n' and a body without a
                // final newline gains one; an empty body gives "".
                body.append(line).append('\n');
            }
            reader.close();
            return body.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both the return and the null path, releasing the connection either way; it
            // is still null when new URL throws for a malformed string.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
