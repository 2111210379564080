package dev.bg.pelrevel.ui.screens.home;

import androidx.lifecycle.ViewModel;
import androidx.paging.PageFetcher;
import androidx.paging.Pager$pageFetcher$2;
import androidx.paging.PagingConfig;

import coil3.ImageLoader$Builder$$ExternalSyntheticLambda1;

import dev.bg.pelrevel.paginators.HomePaginator;

import kotlinx.coroutines.flow.Flow;

/**
 * Exposes the home feed as a paged flow that uses the default paging configuration.
 */
public final class HomeViewModel extends ViewModel {
    public final HomePaginator homePaginator;
    public final Flow posts;

    public HomeViewModel(HomePaginator homePaginator) {
        this.homePaginator = homePaginator;
        PagingConfig config = new PagingConfig();
        // Shared synthetic lambda; id 22 supplies this model's paging source
        ImageLoader$Builder$$ExternalSyntheticLambda1 sourceFactory = new ImageLoader$Builder$$ExternalSyntheticLambda1(22, this);
        // posts is final and built once here, so this fetcher lives exactly as long as the view
        // model.
        posts = new PageFetcher(new Pager$pageFetcher$2(sourceFactory, null, 0), config).flow;
    }
}
