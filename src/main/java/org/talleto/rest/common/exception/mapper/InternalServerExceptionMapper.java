package org.talleto.rest.common.exception.mapper;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;

import lombok.extern.slf4j.Slf4j;

import org.talleto.exception.http.InternalServerException;
import org.talleto.rest.ErrorResponse;
import org.springframework.stereotype.Component;

/**
 * JAX-RS Exception Mapper for {@link InternalServerException}.
 *
 * <p>This mapper provides a consistent HTTP 500 Internal Server Error response structure
 * for any {@code InternalServerException} thrown within the application, with the error message
 * sent as a JSON {@link ErrorResponse}.</p>
 */
@Slf4j
@Provider
@Component
public class InternalServerExceptionMapper implements ExceptionMapper<InternalServerException> {

    /**
     * Maps the given {@link InternalServerException} to a standardized HTTP 500 response.
     *
     * @param e The exception that was thrown.
     * @return An HTTP response with status 500 and a JSON body containing the error message.
     */
    @Override
    public Response toResponse(InternalServerException e) {
        // No placeholder in the text, so SLF4J treats e as the throwable and logs its full stack
        // trace at error level.
        log.error("Internal server error:", e);
        // Built from the same Status constant as the response, so the body code always matches the
        // HTTP status. The message is sent unchanged, even when null.
        ErrorResponse errorResponse = new ErrorResponse(
                Status.INTERNAL_SERVER_ERROR.getStatusCode(),
                e.getMessage()
        );
        return Response
                .status(Status.INTERNAL_SERVER_ERROR)
                .type(MediaType.APPLICATION_JSON)
                .entity(errorResponse)
                .build();
    }
}
