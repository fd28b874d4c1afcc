package org.talleto.rest.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.talleto.common.ConstantValues;

/**
 * Marks an API method as disabled depending on a config value.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DisabledApi {
    /**
     * @return The {@link ConstantValues} that define when the api should be disabled.
     */
    ConstantValues disabledWhen();

    /**
     * Gets the message that will be returned to the client when the api is disabled.
     * <p>
     * <b>Default Value:</b> "This API has been disabled."
     *
     * @return disabled api message.
     */
    String responseMessage() default "This API has been disabled.";
}
