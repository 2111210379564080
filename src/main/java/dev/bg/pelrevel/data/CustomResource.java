package dev.bg.pelrevel.data;

import androidx.compose.material3.SnackbarDuration;

import org.jetbrains.compose.resources.StringResource;

/**
 * Snackbar event built from a string resource; every instance is dismissable.
 */
public final class CustomResource extends Event {
    public final boolean dismissable;
    public final SnackbarDuration duration;

    public final StringResource resource;

    public final Object[] parameters;

    // A long snackbar with the given parameters
    public CustomResource(StringResource resource, Object[] parameters) {
        this(resource, parameters, 8);
    }

    // Bit 2 of the mask selects empty parameters, bit 8 a long snackbar
    public CustomResource(StringResource resource, Object[] parameters, int mask) {
        this.resource = resource;
        // A mask of 10 sets both bits: no parameters and a Long duration. Other bits are ignored.
        this.parameters = (mask & 2) != 0 ? new Object[0] : parameters;
        this.dismissable = true;
        this.duration = (mask & 8) != 0 ? SnackbarDuration.Long : SnackbarDuration.Short;
    }
}
