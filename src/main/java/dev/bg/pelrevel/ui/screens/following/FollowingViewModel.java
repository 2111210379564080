package dev.bg.pelrevel.ui.screens.following;

import androidx.lifecycle.ViewModel;
import androidx.paging.PageFetcher;
import androidx.paging.Pager$pageFetcher$2;
import androidx.paging.PagingConfig;

import coil3.ImageLoader$Builder$$ExternalSyntheticLambda1;

import dev.bg.pelrevel.paginators.FollowingPaginator;

import kotlinx.coroutines.flow.Flow;

public final class FollowingViewModel extends ViewModel {
    public final FollowingPaginator followingPaginator;
    public final Flow profiles;

    public FollowingViewModel(FollowingPaginator followingPaginator) {
        this.followingPaginator = followingPaginator;
        PagingConfig config = new PagingConfig();
        ImageLoader$Builder$$ExternalSyntheticLambda1 pagingSourceFactory = new ImageLoader$Builder$$ExternalSyntheticLambda1(21, this);
        // The flow is built once per view model. The factory captures this view model and can be
        // called again for each new paging generation.
        this.profiles = new PageFetcher(new Pager$pageFetcher$2(pagingSourceFactory, null, 0), config).flow;
    }
}
