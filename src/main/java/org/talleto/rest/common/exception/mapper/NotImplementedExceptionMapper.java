package org.talleto.rest.common.exception.mapper;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;

import lombok.extern.slf4j.Slf4j;

import org.talleto.exception.http.NotImplementedException;
import org.talleto.rest.ErrorResponse;
import org.springframework.stereotype.Component;

/**
 * JAX-RS Exception Mapper for {@link NotImplementedException}.
 *
 * <p>This mapper provides a consistent HTTP 501 Not Implemented response structure
 * for any {@code NotImplementedException} thrown within the application, with the error message
 * sent as a JSON {@link ErrorResponse}.</p>
 */
@Slf4j
@Provider
@Component
public class NotImplementedExceptionMapper implements ExceptionMapper<NotImplementedException> {

    /**
     * Maps the given {@link NotImplementedException} to a standardized HTTP 501 response.
     *
     * @param e The exception that was thrown.
     * @return An HTTP response with status 501 and a JSON body containing the error message.
     */
    @Override
    public Response toResponse(NotImplementedException e) {
        // Logged at error level with a stack trace, since e is the only argument after a message
        // without placeholders.
        log.error("Not implemented error:", e);
        // Body code and response status both come from NOT_IMPLEMENTED, keeping them equal at 501;
        // the message passes through unchanged.
        ErrorResponse errorResponse = new ErrorResponse(Status.NOT_IMPLEMENTED.getStatusCode(), e.getMessage());
        return Response.status(Status.NOT_IMPLEMENTED).type(MediaType.APPLICATION_JSON).entity(errorResponse).build();
    }
}
