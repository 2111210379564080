/*
 * Wraps a file path and byte range into the one-element item set a Compose resource takes, with no
 * qualifiers, so each resource has exactly one variant.
 */
package pelrevel.shared.generated.resources;

import java.util.Collections;
import java.util.Set;

import org.jetbrains.compose.resources.ResourceItem;

/**
 * Builds the single, unqualified item of a resource: its file, and the byte range of its record
 * there (-1 and -1 for a whole file).
 */
public final class ResourceItems {
    public static Set<ResourceItem> of(long offset, long size, String path) {
        return Collections.singleton(new ResourceItem(Collections.emptySet(), path, offset, size));
    }
}
