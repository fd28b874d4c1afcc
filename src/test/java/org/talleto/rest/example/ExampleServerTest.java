/*
 * Starts one example server for all tests, sends GET requests with the JDK HttpClient and compares
 * status code and exact body text. The tests cover exception-to-status mapping, stats counting and
 * the disabled-API switch.
 */
package org.talleto.rest.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ExampleServerTest {
    private static HttpServer server;

    @BeforeAll
    static void start() {
        // Port 0 lets the system choose a free port, so runs do not clash.
        server = ExampleServer.start(0);
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    private static HttpResponse<String> get(String path) throws Exception {
        // The real port is read back because it was chosen at start.
        URI uri = URI.create("http://localhost:" + server.getAddress().getPort() + path);
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofString());
    }

    private static void assertAnswer(int status, String body, HttpResponse<String> response) {
        assertEquals(status, response.statusCode());
        // Bodies are compared as exact strings, so field order and spacing in the JSON matter.
        assertEquals(body, response.body());
    }

    @Test
    void mapsEachExceptionToItsStatusAndJson() throws Exception {
        for (int status : new int[] {413, 422, 500, 501, 503}) {
            assertAnswer(status, "{\"status\":" + status + ",\"message\":\"boom\"}", get("/example/fail/" + status + "?message=boom"));
        }
        // Without the message parameter the message is null and must appear as null in the JSON.
        assertAnswer(500, "{\"status\":500,\"message\":null}", get("/example/fail/500"));
    }

    @Test
    void countsIndexStatsPerRepoSortedByName() throws Exception {
        // started b,a,b and completed a give a one and one, b two and zero.
        assertAnswer(200, "{\"repoStats\":[{\"repo\":{\"name\":\"a\"},\"started\":1,\"completed\":1},"
                + "{\"repo\":{\"name\":\"b\"},\"started\":2,\"completed\":0}]}",
                get("/example/xray/stats?started=b&started=a&started=b&completed=a"));
    }

    @Test
    void disabledApiAnswersForbiddenWhileItsValueIsTrue() throws Exception {
        // The property is read on each request, so setting it takes effect without restarting.
        System.setProperty("talleto.xrayIndexStatsApiDisabled", "true");
        assertAnswer(403, "{\"status\":403,\"message\":\"This API has been disabled.\"}", get("/example/xray/stats?started=a"));
        // Clearing it turns the API back on for this and the other tests.
        System.clearProperty("talleto.xrayIndexStatsApiDisabled");
        assertEquals(200, get("/example/xray/stats?started=a").statusCode());
    }
}
