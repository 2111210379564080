/*
 * Packs several four-argument lambda bodies into one class and picks one per call by the kind
 * value set at construction. Kinds 0 and 2 to 9 each draw one screen, receiving an animated
 * content scope, a back-stack entry and a composer, and use only the composer. Kind 1 instead
 * builds and returns a PlatformSelectionBehaviorsImpl from two contexts, a selection type and a
 * locale list. Every other kind draws a circular progress indicator for an image loading state, or
 * skips it when the composer declines.
 */
package dev.bg.pelrevel.ui;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScopeImpl;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl;
import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.navigation.NavBackStackEntry;

import coil3.compose.AsyncImagePainter$State$Loading;
import coil3.compose.RealSubcomposeAsyncImageScope;

import dev.bg.pelrevel.ui.screens.feed.FeedScreenKt;
import dev.bg.pelrevel.ui.screens.following.FollowingScreenKt;
import dev.bg.pelrevel.ui.screens.home.HomeScreenKt;
import dev.bg.pelrevel.ui.screens.post.PostScreenKt;
import dev.bg.pelrevel.ui.screens.profile.ProfileScreenKt;
import dev.bg.pelrevel.ui.screens.saved.SavedScreenKt;
import dev.bg.pelrevel.ui.screens.search.SearchScreenKt;
import dev.bg.pelrevel.ui.screens.settings.SettingsScreenKt;
import dev.bg.pelrevel.ui.screens.setup.SetupScreenKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

public final class NavigationComposable implements Function4 {
    // Selects which of the shared lambda bodies this instance runs
    public final int kind;

    /**
     * kind is not range-checked, so any value outside 0 to 9, negative ones included, selects the
     * progress-indicator branch.
     */
    public NavigationComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
		int i = this.kind;
		Unit unit = Unit.INSTANCE;
		boolean z = false;
		switch (i) {
			case 0:
				// The casts fix the argument types each kind expects; passing a kind with the
				// wrong argument set fails here with ClassCastException, although only the
				// composer is used.
				AnimatedContentScopeImpl composable = (AnimatedContentScopeImpl) first;
				NavBackStackEntry it = (NavBackStackEntry) second;
				GapComposer composer = (GapComposer) third;
				// Each screen branch calls its screen with a null first argument and 0 as the last
				// argument.
				HomeScreenKt.HomeScreen(null, composer, 0);
				break;
			case 1:
				// Unlike the screen branches, this one uses all four arguments and returns the new
				// object rather than Unit.
				CoroutineContext context = (CoroutineContext) first;
				Context context2 = (Context) second;
				SelectedTextType type = (SelectedTextType) third;
				LocaleList localeList = (LocaleList) fourth;
				return new PlatformSelectionBehaviorsImpl(context, context2, type, localeList);
			case 2:
				AnimatedContentScopeImpl composable1 = (AnimatedContentScopeImpl) first;
				NavBackStackEntry it1 = (NavBackStackEntry) second;
				GapComposer composer1 = (GapComposer) third;
				SearchScreenKt.SearchScreen(null, composer1, 0);
				break;
			case 3:
				AnimatedContentScopeImpl composable2 = (AnimatedContentScopeImpl) first;
				NavBackStackEntry it2 = (NavBackStackEntry) second;
				GapComposer composer2 = (GapComposer) third;
				FollowingScreenKt.FollowingScreen(null, composer2, 0);
				break;
			case 4:
				AnimatedContentScopeImpl composable3 = (AnimatedContentScopeImpl) first;
				NavBackStackEntry it3 = (NavBackStackEntry) second;
				GapComposer composer3 = (GapComposer) third;
				SavedScreenKt.SavedScreen(null, composer3, 0);
				break;
			case 5:
				AnimatedContentScopeImpl composable4 = (AnimatedContentScopeImpl) first;
				NavBackStackEntry it4 = (NavBackStackEntry) second;
				GapComposer composer4 = (GapComposer) third;
				SetupScreenKt.SetupScreen(null, composer4, 0);
				break;
			case 6:
				AnimatedContentScopeImpl composable5 = (AnimatedContentScopeImpl) first;
				NavBackStackEntry it5 = (NavBackStackEntry) second;
				GapComposer composer5 = (GapComposer) third;
				ProfileScreenKt.ProfileScreen(null, composer5, 0);
				break;
			case 7:
				AnimatedContentScopeImpl composable6 = (AnimatedContentScopeImpl) first;
				NavBackStackEntry it6 = (NavBackStackEntry) second;
				GapComposer composer6 = (GapComposer) third;
				PostScreenKt.PostScreen(null, composer6, 0);
				break;
			case 8:
				AnimatedContentScopeImpl composable7 = (AnimatedContentScopeImpl) first;
				NavBackStackEntry it7 = (NavBackStackEntry) second;
				GapComposer composer7 = (GapComposer) third;
				FeedScreenKt.FeedScreen(null, composer7, 0);
				break;
			case 9:
				AnimatedContentScopeImpl composable8 = (AnimatedContentScopeImpl) first;
				NavBackStackEntry it8 = (NavBackStackEntry) second;
				GapComposer composer8 = (GapComposer) third;
				SettingsScreenKt.SettingsScreen(null, composer8, 0);
				break;
			default:
				RealSubcomposeAsyncImageScope scope = (RealSubcomposeAsyncImageScope) first;
				AsyncImagePainter$State$Loading loading = (AsyncImagePainter$State$Loading) second;
				GapComposer composer9 = (GapComposer) third;
				// fourth is unboxed, so a null value here throws NullPointerException.
				int dirty = (Integer) fourth;
				// The first argument is bit 1 of dirty; the second is false only when bit 128 is
				// set and bit 1 clear. For example, dirty 128 gives 0 and false, dirty 129 gives 1
				// and true, and dirty 0 gives 0 and true.
				if (composer9.shouldExecute(dirty & 1, ((dirty & 129) ^ 128) != 0)) {
					z = true;
				}
				if (z) {
					ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(null, 0L, 0.0f, 0L, 0, 0.0f, composer9, 0, 63);
				} else {
					// When shouldExecute returns false, the indicator is not drawn and the
					// composer moves past the rest of this group.
					composer9.skipToGroupEnd();
				}
				break;
		}
		// Every branch except kind 1 reaches this line and returns Unit.
		return unit;
    }
}
