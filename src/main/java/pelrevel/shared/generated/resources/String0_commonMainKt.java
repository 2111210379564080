/*
 * Exposes 85 public static final lazy holders, each paired in the static initializer with a
 * supplier class and the index of the switch case that builds one StringResource. Every assigned
 * field receives the resource whose key is the field name without $delegate. The class is abstract
 * and has only static members, so callers use it as a namespace. The first access to any field
 * initialises the class and runs the whole static block, constructing all holders and suppliers at
 * once. No StringResource is created there, because a supplier constructor only stores its index.
 */
package pelrevel.shared.generated.resources;


public abstract class String0_commonMainKt {
    /**
     * Comes from ResourceSupplierA index 0. Like every field below, it is final and set exactly
     * once in the static block, in that block's textual order.
     */
    public static final SynchronizedLazyImpl about$delegate;
    public static final SynchronizedLazyImpl about_build$delegate;
    public static final SynchronizedLazyImpl about_version$delegate;
    /**
     * Served by ResourceSupplierB case 8, not by its neighbour about's supplier, so a field's
     * supplier cannot be inferred from its place in this list.
     */
    public static final SynchronizedLazyImpl app$delegate;
    public static final SynchronizedLazyImpl app_name$delegate;
    public static final SynchronizedLazyImpl at_handle$delegate;
    public static final SynchronizedLazyImpl authentication_expired$delegate;
    public static final SynchronizedLazyImpl cancel$delegate;
    public static final SynchronizedLazyImpl clear_image_cache$delegate;
    public static final SynchronizedLazyImpl clear_image_cache_description$delegate;
    public static final SynchronizedLazyImpl close$delegate;
    public static final SynchronizedLazyImpl copy_bluesky_link$delegate;
    public static final SynchronizedLazyImpl copy_pelrevel_link$delegate;
    public static final SynchronizedLazyImpl could_not_auto_load_quoted_post$delegate;
    /**
     * Reaches ResourceSupplierC through its default branch with index 29, not through an explicit
     * case.
     */
    public static final SynchronizedLazyImpl day_unit$delegate;
    public static final SynchronizedLazyImpl disk_cache_size$delegate;
    /**
     * Comes from ResourceSupplierD's default branch via index 13, the only D index above 12 used
     * here.
     */
    public static final SynchronizedLazyImpl failed_to_load$delegate;
    public static final SynchronizedLazyImpl failed_to_save_post$delegate;
    public static final SynchronizedLazyImpl failed_to_unsave_post$delegate;
    public static final SynchronizedLazyImpl feeds$delegate;
    public static final SynchronizedLazyImpl follow$delegate;
    public static final SynchronizedLazyImpl followers_lowercase$delegate;
    public static final SynchronizedLazyImpl following$delegate;
    public static final SynchronizedLazyImpl following_lowercase$delegate;
    public static final SynchronizedLazyImpl get_started$delegate;
    public static final SynchronizedLazyImpl get_started_description$delegate;
    public static final SynchronizedLazyImpl go_back$delegate;
    public static final SynchronizedLazyImpl hour_unit$delegate;
    public static final SynchronizedLazyImpl image_cache_cleared$delegate;
    /**
     * Comes from ResourceSupplierA's default branch via index 29. Editing that default changes
     * what this field yields.
     */
    public static final SynchronizedLazyImpl image_cache_size$delegate;
    public static final SynchronizedLazyImpl instance$delegate;
    public static final SynchronizedLazyImpl instance_features$delegate;
    public static final SynchronizedLazyImpl instance_url$delegate;
    public static final SynchronizedLazyImpl likes_lowercase$delegate;
    public static final SynchronizedLazyImpl login$delegate;
    public static final SynchronizedLazyImpl login_button$delegate;
    public static final SynchronizedLazyImpl login_description$delegate;
    public static final SynchronizedLazyImpl login_more_features$delegate;
    public static final SynchronizedLazyImpl login_required$delegate;
    public static final SynchronizedLazyImpl memory_cache_size$delegate;
    public static final SynchronizedLazyImpl minimum_server_version$delegate;
    public static final SynchronizedLazyImpl minute_unit$delegate;
    public static final SynchronizedLazyImpl no_posts$delegate;
    public static final SynchronizedLazyImpl no_saved_posts$delegate;
    public static final SynchronizedLazyImpl non_json_response$delegate;
    public static final SynchronizedLazyImpl not_following_anyone$delegate;
    public static final SynchronizedLazyImpl now_lowercase$delegate;
    public static final SynchronizedLazyImpl open$delegate;
    public static final SynchronizedLazyImpl password$delegate;
    public static final SynchronizedLazyImpl pinned$delegate;
    public static final SynchronizedLazyImpl post_saved$delegate;
    public static final SynchronizedLazyImpl post_unsaved$delegate;
    public static final SynchronizedLazyImpl posts_lowercase$delegate;
    /**
     * Comes from ResourceSupplierB's default branch via index 29.
     */
    public static final SynchronizedLazyImpl profiles$delegate;
    public static final SynchronizedLazyImpl quotes_lowercase$delegate;
    public static final SynchronizedLazyImpl refresh_instance_features$delegate;
    public static final SynchronizedLazyImpl refresh_instance_features_description$delegate;
    public static final SynchronizedLazyImpl reposted_by$delegate;
    public static final SynchronizedLazyImpl reset_pelrevel$delegate;
    public static final SynchronizedLazyImpl reset_pelrevel_description$delegate;
    public static final SynchronizedLazyImpl saved$delegate;
    public static final SynchronizedLazyImpl scroll_to_top$delegate;
    public static final SynchronizedLazyImpl search$delegate;
    /**
     * The server_feature fields come in full and _short pairs, all from ResourceSupplierC indices
     * 13 to 22. Indices 14 and 18 in that range go to other keys.
     */
    public static final SynchronizedLazyImpl server_feature_following$delegate;
    public static final SynchronizedLazyImpl server_feature_following_short$delegate;
    public static final SynchronizedLazyImpl server_feature_nsfw$delegate;
    public static final SynchronizedLazyImpl server_feature_nsfw_short$delegate;
    public static final SynchronizedLazyImpl server_feature_registration$delegate;
    public static final SynchronizedLazyImpl server_feature_registration_short$delegate;
    public static final SynchronizedLazyImpl server_feature_timeline$delegate;
    public static final SynchronizedLazyImpl server_feature_timeline_short$delegate;
    public static final SynchronizedLazyImpl settings$delegate;
    public static final SynchronizedLazyImpl share$delegate;
    public static final SynchronizedLazyImpl skip$delegate;
    public static final SynchronizedLazyImpl pelrevel_alpha$delegate;
    public static final SynchronizedLazyImpl timeline_empty$delegate;
    public static final SynchronizedLazyImpl try_again$delegate;
    public static final SynchronizedLazyImpl unfollow$delegate;
    public static final SynchronizedLazyImpl uri_warning$delegate;
    public static final SynchronizedLazyImpl username$delegate;
    public static final SynchronizedLazyImpl view$delegate;
    public static final SynchronizedLazyImpl warning$delegate;
    public static final SynchronizedLazyImpl week_unit$delegate;
    public static final SynchronizedLazyImpl welcome$delegate;
    public static final SynchronizedLazyImpl year_unit$delegate;

    // Lazy values created without a field belong to resources not exposed from this class.
    static {
        // ResourceSupplierA index 0 is about, while indices 14 and 26 below give about_build and
        // about_version, so the three about keys are spread over that switch.
        about$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(0));
        about_build$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(14));
        about_version$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(26));
        // app comes from ResourceSupplierB case 8 and app_name from case 20, so adjacent fields
        // can sit far apart in one supplier's switch.
        app$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(8));
        app_name$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(20));
        at_handle$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(3));
        authentication_expired$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(14));
        cancel$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(26));
        // clear_image_cache takes ResourceSupplierD case 9 and its description takes case 12. The
        // description's file start, 291, is lower than the title's, 381.
        clear_image_cache$delegate = new SynchronizedLazyImpl(new ResourceSupplierD(9));
        clear_image_cache_description$delegate = new SynchronizedLazyImpl(new ResourceSupplierD(12));
        close$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(23));
        new SynchronizedLazyImpl(new ResourceSupplierB(0));
        new SynchronizedLazyImpl(new ResourceSupplierB(15));
        copy_bluesky_link$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(26));
        copy_pelrevel_link$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(0));
        could_not_auto_load_quoted_post$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(18));
        // 29 is past ResourceSupplierC's last explicit case, 28, so the default branch builds
        // day_unit. If a case 29 were added to that switch, this field would get it instead.
        day_unit$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(29));
        disk_cache_size$delegate = new SynchronizedLazyImpl(new ResourceSupplierD(0));
        // 13 is past ResourceSupplierD's last explicit case, 12, so the default, failed_to_load,
        // answers. image_cache_size, profiles and day_unit rely on the same fallthrough with 29.
        failed_to_load$delegate = new SynchronizedLazyImpl(new ResourceSupplierD(13));
        // failed_to_save_post and failed_to_unsave_post use ResourceSupplierA 13 and 15; index 14
        // between them belongs to about_build.
        failed_to_save_post$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(13));
        failed_to_unsave_post$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(15));
        new SynchronizedLazyImpl(new ResourceSupplierA(16));
        feeds$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(17));
        follow$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(18));
        followers_lowercase$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(19));
        following$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(20));
        following_lowercase$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(21));
        get_started$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(22));
        get_started_description$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(24));
        go_back$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(25));
        hour_unit$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(27));
        image_cache_cleared$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(28));
        // Index 29 reaches ResourceSupplierA's default, the image_cache_size entry.
        image_cache_size$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(29));
        instance$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(1));
        instance_features$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(2));
        new SynchronizedLazyImpl(new ResourceSupplierB(3));
        instance_url$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(4));
        likes_lowercase$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(5));
        login$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(6));
        login_button$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(7));
        login_description$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(9));
        login_more_features$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(10));
        login_required$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(11));
        memory_cache_size$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(12));
        minimum_server_version$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(13));
        minute_unit$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(14));
        no_posts$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(16));
        no_saved_posts$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(17));
        non_json_response$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(18));
        not_following_anyone$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(19));
        now_lowercase$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(21));
        open$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(22));
        password$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(23));
        pinned$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(24));
        post_saved$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(25));
        post_unsaved$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(27));
        posts_lowercase$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(28));
        // Index 29 reaches ResourceSupplierB's default, the profiles entry.
        profiles$delegate = new SynchronizedLazyImpl(new ResourceSupplierB(29));
        quotes_lowercase$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(1));
        refresh_instance_features$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(2));
        refresh_instance_features_description$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(4));
        reposted_by$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(5));
        new SynchronizedLazyImpl(new ResourceSupplierC(6));
        reset_pelrevel$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(7));
        // Sits right after reset_pelrevel (ResourceSupplierC 7) in the switch, though in the file
        // the description comes first.
        reset_pelrevel_description$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(8));
        saved$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(9));
        scroll_to_top$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(10));
        search$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(11));
        new SynchronizedLazyImpl(new ResourceSupplierC(12));
        // The full server_feature strings and their _short forms alternate through
        // ResourceSupplierC 13 to 22. In each pair, the _short entry has the lower file start.
        server_feature_following$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(13));
        server_feature_following_short$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(15));
        server_feature_nsfw$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(16));
        server_feature_nsfw_short$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(17));
        server_feature_registration$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(19));
        server_feature_registration_short$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(20));
        server_feature_timeline$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(21));
        server_feature_timeline_short$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(22));
        settings$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(23));
        share$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(24));
        skip$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(25));
        // Assigned after skip and before timeline_empty, the same place it holds among the field
        // declarations.
        pelrevel_alpha$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(27));
        timeline_empty$delegate = new SynchronizedLazyImpl(new ResourceSupplierC(28));
        try_again$delegate = new SynchronizedLazyImpl(new ResourceSupplierD(1));
        unfollow$delegate = new SynchronizedLazyImpl(new ResourceSupplierD(2));
        new SynchronizedLazyImpl(new ResourceSupplierD(3));
        uri_warning$delegate = new SynchronizedLazyImpl(new ResourceSupplierD(4));
        username$delegate = new SynchronizedLazyImpl(new ResourceSupplierD(5));
        view$delegate = new SynchronizedLazyImpl(new ResourceSupplierD(6));
        warning$delegate = new SynchronizedLazyImpl(new ResourceSupplierD(7));
        week_unit$delegate = new SynchronizedLazyImpl(new ResourceSupplierD(8));
        welcome$delegate = new SynchronizedLazyImpl(new ResourceSupplierD(10));
        // The last assignment. After it, all 85 fields are non-null, and no supplier and index
        // pair has been used twice in this block.
        year_unit$delegate = new SynchronizedLazyImpl(new ResourceSupplierD(11));
    }
}
