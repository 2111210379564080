package dev.bg.pelrevel.ui.screens.home;

import androidx.lifecycle.ViewModel;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import dev.bg.pelrevel.paginators.HomePaginator;

import kotlinx.coroutines.flow.Flow;

/**
 * Exposes the home feed as a paged flow, 30 posts a page.
 */
public final class HomeViewModel extends ViewModel {
    public final HomePaginator homePaginator;
    public final Flow posts;

    public HomeViewModel(HomePaginator homePaginator) {
        this.homePaginator = homePaginator;
        PagingConfig config = new PagingConfig(30);
        // posts is final and built once here, so this fetcher lives exactly as long as the view
        // model.
        posts = new Pager<>(config, () -> this.homePaginator).getFlow();
    }
}
