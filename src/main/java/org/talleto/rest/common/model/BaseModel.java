package org.talleto.rest.common.model;

/**
 * The base class of REST models.
 */
public class BaseModel {
}
