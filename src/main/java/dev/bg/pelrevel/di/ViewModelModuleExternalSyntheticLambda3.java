/*
 * One Function2 object holds many unrelated two-argument bodies and picks one by classId in
 * invoke. Ids 0 to 6 are Koin factory bodies: first is the resolving Scope, and each case looks up
 * its view model's dependencies by class, using an "io" or "default" string qualifier for
 * dispatchers, then constructs the view model. Higher ids are composable content: first is the
 * composer and second, where it is read, the boxed changed flags. Each of these cases draws a
 * small piece of UI such as a title text, an icon with a resource description, a back button or a
 * top bar, and returns Unit. classId is set once at construction, so one instance always runs the
 * same body.
 */
package dev.bg.pelrevel.di;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.lifecycle.SavedStateHandle;
import androidx.tracing.Trace;

import dev.bg.pelrevel.paginators.HomePaginator;
import dev.bg.pelrevel.paginators.SavedPostsPaginator;
import dev.bg.pelrevel.repository.EventBusRepository;
import dev.bg.pelrevel.repository.PelrevelRepository;
import dev.bg.pelrevel.repository.StoreRepository;
import dev.bg.pelrevel.ui.components.VideoKt;
import dev.bg.pelrevel.ui.components.buttons.BackButtonKt;
import dev.bg.pelrevel.ui.screens.feed.FeedViewModel;
import dev.bg.pelrevel.ui.screens.following.FollowingScreenKt;
import dev.bg.pelrevel.ui.screens.home.HomeViewModel;
import dev.bg.pelrevel.ui.screens.post.PostViewModel;
import dev.bg.pelrevel.ui.screens.profile.ProfileViewModel;
import dev.bg.pelrevel.ui.screens.saved.SavedScreenKt;
import dev.bg.pelrevel.ui.screens.saved.SavedViewModel;
import dev.bg.pelrevel.ui.screens.search.SearchViewModel;
import dev.bg.pelrevel.ui.screens.setup.SetupViewModel;

import io.ktor.client.call.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ImageResourcesKt;
import org.jetbrains.compose.resources.StringResource;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import pelrevel.shared.generated.resources.Drawable0_commonMainKt;
import pelrevel.shared.generated.resources.String0_commonMainKt;

/**
 * Shared two-argument lambda: cases 0-6 are Koin view model factories,
 * the remaining cases are composable content lambdas.
 */
public final class ViewModelModuleExternalSyntheticLambda3 implements Function2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int classId;

    /**
     * This overload always sets classId to 11, so invoke composes the loading page of case 11.
     */
    public ViewModelModuleExternalSyntheticLambda3(int id) {
        classId = 11;
    }

    /**
     * Stores the caller's id as classId; the byte only makes this signature differ from the
     * one-argument constructor. Ids 0 to 28 select their own case, and any other value falls to
     * the default search title.
     */
    public ViewModelModuleExternalSyntheticLambda3(int id, byte unused) {
        classId = id;
    }

    /**
     * Dispatches on classId. Factory cases 0 to 6 read only first, as a Koin Scope, and return the
     * new view model. Content cases cast first to the composer and, except for case 11, unbox
     * second as the changed flags, then return Unit. A wrong argument type fails with
     * ClassCastException, and a null second fails on unboxing in any case that reads the flags.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int id = classId;
        // Read once per call: case 14 builds its padding and weights on this modifier, and case 28
        // builds its icon size on it.
        Modifier.Companion companion = Modifier.Companion;
        // Unit is the result of every content case, as a composable lambda returns nothing.
        Unit unit = Unit.INSTANCE;
        switch (id) {
            // Builds SetupViewModel. Unqualified resolves pass a null qualifier and null
            // parameters, so Koin returns the plain binding for each class; only the dispatcher
            // lookup carries the "io" qualifier. Koin throws if a lookup finds no definition, and
            // the resolves run in this order, so the first missing binding is the one reported.
            case 0:
                {
                    // first is the Scope the definition runs in; none of the factory cases reads
                    // second.
                    Scope scope = (Scope) first;
                    StoreRepository storeRepository = (StoreRepository) scope.resolve(Reflection.getOrCreateKotlinClass(StoreRepository.class),
                            null, null);
                    PelrevelRepository pelrevelRepository = (PelrevelRepository) scope.resolve(Reflection.getOrCreateKotlinClass(PelrevelRepository.class),
                            null, null);
                    EventBusRepository eventBusRepository = (EventBusRepository) scope.resolve(Reflection.getOrCreateKotlinClass(EventBusRepository.class),
                            null, null);
                    // A new StringQualifier is built on every call. Koin compares qualifiers by
                    // their value, so this still finds the dispatcher bound as named("io").
                    StringQualifier ioQualifier = new StringQualifier("io");
                    CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) scope.resolve(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class),
                            ioQualifier, null);
                    return new SetupViewModel(storeRepository, pelrevelRepository, eventBusRepository, ioDispatcher);
                }
            // Builds HomeViewModel from the HomePaginator binding. The paginator is resolved as
            // the view model is built, so a missing binding fails at creation.
            case 1:
                {
                    Scope scope = (Scope) first;
                    HomePaginator paginator = (HomePaginator) scope.resolve(Reflection.getOrCreateKotlinClass(HomePaginator.class),
                            null, null);
                    return new HomeViewModel(paginator);
                }
            // Builds SearchViewModel with two dispatchers of the same class. Only the qualifier
            // tells them apart, so swapping the "default" and "io" strings would silently swap
            // which dispatcher each constructor argument receives.
            case 2:
                {
                    Scope scope = (Scope) first;
                    PelrevelRepository pelrevelRepository = (PelrevelRepository) scope.resolve(Reflection.getOrCreateKotlinClass(PelrevelRepository.class),
                            null, null);
                    StringQualifier defaultQualifier = new StringQualifier("default");
                    CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) scope.resolve(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class),
                            defaultQualifier, null);
                    StringQualifier ioQualifier = new StringQualifier("io");
                    CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) scope.resolve(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class),
                            ioQualifier, null);
                    return new SearchViewModel(pelrevelRepository, defaultDispatcher, ioDispatcher);
                }
            // Builds ProfileViewModel. The SavedStateHandle is resolved from the scope like the
            // other dependencies, so the scope must be able to supply one for this view model.
            case 3:
                {
                    Scope scope = (Scope) first;
                    SavedStateHandle savedStateHandle = (SavedStateHandle) scope.resolve(Reflection.getOrCreateKotlinClass(SavedStateHandle.class),
                            null, null);
                    PelrevelRepository pelrevelRepository = (PelrevelRepository) scope.resolve(Reflection.getOrCreateKotlinClass(PelrevelRepository.class),
                            null, null);
                    StringQualifier defaultQualifier = new StringQualifier("default");
                    CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) scope.resolve(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class),
                            defaultQualifier, null);
                    StringQualifier ioQualifier = new StringQualifier("io");
                    CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) scope.resolve(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class),
                            ioQualifier, null);
                    return new ProfileViewModel(savedStateHandle, pelrevelRepository, defaultDispatcher, ioDispatcher);
                }
            // Builds PostViewModel from five lookups passed in constructor order: handle,
            // repository, event bus, then the "default" and "io" dispatchers.
            case 4:
                {
                    Scope scope = (Scope) first;
                    SavedStateHandle savedStateHandle = (SavedStateHandle) scope.resolve(Reflection.getOrCreateKotlinClass(SavedStateHandle.class),
                            null, null);
                    PelrevelRepository pelrevelRepository = (PelrevelRepository) scope.resolve(Reflection.getOrCreateKotlinClass(PelrevelRepository.class),
                            null, null);
                    EventBusRepository eventBusRepository = (EventBusRepository) scope.resolve(Reflection.getOrCreateKotlinClass(EventBusRepository.class),
                            null, null);
                    StringQualifier defaultQualifier = new StringQualifier("default");
                    CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) scope.resolve(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class),
                            defaultQualifier, null);
                    StringQualifier ioQualifier = new StringQualifier("io");
                    CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) scope.resolve(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class),
                            ioQualifier, null);
                    return new PostViewModel(savedStateHandle, pelrevelRepository, eventBusRepository, defaultDispatcher,
                            ioDispatcher);
                }
            // Builds SavedViewModel from the SavedPostsPaginator binding, which is resolved at
            // creation just as in case 1.
            case 5:
                {
                    Scope scope = (Scope) first;
                    SavedPostsPaginator paginator = (SavedPostsPaginator) scope.resolve(Reflection.getOrCreateKotlinClass(SavedPostsPaginator.class),
                            null, null);
                    return new SavedViewModel(paginator);
                }
            // Builds FeedViewModel from a SavedStateHandle and the dispatcher bound under
            // "default"; this case looks up no "io" dispatcher.
            case 6:
                {
                    Scope scope = (Scope) first;
                    SavedStateHandle savedStateHandle = (SavedStateHandle) scope.resolve(Reflection.getOrCreateKotlinClass(SavedStateHandle.class),
                            null, null);
                    StringQualifier defaultQualifier = new StringQualifier("default");
                    CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) scope.resolve(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class),
                            defaultQualifier, null);
                    return new FeedViewModel(savedStateHandle, defaultDispatcher);
                }
            case 7:
                {
                    GapComposer composer = (GapComposer) first;
                    // second arrives boxed, and unboxing expects a non-null Integer.
                    int changed = (Integer) second;
                    // Decides from the flags whether the body must run. With changed = 2, the low
                    // two bits equal 2 (inputs unchanged), so the boolean is false and bit 0 is 0,
                    // and the composer may skip. With changed = 3, the boolean is true and bit 0
                    // is 1, so the body runs. On a skip, skipToGroupEnd moves past the group's
                    // stored content so the composition stays aligned. Every flag-reading case
                    // below follows this pattern.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // This replace group wraps only the string building and must stay paired
                        // with the end(false) below, which closes it before Text is called.
                        composer.startReplaceGroup(170865475);
                        // "Sky" in the default colour followed by "lib" in the primary colour
                        AnnotatedString.Builder builder = new AnnotatedString.Builder();
                        StringBuilder text = builder.text.append("Sky");
                        // The primary colour is read from LocalColorScheme during composition, so
                        // a theme change recomposes this title.
                        long primary = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary;
                        int styleIndex = builder.pushStyle(new SpanStyle(primary, 0L, null, null, null, null, null, 0L,
                                null, null, null, 0L, null, null, 65534));
                        // pushStyle returns the index that pop needs. With "Sky" already written,
                        // the span opens at offset 3 and the pop closes it at 6, covering exactly
                        // "lib". The finally block pops even if append throws, which keeps the
                        // builder's style stack balanced.
                        try {
                            text.append("lib");
                        } finally {
                            builder.pop(styleIndex);
                        }
                        AnnotatedString title = builder.toAnnotatedString();
                        composer.end(false);
                        TextKt.Text_Z58ophY(title, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, null, composer, 0,
                                524286);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Settings icon: the painter comes from the drawable resource, and the localised
            // "settings" string becomes its content description.
            case 8:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        IconKt.Icon_ww6aTOc(ImageResourcesKt.painterResource((DrawableResource) Drawable0_commonMainKt.baseline_settings_24$delegate.getValue(),
                                composer),
                                UtilsKt.stringResource((StringResource) String0_commonMainKt.settings$delegate.getValue(),
                                composer, 0), null, 0L, composer, 8, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    // Empty content
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    // Nothing is emitted on either path, but a skip must still call skipToGroupEnd
                    // so the composer moves past this group.
                    if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Back arrow icon described by the "go_back" string; case 12 draws the same icon and
            // description.
            case 10:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        IconKt.Icon_ww6aTOc(ImageResourcesKt.painterResource((DrawableResource) Drawable0_commonMainKt.baseline_arrow_back_24$delegate.getValue(),
                                composer),
                                UtilsKt.stringResource((StringResource) String0_commonMainKt.go_back$delegate.getValue(),
                                composer, 0), null, 0L, composer, 8, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Loading page content. This case reads neither the flags nor second and calls
            // LoadingPage without a skip check, passing flags derived from 1 through
            // updateChangedFlags.
            case 11:
                {
                    GapComposer composer = (GapComposer) first;
                    VideoKt.LoadingPage(Updater.updateChangedFlags(1), composer);
                    return unit;
                }
            case 12:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        IconKt.Icon_ww6aTOc(ImageResourcesKt.painterResource((DrawableResource) Drawable0_commonMainKt.baseline_arrow_back_24$delegate.getValue(),
                                composer),
                                UtilsKt.stringResource((StringResource) String0_commonMainKt.go_back$delegate.getValue(),
                                composer, 0), null, 0L, composer, 8, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Up arrow icon described by the "scroll_to_top" string.
            case 13:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        IconKt.Icon_ww6aTOc(ImageResourcesKt.painterResource((DrawableResource) Drawable0_commonMainKt.baseline_keyboard_arrow_up_24$delegate.getValue(),
                                composer),
                                UtilsKt.stringResource((StringResource) String0_commonMainKt.scroll_to_top$delegate.getValue(),
                                composer, 0), null, 0L, composer, 8, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Row: "could not auto load quoted post" message and a "view" action
                        Modifier modifier = OffsetKt.padding_VpY3zN4(companion, 12.0F, 8.0F);
                        BiasAlignment.Vertical vertical = Alignment.Companion.CenterVertically;
                        // The measure policy combines SpaceBetween on the main axis with
                        // CenterVertically on the cross axis, and it is installed on the node
                        // below.
                        RowMeasurePolicy policy = RowKt.rowMeasurePolicy(OffsetKt.SpaceBetween, vertical, composer, 54);
                        // The composite key hash, the current composition locals and the
                        // materialized modifier are gathered before the node starts, then written
                        // onto it below.
                        int keyHash = Long.hashCode(composer.compositeKeyHashCode);
                        PersistentCompositionLocalHashMap locals = composer.currentCompositionLocalScope();
                        Modifier materialized = AbsoluteAlignment.materializeModifier(composer, modifier);
                        Function0 constructor = ComposeUiNode.Companion.Constructor;
                        // Starts the layout node. On first composition (inserting), a new node is
                        // created with ComposeUiNode's constructor; later passes reuse the
                        // existing node. This must stay paired with end(true) at the bottom.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // Updater.set applies a value to the node when inserting or when the value
                        // differs from the remembered one. The measure policy, locals and key hash
                        // are written first, then the deactivated-node check runs, and the
                        // modifier is written last.
                        Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy);
                        Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals);
                        Updater.set_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash);
                        Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion);
                        Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier);
                        String message = UtilsKt.stringResource((StringResource) String0_commonMainKt.could_not_auto_load_quoted_post$delegate.getValue(),
                                composer, 0);
                        long messageSize = Trace.getSp(12);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        // The weights split the row's width 3:1 between the message and the label:
                        // of 400 px, the message gets 300 px and the label 100 px. Both texts take
                        // their size from Trace.getSp(12).
                        TextKt.Text_Nvy7gAk(message, RowScopeInstance.weight$default(rowScope, companion, 0.75F), 0L, messageSize,
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262124);
                        String viewLabel = UtilsKt.stringResource((StringResource) String0_commonMainKt.view$delegate.getValue(),
                                composer, 0);
                        long viewSize = Trace.getSp(12);
                        FontWeight weight = FontWeight.SemiBold;
                        long primary = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary;
                        // The label also fills the whole of its weighted width, is SemiBold, and
                        // uses the theme's primary colour read from LocalColorScheme.
                        TextKt.Text_Nvy7gAk(viewLabel,
                                RowScopeInstance.weight$default(rowScope, companion, 0.25F)
                                .then(SizeKt.FillWholeMaxWidth), primary, viewSize, weight, 0L, new TextAlign(6), 0L, 0,
                                false, 0, 0, null, composer, 1597440, 0, 261032);
                        // Closes the node that startReusableNode began; true marks this group as a
                        // node group.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Back button with both optional arguments null; case 20 is identical.
            case 15:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        BackButtonKt.BackButton(null, null, composer, 0, 3);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Title text from the "following" string.
            case 16:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextKt.Text_Nvy7gAk(UtilsKt.stringResource((StringResource) String0_commonMainKt.following$delegate.getValue(),
                                composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Top bar whose content is the lambda held in FollowingScreenKt.
            case 17:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        VideoKt.TopBar(FollowingScreenKt.lambda$1696617898, composer, 6, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Top bar called with no content argument; case 27 is identical.
            case 18:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        VideoKt.TopBar(null, composer, 0, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Close icon described by the "close" string.
            case 19:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        IconKt.Icon_ww6aTOc(ImageResourcesKt.painterResource((DrawableResource) Drawable0_commonMainKt.baseline_close_24$delegate.getValue(),
                                composer),
                                UtilsKt.stringResource((StringResource) String0_commonMainKt.close$delegate.getValue(),
                                composer, 0), null, 0L, composer, 8, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        BackButtonKt.BackButton(null, null, composer, 0, 3);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Share icon with no content description, tinted onSurface at 0.4 alpha. Case 23
            // matches it, and case 22 uses the bookmark drawable instead. The colour is read
            // during composition, so a theme change recomposes the icon.
            case 21:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        IconKt.Icon_ww6aTOc(ImageResourcesKt.painterResource((DrawableResource) Drawable0_commonMainKt.baseline_share_24$delegate.getValue(),
                                composer), null, null,
                                Color.copy_wmQWz5c$default(0.4F,
                                ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurface), composer,
                                56, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 22:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        IconKt.Icon_ww6aTOc(ImageResourcesKt.painterResource((DrawableResource) Drawable0_commonMainKt.baseline_bookmark_24$delegate.getValue(),
                                composer), null, null,
                                Color.copy_wmQWz5c$default(0.4F,
                                ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurface), composer,
                                56, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 23:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        IconKt.Icon_ww6aTOc(ImageResourcesKt.painterResource((DrawableResource) Drawable0_commonMainKt.baseline_share_24$delegate.getValue(),
                                composer), null, null,
                                Color.copy_wmQWz5c$default(0.4F,
                                ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurface), composer,
                                56, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Share icon described by the "share" string, unlike the undescribed share icons of
            // cases 21 and 23.
            case 24:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        IconKt.Icon_ww6aTOc(ImageResourcesKt.painterResource((DrawableResource) Drawable0_commonMainKt.baseline_share_24$delegate.getValue(),
                                composer),
                                UtilsKt.stringResource((StringResource) String0_commonMainKt.share$delegate.getValue(),
                                composer, 0), null, 0L, composer, 8, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Title text from the "saved" string.
            case 25:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextKt.Text_Nvy7gAk(UtilsKt.stringResource((StringResource) String0_commonMainKt.saved$delegate.getValue(),
                                composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Top bar whose content is the lambda held in SavedScreenKt.
            case 26:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        VideoKt.TopBar(SavedScreenKt.lambda$1184788222, composer, 6, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 27:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        VideoKt.TopBar(null, composer, 0, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Cancel icon with no content description, sized to 20 dp through the size modifier on
            // the shared companion.
            case 28:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        IconKt.Icon_ww6aTOc(ImageResourcesKt.painterResource((DrawableResource) Drawable0_commonMainKt.baseline_cancel_24$delegate.getValue(),
                                composer), null, SizeKt.size_3ABfNKs(companion, 20.0F), 0L, composer, 440, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Any classId not matched above lands here and draws a title text from the "search"
            // string.
            default:
                {
                    GapComposer composer = (GapComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextKt.Text_Nvy7gAk(UtilsKt.stringResource((StringResource) String0_commonMainKt.search$delegate.getValue(),
                                composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
