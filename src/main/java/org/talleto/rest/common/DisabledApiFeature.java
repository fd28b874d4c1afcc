/*
 * Jersey calls configure once per resource method, and the feature attaches a request filter only
 * to methods that carry DisabledApi.
 */
package org.talleto.rest.common;

import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.container.DynamicFeature;
import jakarta.ws.rs.container.ResourceInfo;
import jakarta.ws.rs.core.FeatureContext;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;
import jakarta.ws.rs.ext.Provider;

import org.talleto.rest.ErrorResponse;
import org.springframework.stereotype.Component;

/**
 * Aborts each request to a method marked {@link DisabledApi} with a 403 {@link ErrorResponse} while its
 * config value is true; the value is read at every request.
 */
@Component
@Provider
public class DisabledApiFeature implements DynamicFeature {
    @Override
    public void configure(ResourceInfo resourceInfo, FeatureContext context) {
        // Only an annotation on the method itself is read; one on the resource class is not looked
        // at.
        DisabledApi disabledApi = resourceInfo.getResourceMethod().getAnnotation(DisabledApi.class);
        if (disabledApi == null) {
            return;
        }
        // The lambda captures this method's annotation, so each filter checks its own config value
        // and returns its own message.
        ContainerRequestFilter filter = request -> {
            if (disabledApi.disabledWhen().getBoolean()) {
                ErrorResponse errorResponse = new ErrorResponse(Status.FORBIDDEN.getStatusCode(), disabledApi.responseMessage());
                // Aborting stops the request before the resource method runs, so the method never
                // sees a disabled call.
                request.abortWith(Response.status(Status.FORBIDDEN).type(MediaType.APPLICATION_JSON).entity(errorResponse).build());
            }
        };
        // Registering through this context binds the filter to this one method, not to every
        // resource.
        context.register(filter, ContainerRequestFilter.class);
    }
}
