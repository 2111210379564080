/*
 * Builds one StringResource from the shared strings file for an index set at construction. Cases 0
 * to 12 are explicit, and failed_to_load is the default, which String0_commonMainKt reaches with
 * 13. Its entries cover the last stretch of the file, try_again through year_unit, plus four
 * earlier keys.
 */
package pelrevel.shared.generated.resources;

import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.StringResource;

/**
 * Raw Function0 used as a lazy initializer, so invoke's result is typed Object.
 */
public final class ResourceSupplierD implements Function0 {
    public final int resourceIndex;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // There are only 13 explicit cases, so any index outside 0 to 12 yields failed_to_load.
        switch (this.resourceIndex) {
            case 0:
                // Starts at 762 + 24 + 1 = 787, right after day_unit in ResourceSupplierC.
                return new StringResource("string:disk_cache_size", "disk_cache_size", ResourceItems.of(787L, 47L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 1:
                return new StringResource("string:try_again", "try_again", ResourceItems.of(3967L, 29L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 2:
                return new StringResource("string:unfollow", "unfollow", ResourceItems.of(3997L, 28L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 3:
                return new StringResource("string:unknown_error", "unknown_error", ResourceItems.of(4026L, 41L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 4:
                return new StringResource("string:uri_warning", "uri_warning", ResourceItems.of(4068L, 67L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 5:
                return new StringResource("string:username", "username", ResourceItems.of(4136L, 28L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 6:
                return new StringResource("string:view", "view", ResourceItems.of(4165L, 20L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 7:
                return new StringResource("string:warning", "warning", ResourceItems.of(4186L, 27L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 8:
                return new StringResource("string:week_unit", "week_unit", ResourceItems.of(4214L, 25L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 9:
                return new StringResource("string:clear_image_cache", "clear_image_cache", ResourceItems.of(381L, 49L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 10:
                return new StringResource("string:welcome", "welcome", ResourceItems.of(4240L, 39L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 11:
                // Has the largest start of all shown strings, 4280, and ends at 4305.
                return new StringResource("string:year_unit", "year_unit", ResourceItems.of(4280L, 25L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 12:
                return new StringResource("string:clear_image_cache_description", "clear_image_cache_description", ResourceItems.of(291L, 89L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            // Index 13 lands here. 835 + 42 + 1 = 878 leads into failed_to_save_post in
            // ResourceSupplierA.
            default:
                return new StringResource("string:failed_to_load", "failed_to_load", ResourceItems.of(835L, 42L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
        }
    }

    public ResourceSupplierD(int resourceIndex) {
        this.resourceIndex = resourceIndex;
    }
}
