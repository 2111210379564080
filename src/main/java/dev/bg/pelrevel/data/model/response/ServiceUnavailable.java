/*
 * A PelrevelError carrying HTTP status 503 as its code and an empty, non-null errors list.
 */
package dev.bg.pelrevel.data.model.response;

import io.ktor.http.HttpStatusCode;

import kotlin.collections.EmptyList;

public final class ServiceUnavailable extends PelrevelError {
    public ServiceUnavailable(String message) {
        super(HttpStatusCode.Companion.getServiceUnavailable().getValue(), message, EmptyList.INSTANCE);
    }
}
