/*
 * Gives the UI typed handles for strings and drawables, used at call sites as Res.string.follow or
 * Res.drawable.logo. A handle only names a resource. The text or image is resolved later, against
 * the current locale and configuration, by calls such as stringResource, painterResource or the
 * suspend getString. Almost every handle is an extension getter that fetches from a shared table.
 * server_fqdn_placeholder and logo are instead backed by private lazy values declared at the end
 * of this file.
 */
package pelrevel.shared.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The app's Compose resources: each accessor reads its handle from the lazy tables in
 * String0_commonMainKt and Drawable0_commonMainKt.
 */
object Res {
    /**
     * An empty object that exists only as a receiver. String handles are extension properties on
     * it, which keeps them apart from drawable handles and lets call sites write Res.string.name.
     */
    object string

    /**
     * The receiver for drawable handles, in the same way as string.
     */
    object drawable
}

/**
 * Each read calls this getter again. It takes value from the table's app_name delegate and casts
 * it with as, which throws ClassCastException if the entry is not a StringResource. The accessors
 * below all repeat this shape with their own delegate.
 */
val Res.string.app_name: StringResource get() = String0_commonMainKt.`app_name$delegate`.value as StringResource
/**
 * The profile screen formats this with the profile id as its one argument to show the handle.
 */
val Res.string.at_handle: StringResource get() = String0_commonMainKt.`at_handle$delegate`.value as StringResource
val Res.string.authentication_expired: StringResource get() = String0_commonMainKt.`authentication_expired$delegate`.value as StringResource
val Res.string.cancel: StringResource get() = String0_commonMainKt.`cancel$delegate`.value as StringResource
val Res.string.clear_image_cache: StringResource get() = String0_commonMainKt.`clear_image_cache$delegate`.value as StringResource
val Res.string.clear_image_cache_description: StringResource get() = String0_commonMainKt.`clear_image_cache_description$delegate`.value as StringResource
val Res.string.copy_bluesky_link: StringResource get() = String0_commonMainKt.`copy_bluesky_link$delegate`.value as StringResource
val Res.string.copy_pelrevel_link: StringResource get() = String0_commonMainKt.`copy_pelrevel_link$delegate`.value as StringResource
val Res.string.could_not_auto_load_quoted_post: StringResource get() = String0_commonMainKt.`could_not_auto_load_quoted_post$delegate`.value as StringResource
/**
 * One of five time unit strings, with hour_unit, minute_unit, week_unit and year_unit further
 * down.
 */
val Res.string.day_unit: StringResource get() = String0_commonMainKt.`day_unit$delegate`.value as StringResource
val Res.string.disk_cache_size: StringResource get() = String0_commonMainKt.`disk_cache_size$delegate`.value as StringResource
val Res.string.failed_to_save_post: StringResource get() = String0_commonMainKt.`failed_to_save_post$delegate`.value as StringResource
val Res.string.failed_to_unsave_post: StringResource get() = String0_commonMainKt.`failed_to_unsave_post$delegate`.value as StringResource
val Res.string.feeds: StringResource get() = String0_commonMainKt.`feeds$delegate`.value as StringResource
/**
 * Labels the profile screen's follow button, in both its active and loading forms.
 */
val Res.string.follow: StringResource get() = String0_commonMainKt.`follow$delegate`.value as StringResource
/**
 * The muted label next to the formatted follower count.
 */
val Res.string.followers_lowercase: StringResource get() = String0_commonMainKt.`followers_lowercase$delegate`.value as StringResource
/**
 * This key differs from following_lowercase on the next line. Each getter reads its own delegate,
 * so the two texts can differ and change independently.
 */
val Res.string.following: StringResource get() = String0_commonMainKt.`following$delegate`.value as StringResource
val Res.string.following_lowercase: StringResource get() = String0_commonMainKt.`following_lowercase$delegate`.value as StringResource
val Res.string.get_started: StringResource get() = String0_commonMainKt.`get_started$delegate`.value as StringResource
val Res.string.get_started_description: StringResource get() = String0_commonMainKt.`get_started_description$delegate`.value as StringResource
val Res.string.hour_unit: StringResource get() = String0_commonMainKt.`hour_unit$delegate`.value as StringResource
/**
 * The snackbar text SettingsViewModel shows after the video and image caches are cleared. It is
 * read through the suspend getString inside a coroutine, not during composition.
 */
val Res.string.image_cache_cleared: StringResource get() = String0_commonMainKt.`image_cache_cleared$delegate`.value as StringResource
val Res.string.image_cache_size: StringResource get() = String0_commonMainKt.`image_cache_size$delegate`.value as StringResource
val Res.string.instance_features: StringResource get() = String0_commonMainKt.`instance_features$delegate`.value as StringResource
val Res.string.instance_url: StringResource get() = String0_commonMainKt.`instance_url$delegate`.value as StringResource
val Res.string.likes_lowercase: StringResource get() = String0_commonMainKt.`likes_lowercase$delegate`.value as StringResource
val Res.string.login_button: StringResource get() = String0_commonMainKt.`login_button$delegate`.value as StringResource
val Res.string.login_description: StringResource get() = String0_commonMainKt.`login_description$delegate`.value as StringResource
val Res.string.login_required: StringResource get() = String0_commonMainKt.`login_required$delegate`.value as StringResource
val Res.string.memory_cache_size: StringResource get() = String0_commonMainKt.`memory_cache_size$delegate`.value as StringResource
val Res.string.minimum_server_version: StringResource get() = String0_commonMainKt.`minimum_server_version$delegate`.value as StringResource
val Res.string.minute_unit: StringResource get() = String0_commonMainKt.`minute_unit$delegate`.value as StringResource
/**
 * The profile screen passes this to pagerEmptyItem for its post list.
 */
val Res.string.no_posts: StringResource get() = String0_commonMainKt.`no_posts$delegate`.value as StringResource
val Res.string.no_saved_posts: StringResource get() = String0_commonMainKt.`no_saved_posts$delegate`.value as StringResource
val Res.string.non_json_response: StringResource get() = String0_commonMainKt.`non_json_response$delegate`.value as StringResource
val Res.string.now_lowercase: StringResource get() = String0_commonMainKt.`now_lowercase$delegate`.value as StringResource
val Res.string.open: StringResource get() = String0_commonMainKt.`open$delegate`.value as StringResource
val Res.string.password: StringResource get() = String0_commonMainKt.`password$delegate`.value as StringResource
val Res.string.pinned: StringResource get() = String0_commonMainKt.`pinned$delegate`.value as StringResource
val Res.string.post_saved: StringResource get() = String0_commonMainKt.`post_saved$delegate`.value as StringResource
val Res.string.post_unsaved: StringResource get() = String0_commonMainKt.`post_unsaved$delegate`.value as StringResource
/**
 * The label beside the profile's own post count, not the number of loaded rows.
 */
val Res.string.posts_lowercase: StringResource get() = String0_commonMainKt.`posts_lowercase$delegate`.value as StringResource
val Res.string.profiles: StringResource get() = String0_commonMainKt.`profiles$delegate`.value as StringResource
val Res.string.quotes_lowercase: StringResource get() = String0_commonMainKt.`quotes_lowercase$delegate`.value as StringResource
val Res.string.refresh_instance_features: StringResource get() = String0_commonMainKt.`refresh_instance_features$delegate`.value as StringResource
val Res.string.refresh_instance_features_description: StringResource get() = String0_commonMainKt.`refresh_instance_features_description$delegate`.value as StringResource
val Res.string.reposted_by: StringResource get() = String0_commonMainKt.`reposted_by$delegate`.value as StringResource
val Res.string.reset_pelrevel: StringResource get() = String0_commonMainKt.`reset_pelrevel$delegate`.value as StringResource
val Res.string.reset_pelrevel_description: StringResource get() = String0_commonMainKt.`reset_pelrevel_description$delegate`.value as StringResource
val Res.string.saved: StringResource get() = String0_commonMainKt.`saved$delegate`.value as StringResource
val Res.string.search: StringResource get() = String0_commonMainKt.`search$delegate`.value as StringResource
/**
 * Each server feature has a full text and a _short variant, as separate resources on consecutive
 * lines through server_feature_timeline_short.
 */
val Res.string.server_feature_following: StringResource get() = String0_commonMainKt.`server_feature_following$delegate`.value as StringResource
val Res.string.server_feature_following_short: StringResource get() = String0_commonMainKt.`server_feature_following_short$delegate`.value as StringResource
val Res.string.server_feature_nsfw: StringResource get() = String0_commonMainKt.`server_feature_nsfw$delegate`.value as StringResource
val Res.string.server_feature_nsfw_short: StringResource get() = String0_commonMainKt.`server_feature_nsfw_short$delegate`.value as StringResource
val Res.string.server_feature_registration: StringResource get() = String0_commonMainKt.`server_feature_registration$delegate`.value as StringResource
val Res.string.server_feature_registration_short: StringResource get() = String0_commonMainKt.`server_feature_registration_short$delegate`.value as StringResource
val Res.string.server_feature_timeline: StringResource get() = String0_commonMainKt.`server_feature_timeline$delegate`.value as StringResource
val Res.string.server_feature_timeline_short: StringResource get() = String0_commonMainKt.`server_feature_timeline_short$delegate`.value as StringResource
val Res.string.settings: StringResource get() = String0_commonMainKt.`settings$delegate`.value as StringResource
/**
 * The profile screen's share button shows Icons.Default.Share with no text, so it uses neither
 * this string nor baseline_share_24.
 */
val Res.string.share: StringResource get() = String0_commonMainKt.`share$delegate`.value as StringResource
val Res.string.skip: StringResource get() = String0_commonMainKt.`skip$delegate`.value as StringResource
val Res.string.timeline_empty: StringResource get() = String0_commonMainKt.`timeline_empty$delegate`.value as StringResource
val Res.string.try_again: StringResource get() = String0_commonMainKt.`try_again$delegate`.value as StringResource
/**
 * Shared by the outlined unfollow button and the loading button shown while an unfollow is in
 * flight.
 */
val Res.string.unfollow: StringResource get() = String0_commonMainKt.`unfollow$delegate`.value as StringResource
val Res.string.uri_warning: StringResource get() = String0_commonMainKt.`uri_warning$delegate`.value as StringResource
val Res.string.username: StringResource get() = String0_commonMainKt.`username$delegate`.value as StringResource
val Res.string.view: StringResource get() = String0_commonMainKt.`view$delegate`.value as StringResource
val Res.string.warning: StringResource get() = String0_commonMainKt.`warning$delegate`.value as StringResource
val Res.string.week_unit: StringResource get() = String0_commonMainKt.`week_unit$delegate`.value as StringResource
val Res.string.welcome: StringResource get() = String0_commonMainKt.`welcome$delegate`.value as StringResource
val Res.string.year_unit: StringResource get() = String0_commonMainKt.`year_unit$delegate`.value as StringResource
/**
 * Drawable getters follow the same pattern against Drawable0_commonMainKt and cast to
 * DrawableResource. This one supplies the icon on the profile's follow button.
 */
val Res.drawable.baseline_add_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_add_24$delegate`.value as DrawableResource
val Res.drawable.baseline_bookmark_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_bookmark_24$delegate`.value as DrawableResource
val Res.drawable.baseline_bookmark_added_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_bookmark_added_24$delegate`.value as DrawableResource
val Res.drawable.baseline_chat_bubble_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_chat_bubble_24$delegate`.value as DrawableResource
/**
 * The icon on the unfollow button, shown when the profile is already followed.
 */
val Res.drawable.baseline_check_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_check_24$delegate`.value as DrawableResource
val Res.drawable.baseline_chevron_backward_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_chevron_backward_24$delegate`.value as DrawableResource
val Res.drawable.baseline_chevron_forward_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_chevron_forward_24$delegate`.value as DrawableResource
val Res.drawable.baseline_close_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_close_24$delegate`.value as DrawableResource
val Res.drawable.baseline_favorite_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_favorite_24$delegate`.value as DrawableResource
val Res.drawable.baseline_fullscreen_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_fullscreen_24$delegate`.value as DrawableResource
val Res.drawable.baseline_fullscreen_exit_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_fullscreen_exit_24$delegate`.value as DrawableResource
val Res.drawable.baseline_group_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_group_24$delegate`.value as DrawableResource
val Res.drawable.baseline_home_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_home_24$delegate`.value as DrawableResource
val Res.drawable.baseline_keep_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_keep_24$delegate`.value as DrawableResource
val Res.drawable.baseline_pause_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_pause_24$delegate`.value as DrawableResource
val Res.drawable.baseline_play_arrow_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_play_arrow_24$delegate`.value as DrawableResource
val Res.drawable.baseline_refresh_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_refresh_24$delegate`.value as DrawableResource
val Res.drawable.baseline_repeat_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_repeat_24$delegate`.value as DrawableResource
val Res.drawable.baseline_search_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_search_24$delegate`.value as DrawableResource
/**
 * The last drawable in this alphabetical run; baseline_share_24 comes later, after the private
 * logo block.
 */
val Res.drawable.baseline_settings_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_settings_24$delegate`.value as DrawableResource

/**
 * The opt-in is required because the constructors called in the lazy blocks belong to the internal
 * resource API.
 */
@OptIn(InternalResourceApi::class)
private val server_fqdn_placeholderResource by lazy {
    // The arguments are the id, the key and one ResourceItem. The item's empty qualifier set makes
    // it the variant for every configuration, and its path points into the shared
    // strings.commonMain.cvr file rather than a file of its own.
    StringResource("string:server_fqdn_placeholder", "server_fqdn_placeholder", setOf(ResourceItem(setOf(), "composeResources/pelrevel.shared.generated.resources/values/strings.commonMain.cvr", 4306L, 63L)))
}

/**
 * No cast is needed here, since the lazy value is already typed as a StringResource.
 */
val Res.string.server_fqdn_placeholder: StringResource get() = server_fqdn_placeholderResource

@OptIn(InternalResourceApi::class)
private val logoResource by lazy {
    // This item is also unqualified, so one logo file serves every configuration.
    DrawableResource("drawable:logo", setOf(ResourceItem(setOf(), "composeResources/pelrevel.shared.generated.resources/drawable/logo.xml", -1L, -1L)))
}

/**
 * This getter reads the shared table like the drawables above; only its position in the file
 * differs.
 */
val Res.drawable.baseline_share_24: DrawableResource get() = Drawable0_commonMainKt.`baseline_share_24$delegate`.value as DrawableResource
/**
 * Returns the file-local logo value, so it never touches the drawable table.
 */
val Res.drawable.logo: DrawableResource get() = logoResource
