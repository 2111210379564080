/*
 * Maps an index to a freshly built drawable resource, each backed by one whole XML file under the
 * package's composeResources drawable folder. The index is fixed at construction and read only in
 * invoke, so one instance always yields the same drawable. Every call still builds a new
 * DrawableResource, because nothing here caches it.
 */
package pelrevel.shared.generated.resources;

import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.DrawableResource;

/**
 * Drawable slots 17-29 of the accessor tables; any other index falls through to 29.
 */
public final class ResourceSupplierE implements Function0 {
    /**
     * Set once in the constructor. Any value below 17 or above 28 selects the default branch.
     */
    public final int resourceIndex;

    public ResourceSupplierE(int resourceIndex) {
        this.resourceIndex = resourceIndex;
    }

    /**
     * The raw Function0 type makes the result an Object, so a caller needs a cast to use it as a
     * DrawableResource.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.resourceIndex) {
            case 17:
                // The key joins the drawable prefix to the file's base name. For example, index 17
                // gives the key drawable:baseline_pause_24 and the file baseline_pause_24.xml.
                return new DrawableResource("drawable:baseline_pause_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_pause_24.xml"));
            case 18:
                return new DrawableResource("drawable:baseline_play_arrow_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_play_arrow_24.xml"));
            case 19:
                return new DrawableResource("drawable:baseline_arrow_back_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_arrow_back_24.xml"));
            case 20:
                return new DrawableResource("drawable:baseline_refresh_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_refresh_24.xml"));
            case 21:
                return new DrawableResource("drawable:baseline_repeat_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_repeat_24.xml"));
            case 22:
                return new DrawableResource("drawable:baseline_search_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_search_24.xml"));
            case 23:
                return new DrawableResource("drawable:baseline_settings_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_settings_24.xml"));
            case 24:
                return new DrawableResource("drawable:baseline_share_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_share_24.xml"));
            case 25:
                return new DrawableResource("drawable:baseline_bookmark_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_bookmark_24.xml"));
            case 26:
                return new DrawableResource("drawable:baseline_bookmark_added_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_bookmark_added_24.xml"));
            case 27:
                return new DrawableResource("drawable:baseline_add_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_add_24.xml"));
            case 28:
                return new DrawableResource("drawable:baseline_cancel_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_cancel_24.xml"));
            // Index 29 lands here, as does any unknown index such as 0 or 30. Those also get the
            // chat bubble drawable rather than an error.
            default:
                return new DrawableResource("drawable:baseline_chat_bubble_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_chat_bubble_24.xml"));
        }
    }
}
