package dev.bg.pelrevel.ui.screens.following;

import androidx.lifecycle.ViewModel;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import dev.bg.pelrevel.data.model.response.FollowingProfile;
import dev.bg.pelrevel.paginators.FollowingPaginator;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public final class FollowingViewModel extends ViewModel {
    public final Function0<FollowingPaginator> followingPaginator;
    public final Flow<PagingData<FollowingProfile>> profiles;

    public FollowingViewModel(Function0<FollowingPaginator> followingPaginator) {
        this.followingPaginator = followingPaginator;
        PagingConfig config = new PagingConfig(20);
        // The flow is built once per view model. The factory is called again for each new paging
        // generation, and each generation gets its own paginator.
        this.profiles = new Pager<>(config, this.followingPaginator::invoke).getFlow();
    }
}
