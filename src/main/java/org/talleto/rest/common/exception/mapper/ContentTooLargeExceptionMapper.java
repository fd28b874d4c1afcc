package org.talleto.rest.common.exception.mapper;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;

import org.talleto.exception.http.ContentTooLargeException;
import org.talleto.rest.ErrorResponse;
import org.springframework.stereotype.Component;

/**
 * Maps {@link ContentTooLargeException} to a 413 {@link ErrorResponse}.
 */
@Component
@Provider
public class ContentTooLargeExceptionMapper implements ExceptionMapper<ContentTooLargeException> {
    @Override
    public Response toResponse(ContentTooLargeException exception) {
        // Body code and response status both come from REQUEST_ENTITY_TOO_LARGE, keeping them equal at 413.
        ErrorResponse errorResponse = new ErrorResponse(Status.REQUEST_ENTITY_TOO_LARGE.getStatusCode(), exception.getMessage());
        return Response.status(Status.REQUEST_ENTITY_TOO_LARGE).type(MediaType.APPLICATION_JSON).entity(errorResponse).build();
    }
}
