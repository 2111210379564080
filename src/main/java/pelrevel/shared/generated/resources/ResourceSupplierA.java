/*
 * Turns an integer index, fixed at construction, into one Compose resource descriptor, and builds
 * a new one on every invoke call. Cases 0 and 13 to 28 build StringResource entries that all name
 * the shared strings .cvr file. Cases 1 to 12 build DrawableResource entries that each name their
 * own XML file. Every other index, such as the 29 passed for image_cache_size, falls to the
 * default branch. String0_commonMainKt hands instances to lazy holders, so what an index means is
 * set jointly by this switch and that static block.
 */
package pelrevel.shared.generated.resources;

import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;

/**
 * Implements the raw Function0, so an instance can be passed as a zero-argument initializer, and
 * invoke's declared result is Object.
 */
public final class ResourceSupplierA implements Function0 {
    /**
     * Selects the switch branch. It is final and set only by the constructor, so an instance
     * always builds the same resource, and no range check is made on it.
     */
    public final int resourceIndex;

    /**
     * Reads only resourceIndex and keeps nothing between calls, so repeated calls return separate
     * but identically built objects.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indices 0 to 28 have explicit cases and there is no exception path, so a negative or
        // too-large index yields the default string instead of failing.
        switch (this.resourceIndex) {
            case 0:
                // StringResource gets an id made of the "string:" prefix and the key, then the key
                // again. Read as a start and a length, the two numbers chain across entries: about
                // starts at 88 with length 21, and 88 + 21 + 1 = 110 is where app_name in
                // ResourceSupplierB begins.
                return new StringResource("string:about", "about", ResourceItems.of(88L, 21L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 1:
                // Drawables pass -1 for both numbers and name a file of their own, unlike the
                // strings, which share one file and carry non-negative pairs. DrawableResource is
                // given only the id, with no separate key.
                return new DrawableResource("drawable:baseline_check_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_check_24.xml"));
            case 2:
                return new DrawableResource("drawable:baseline_chevron_backward_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_chevron_backward_24.xml"));
            case 3:
                return new DrawableResource("drawable:baseline_chevron_forward_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_chevron_forward_24.xml"));
            case 4:
                return new DrawableResource("drawable:baseline_close_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_close_24.xml"));
            case 5:
                return new DrawableResource("drawable:baseline_favorite_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_favorite_24.xml"));
            case 6:
                return new DrawableResource("drawable:baseline_fullscreen_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_fullscreen_24.xml"));
            case 7:
                return new DrawableResource("drawable:baseline_fullscreen_exit_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_fullscreen_exit_24.xml"));
            case 8:
                return new DrawableResource("drawable:baseline_group_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_group_24.xml"));
            case 9:
                return new DrawableResource("drawable:baseline_home_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_home_24.xml"));
            case 10:
                return new DrawableResource("drawable:baseline_keep_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_keep_24.xml"));
            case 11:
                return new DrawableResource("drawable:baseline_keyboard_arrow_up_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_keyboard_arrow_up_24.xml"));
            case 12:
                return new DrawableResource("drawable:baseline_more_vert_24", ResourceItems.of(-1L, -1L, "composeResources/pelrevel.shared.generated.resources/drawable/baseline_more_vert_24.xml"));
            case 13:
                // File starts do not follow case order: failed_to_save_post ends the chain at 878
                // + 63 + 1 = 942, which is the start of case 15, not case 14.
                return new StringResource("string:failed_to_save_post", "failed_to_save_post", ResourceItems.of(878L, 63L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 14:
                // about_build has the smallest start among the shown strings, 10. Then 10 + 35 + 1
                // = 46 is about_version's start in case 26, and 46 + 41 + 1 = 88 is about's start
                // in case 0.
                return new StringResource("string:about_build", "about_build", ResourceItems.of(10L, 35L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 15:
                return new StringResource("string:failed_to_unsave_post", "failed_to_unsave_post", ResourceItems.of(942L, 65L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 16:
                return new StringResource("string:feed_empty", "feed_empty", ResourceItems.of(1008L, 38L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 17:
                return new StringResource("string:feeds", "feeds", ResourceItems.of(1047L, 21L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 18:
                return new StringResource("string:follow", "follow", ResourceItems.of(1179L, 22L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 19:
                return new StringResource("string:followers_lowercase", "followers_lowercase", ResourceItems.of(1069L, 39L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 20:
                return new StringResource("string:following", "following", ResourceItems.of(1149L, 29L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 21:
                return new StringResource("string:following_lowercase", "following_lowercase", ResourceItems.of(1109L, 39L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 22:
                return new StringResource("string:get_started", "get_started", ResourceItems.of(1294L, 35L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 23:
                return new StringResource("string:close", "close", ResourceItems.of(431L, 21L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 24:
                return new StringResource("string:get_started_description", "get_started_description", ResourceItems.of(1202L, 91L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 25:
                return new StringResource("string:go_back", "go_back", ResourceItems.of(1330L, 27L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 26:
                return new StringResource("string:about_version", "about_version", ResourceItems.of(46L, 41L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 27:
                return new StringResource("string:hour_unit", "hour_unit", ResourceItems.of(1358L, 25L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 28:
                // 1384 + 55 + 1 = 1440, the start of the default entry. Changing a length anywhere
                // means shifting every later start to keep the chain intact.
                return new StringResource("string:image_cache_cleared", "image_cache_cleared", ResourceItems.of(1384L, 55L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            // Reached by index 29, which String0_commonMainKt passes for image_cache_size, and by
            // any other unlisted index.
            default:
                return new StringResource("string:image_cache_size", "image_cache_size", ResourceItems.of(1440L, 48L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
        }
    }

    /**
     * Stores the index without validating it; nothing is built until invoke runs.
     */
    public ResourceSupplierA(int resourceIndex) {
        this.resourceIndex = resourceIndex;
    }
}
