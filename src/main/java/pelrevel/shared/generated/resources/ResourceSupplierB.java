/*
 * Maps an index fixed at construction to one StringResource from the shared strings .cvr file,
 * constructing a new object on each invoke. Cases 0 to 28 are explicit. The default branch builds
 * profiles, which String0_commonMainKt reaches with index 29. Case order follows neither key order
 * nor file position, so an index means something only together with the static block that passes
 * it.
 */
package pelrevel.shared.generated.resources;

import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.StringResource;

/**
 * Used as a raw Function0 initializer for lazy holders, so invoke's declared result is Object.
 */
public final class ResourceSupplierB implements Function0 {
    /**
     * Chosen once in the constructor and never changed, and never range-checked.
     */
    public final int resourceIndex;

    /**
     * Reads only resourceIndex and caches nothing, so each invocation allocates a fresh
     * descriptor.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Out-of-range indices, negative ones included, throw nothing and return the default
        // entry.
        switch (this.resourceIndex) {
            case 0:
                // Continues from close in ResourceSupplierA: 431 + 21 + 1 = 453. Then 453 + 35 + 1
                // = 489 is connected_to_instance's start in case 15.
                return new StringResource("string:coming_soon", "coming_soon", ResourceItems.of(453L, 35L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 1:
                // instance comes after instance_url in the file (1641 + 36 + 1 = 1678), although
                // its case number is lower.
                return new StringResource("string:instance", "instance", ResourceItems.of(1678L, 28L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 2:
                return new StringResource("string:instance_features", "instance_features", ResourceItems.of(1489L, 49L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 3:
                return new StringResource("string:instance_info_description", "instance_info_description", ResourceItems.of(1539L, 101L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 4:
                return new StringResource("string:instance_url", "instance_url", ResourceItems.of(1641L, 36L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 5:
                return new StringResource("string:likes_lowercase", "likes_lowercase", ResourceItems.of(1707L, 31L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 6:
                // login sits after login_required in the file (1954 + 70 + 1 = 2025), even though
                // its case number is below the other login entries.
                return new StringResource("string:login", "login", ResourceItems.of(2025L, 21L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 7:
                return new StringResource("string:login_button", "login_button", ResourceItems.of(1739L, 44L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 8:
                // app starts at 135, right after app_name (110 + 24 + 1), and 135 + 15 + 1 = 151
                // is at_handle's start in ResourceSupplierC. Neighbours in the file are spread
                // across supplier classes.
                return new StringResource("string:app", "app", ResourceItems.of(135L, 15L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 9:
                return new StringResource("string:login_description", "login_description", ResourceItems.of(1784L, 53L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 10:
                return new StringResource("string:login_more_features", "login_more_features", ResourceItems.of(1838L, 115L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 11:
                return new StringResource("string:login_required", "login_required", ResourceItems.of(1954L, 70L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 12:
                return new StringResource("string:memory_cache_size", "memory_cache_size", ResourceItems.of(2047L, 49L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 13:
                return new StringResource("string:minimum_server_version", "minimum_server_version", ResourceItems.of(2097L, 86L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 14:
                return new StringResource("string:minute_unit", "minute_unit", ResourceItems.of(2184L, 27L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 15:
                return new StringResource("string:connected_to_instance", "connected_to_instance", ResourceItems.of(489L, 77L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 16:
                return new StringResource("string:no_posts", "no_posts", ResourceItems.of(2212L, 28L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 17:
                return new StringResource("string:no_saved_posts", "no_saved_posts", ResourceItems.of(2241L, 42L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 18:
                // The longest entry in this class at 121. A change to it moves
                // not_following_anyone's start, 2406 = 2284 + 121 + 1, and every start after it.
                return new StringResource("string:non_json_response", "non_json_response", ResourceItems.of(2284L, 121L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 19:
                return new StringResource("string:not_following_anyone", "not_following_anyone", ResourceItems.of(2406L, 80L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 20:
                return new StringResource("string:app_name", "app_name", ResourceItems.of(110L, 24L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 21:
                return new StringResource("string:now_lowercase", "now_lowercase", ResourceItems.of(2487L, 25L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 22:
                return new StringResource("string:open", "open", ResourceItems.of(2513L, 20L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 23:
                return new StringResource("string:password", "password", ResourceItems.of(2534L, 28L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 24:
                return new StringResource("string:pinned", "pinned", ResourceItems.of(2563L, 22L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 25:
                return new StringResource("string:post_saved", "post_saved", ResourceItems.of(2586L, 34L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 26:
                return new StringResource("string:copy_bluesky_link", "copy_bluesky_link", ResourceItems.of(567L, 49L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 27:
                return new StringResource("string:post_unsaved", "post_unsaved", ResourceItems.of(2621L, 36L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 28:
                return new StringResource("string:posts_lowercase", "posts_lowercase", ResourceItems.of(2658L, 31L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            // Index 29 from String0_commonMainKt lands here for profiles. 2690 + 28 + 1 = 2719
            // carries the chain into quotes_lowercase in ResourceSupplierC case 1.
            default:
                return new StringResource("string:profiles", "profiles", ResourceItems.of(2690L, 28L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
        }
    }

    /**
     * Stores the index as given, without checks.
     */
    public ResourceSupplierB(int resourceIndex) {
        this.resourceIndex = resourceIndex;
    }
}
