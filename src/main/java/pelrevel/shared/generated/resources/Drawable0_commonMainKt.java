/*
 * Holds one lazily computed value per drawable icon, each a SynchronizedLazyImpl wrapping a
 * supplier object built with an integer argument. A field's supplier runs when that lazy value is
 * first read, under a lock, and the result is kept for later reads. Static initializers, including
 * the unnamed block, run top to bottom when the class is first used.
 */
package pelrevel.shared.generated.resources;



public abstract class Drawable0_commonMainKt {

    /**
     * The supplier class and its integer together decide what each field yields. The integers do
     * not follow name order, so a new icon's number cannot be inferred from its neighbours.
     */
    public static final SynchronizedLazyImpl baseline_add_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierE(27));
    public static final SynchronizedLazyImpl baseline_arrow_back_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierE(19));
    public static final SynchronizedLazyImpl baseline_bookmark_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierE(25));
    public static final SynchronizedLazyImpl baseline_bookmark_added_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierE(26));
    public static final SynchronizedLazyImpl baseline_cancel_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierE(28));
    public static final SynchronizedLazyImpl baseline_chat_bubble_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierE(29));
    /**
     * From here the initializers come from ResourceSupplierA, not ResourceSupplierE.
     */
    public static final SynchronizedLazyImpl baseline_check_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(1));
    /**
     * The ResourceSupplierA fields use 1 through 11 in declaration order, and the static block
     * below takes 12.
     */
    public static final SynchronizedLazyImpl baseline_chevron_backward_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(2));
    public static final SynchronizedLazyImpl baseline_chevron_forward_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(3));
    public static final SynchronizedLazyImpl baseline_close_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(4));
    public static final SynchronizedLazyImpl baseline_favorite_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(5));
    public static final SynchronizedLazyImpl baseline_fullscreen_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(6));
    public static final SynchronizedLazyImpl baseline_fullscreen_exit_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(7));
    public static final SynchronizedLazyImpl baseline_group_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(8));
    public static final SynchronizedLazyImpl baseline_home_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(9));
    public static final SynchronizedLazyImpl baseline_keep_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(10));
    public static final SynchronizedLazyImpl baseline_keyboard_arrow_up_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierA(11));

    static {
        // Lazy instance created but not stored in any field.
        new SynchronizedLazyImpl(new ResourceSupplierA(12));
    }

    /**
     * The fields switch back to ResourceSupplierE and use 17 through 24, except 19, which
     * baseline_arrow_back takes above.
     */
    public static final SynchronizedLazyImpl baseline_pause_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierE(17));
    public static final SynchronizedLazyImpl baseline_play_arrow_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierE(18));
    public static final SynchronizedLazyImpl baseline_refresh_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierE(20));
    public static final SynchronizedLazyImpl baseline_repeat_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierE(21));
    public static final SynchronizedLazyImpl baseline_search_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierE(22));
    public static final SynchronizedLazyImpl baseline_settings_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierE(23));
    /**
     * Each field is public, static and final, so every caller shares the same lazy instance for a
     * given icon.
     */
    public static final SynchronizedLazyImpl baseline_share_24$delegate = new SynchronizedLazyImpl(new ResourceSupplierE(24));
}
