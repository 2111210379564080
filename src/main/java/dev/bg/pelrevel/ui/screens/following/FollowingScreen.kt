/*
 * Shows the followed profiles from the view model's paging flow as a pull-to-refresh list of small
 * cards, each opening that profile's route when tapped. Pulling calls the paging items' refresh,
 * and the indicator shows while the refresh load runs. A spinner follows the last row while the
 * next page loads. A round button at the bottom right scrolls back to the top once the list has
 * moved from its start. SmallFollowingProfileCard draws one row: avatar, name and the id after an
 * at sign.
 */
package dev.bg.pelrevel.ui.screens.following

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowUpward
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import dev.bg.pelrevel.LocalNavController
import dev.bg.pelrevel.data.model.response.FollowingProfile
import dev.bg.pelrevel.ui.Route
import dev.bg.pelrevel.ui.components.AvatarImage

import kotlinx.coroutines.launch

import org.koin.compose.viewmodel.koinViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FollowingScreen(
    model: FollowingViewModel = koinViewModel<FollowingViewModel>()
) {
    val navController = LocalNavController.current
    // Indexed access on these items tells Paging which rows are in use so it can fetch more, while
    // peek reads a row without that signal.
    val profiles = model.profiles.collectAsLazyPagingItems()

    val scope = rememberCoroutineScope()

    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when this boolean flips, not on every scroll
    // change; with row 0 partly scrolled away it is still false.
    val showJumpToTop by
        remember {
            derivedStateOf {
                listState.firstVisibleItemIndex > 0
            }
        }

    // The indicator follows the Paging refresh load state rather than a local flag, so it also
    // shows during the first load.
    PullToRefreshBox(
        isRefreshing = (profiles.loadState.refresh is LoadState.Loading),
        onRefresh = profiles::refresh,
    ) {
        LazyColumn (
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {

            // Since the indexed get below runs only when peek found a row, rows still unloaded
            // never count as accessed.
            items(profiles.itemCount) { index ->
                val peekedProfile = profiles.peek(index)

                // Each loaded profile gets a card; a row still unloaded renders nothing.
                if (peekedProfile != null) {
                    // The indexed get marks this row as used so Paging can load the next page near
                    // the end; the !! rests on the peek above being non-null.
                    SmallFollowingProfileCard(
                        profile = profiles[index]!!,
                        onClick = {
                            navController.navigate(
                                Route.Profile(peekedProfile.id)
                            )
                        }
                    )
                }

                // With 20 rows, only index 19 gets the spinner, and only while an append load is
                // running.
                if (index == profiles.itemCount - 1 && profiles.loadState.append is LoadState.Loading) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator(modifier = Modifier.size(48.dp))
                    }
                }
            }
        }
        // canScrollBackward covers a first row that is only partly scrolled away, which
        // showJumpToTop alone misses.
        if (showJumpToTop || listState.canScrollBackward) {
            // scrollToItem is a suspend call, so it runs in the remembered scope and jumps to the
            // top without animation.
            Button(
                onClick = { scope.launch { listState.scrollToItem(0) } },
                modifier =
                    Modifier
                        .offset((-30).dp, (-60).dp)
                        .align(AbsoluteAlignment.BottomRight),
                shape = RoundedCornerShape(50),
            ) {
                Icon(Icons.Rounded.ArrowUpward, "Localized description")
            }
        }
    }
}

@Composable
fun SmallFollowingProfileCard(
    profile: FollowingProfile,
    onClick: () -> Unit
) {
    // clickable comes before the padding, so taps on the padded area also trigger onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 2.5.dp)
            .padding(end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AvatarImage(profile.avatar)
        Column {
            Text(
                profile.name,
                fontWeight = FontWeight.SemiBold
            )
            // The id is shown as a handle, in the onSurface color at 40% opacity.
            Text(
                "@" + profile.id,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}
