/*
 * Serves a small resource at /example that raises the library's exceptions on demand and returns
 * Xray index stats, hosted on Jersey's JDK HTTP server. start builds a Spring context over the
 * library's REST package, passes its provider beans to Jersey beside this resource, and opens the
 * server; the test drives both endpoints through it.
 */
package org.talleto.rest.example;

import com.sun.net.httpserver.HttpServer;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.ext.Provider;

import java.net.URI;
import java.util.List;

import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.talleto.addon.xray.XrayRepo;
import org.talleto.common.ConstantValues;
import org.talleto.exception.http.ContentTooLargeException;
import org.talleto.exception.http.InternalServerException;
import org.talleto.exception.http.NotImplementedException;
import org.talleto.exception.http.ServiceUnavailableException;
import org.talleto.rest.common.DisabledApi;
import org.talleto.rest.common.model.xray.XrayIndexStatsModel;

/**
 * A caller's resource at /example, and the host's part: Spring finds the library's providers,
 * Jersey serves them beside this resource on localhost.
 */
@Path("example")
public class ExampleServer {

    public static HttpServer start(int port) {
        // Scanning the package makes Spring build each component there, such as
        // DisabledApiFeature.
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("org.talleto.rest");
        ResourceConfig config = new ResourceConfig(ExampleServer.class);
        // Only beans carrying Provider are handed over, as the instances Spring built.
        context.getBeansWithAnnotation(Provider.class).values().forEach(config::register);
        // The server starts listening here; with port 0 the system picks a free port, readable
        // from getAddress.
        return JdkHttpServerFactory.createHttpServer(URI.create("http://localhost:" + port + "/"), config);
    }

    public static void main(String[] args) {
        // Without an argument the port is 8080; a non-numeric argument throws
        // NumberFormatException.
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Listening on http://localhost:" + server.getAddress().getPort() + "/");
    }

    @GET
    @Path("fail/{status}")
    @Produces(MediaType.TEXT_PLAIN)
    public String fail(@PathParam("status") int status, @QueryParam("message") String message) {
        // Each listed status raises a different exception type; any other status returns plain
        // text with 200.
        switch (status) {
            case 413 -> throw new ContentTooLargeException(message);
            // 422 comes from the standard IllegalStateException, not from a library type.
            case 422 -> throw new IllegalStateException(message);
            case 500 -> throw new InternalServerException(message);
            case 501 -> throw new NotImplementedException(message);
            case 503 -> throw new ServiceUnavailableException(message);
            default -> {
                return "No exception for status " + status;
            }
        }
    }

    @GET
    @Path("xray/stats")
    @DisabledApi(disabledWhen = ConstantValues.xrayIndexStatsApiDisabled)
    @Produces(MediaType.APPLICATION_JSON)
    public XrayIndexStatsModel stats(@QueryParam("started") List<String> started,
            @QueryParam("completed") List<String> completed) {
        // Absent query lists arrive empty, not null. One XrayRepo is made per started entry,
        // duplicates included, so started=b,a,b gives three; the test expects a and b once each,
        // sorted.
        XrayIndexStatsModel model = new XrayIndexStatsModel(started.stream().map(XrayRepo::new).toList());
        // Counts go by name string; started=b,a,b gives b two and a one.
        started.forEach(model::increaseStarted);
        completed.forEach(model::increaseCompleted);
        return model;
    }
}
