/*
 * Supplies StringResource descriptors by a fixed index, the same way as the other supplier
 * classes, covering keys from copy_pelrevel_link through the server_feature entries to
 * timeline_empty and day_unit. Each invoke builds a new object from the branch for resourceIndex.
 * Indices other than 0 to 28 fall to the default, day_unit, which String0_commonMainKt selects
 * with 29. Where keys share a prefix, the longer key sits first in the file, as the starts of the
 * _short and _description cases show.
 */
package pelrevel.shared.generated.resources;

import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.StringResource;

/**
 * Raw Function0, so it fits a lazy holder's initializer parameter and returns Object.
 */
public final class ResourceSupplierC implements Function0 {
    /**
     * Final and assigned once, so the branch is fixed for the life of the instance.
     */
    public final int resourceIndex;

    /**
     * Changes no state and caches nothing, so two calls return two separate objects.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // There is no bounds check: 29, 30 and -1 all take the default.
        switch (this.resourceIndex) {
            case 0:
                // Its start 617 equals 567 + 49 + 1, continuing from ResourceSupplierB case 26.
                // Then 617 + 48 + 1 = 666 is could_not_auto_load_quoted_post in case 18.
                return new StringResource("string:copy_pelrevel_link", "copy_pelrevel_link", ResourceItems.of(617L, 48L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 1:
                return new StringResource("string:quotes_lowercase", "quotes_lowercase", ResourceItems.of(2719L, 32L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 2:
                // Follows its _description entry (case 4) in the file: 2752 + 113 + 1 = 2866.
                return new StringResource("string:refresh_instance_features", "refresh_instance_features", ResourceItems.of(2866L, 69L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 3:
                // Belongs to the early part of the file; 151 + 25 + 1 = 177 is
                // authentication_expired's start in case 14.
                return new StringResource("string:at_handle", "at_handle", ResourceItems.of(151L, 25L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 4:
                return new StringResource("string:refresh_instance_features_description", "refresh_instance_features_description", ResourceItems.of(2752L, 113L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 5:
                return new StringResource("string:reposted_by", "reposted_by", ResourceItems.of(2936L, 43L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 6:
                return new StringResource("string:reposts_lowercase", "reposts_lowercase", ResourceItems.of(2980L, 37L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 7:
                return new StringResource("string:reset_pelrevel", "reset_pelrevel", ResourceItems.of(3131L, 36L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 8:
                // reset_pelrevel_description comes right before reset_pelrevel: 3018 + 112 + 1 = 3131.
                return new StringResource("string:reset_pelrevel_description", "reset_pelrevel_description", ResourceItems.of(3018L, 112L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 9:
                return new StringResource("string:saved", "saved", ResourceItems.of(3168L, 21L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 10:
                return new StringResource("string:scroll_to_top", "scroll_to_top", ResourceItems.of(3190L, 41L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 11:
                // Comes right after search_for_people (case 12) in the file: 3232 + 49 + 1 = 3282.
                return new StringResource("string:search", "search", ResourceItems.of(3282L, 22L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 12:
                return new StringResource("string:search_for_people", "search_for_people", ResourceItems.of(3232L, 49L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 13:
                // Starts at 3305 + 54 + 1 = 3360, just past its short form in case 15. Each later
                // full and _short pair repeats this order.
                return new StringResource("string:server_feature_following", "server_feature_following", ResourceItems.of(3360L, 60L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 14:
                return new StringResource("string:authentication_expired", "authentication_expired", ResourceItems.of(177L, 90L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 15:
                return new StringResource("string:server_feature_following_short", "server_feature_following_short", ResourceItems.of(3305L, 54L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 16:
                return new StringResource("string:server_feature_nsfw", "server_feature_nsfw", ResourceItems.of(3463L, 59L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 17:
                return new StringResource("string:server_feature_nsfw_short", "server_feature_nsfw_short", ResourceItems.of(3421L, 41L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 18:
                return new StringResource("string:could_not_auto_load_quoted_post", "could_not_auto_load_quoted_post", ResourceItems.of(666L, 95L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 19:
                return new StringResource("string:server_feature_registration", "server_feature_registration", ResourceItems.of(3577L, 79L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 20:
                return new StringResource("string:server_feature_registration_short", "server_feature_registration_short", ResourceItems.of(3523L, 53L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 21:
                return new StringResource("string:server_feature_timeline", "server_feature_timeline", ResourceItems.of(3707L, 71L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 22:
                return new StringResource("string:server_feature_timeline_short", "server_feature_timeline_short", ResourceItems.of(3657L, 49L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 23:
                return new StringResource("string:settings", "settings", ResourceItems.of(3779L, 28L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 24:
                return new StringResource("string:share", "share", ResourceItems.of(3808L, 21L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 25:
                return new StringResource("string:skip", "skip", ResourceItems.of(3830L, 20L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 26:
                // 268 = 177 + 90 + 1, continuing from authentication_expired. The next start, 268
                // + 22 + 1 = 291, is clear_image_cache_description in ResourceSupplierD.
                return new StringResource("string:cancel", "cancel", ResourceItems.of(268L, 22L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 27:
                return new StringResource("string:pelrevel_alpha", "pelrevel_alpha", ResourceItems.of(3851L, 60L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            case 28:
                // 3912 + 54 + 1 = 3967 carries the chain into try_again in ResourceSupplierD case
                // 1.
                return new StringResource("string:timeline_empty", "timeline_empty", ResourceItems.of(3912L, 54L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
            // Taken for index 29, which String0_commonMainKt uses for day_unit. day_unit's start
            // of 762 follows could_not_auto_load_quoted_post's 666 + 95 + 1.
            default:
                return new StringResource("string:day_unit", "day_unit", ResourceItems.of(762L, 24L, "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr"));
        }
    }

    /**
     * Stores the index as given, without checks.
     */
    public ResourceSupplierC(int resourceIndex) {
        this.resourceIndex = resourceIndex;
    }
}
