package dev.bg.pelrevel.data.model.response;

/**
 * Makes a PelrevelError throwable; getMessage() returns its message, and a null argument throws
 * NullPointerException.
 */
public final class ResponseError extends Exception {
    public final PelrevelError error;

    public ResponseError(PelrevelError pelrevelError) {
        super(pelrevelError.message);
        this.error = pelrevelError;
    }
}
