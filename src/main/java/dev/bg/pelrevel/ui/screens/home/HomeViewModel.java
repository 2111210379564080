package dev.bg.pelrevel.ui.screens.home;

import androidx.lifecycle.ViewModel;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import dev.bg.pelrevel.data.model.response.Post;
import dev.bg.pelrevel.paginators.HomePaginator;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

/**
 * Exposes the home feed as a paged flow, 30 posts a page.
 */
public final class HomeViewModel extends ViewModel {
    public final Function0<HomePaginator> homePaginator;
    public final Flow<PagingData<Post>> posts;

    public HomeViewModel(Function0<HomePaginator> homePaginator) {
        this.homePaginator = homePaginator;
        PagingConfig config = new PagingConfig(30);
        // Paging asks for a new source at every refresh, so each generation gets its own.
        posts = new Pager<>(config, this.homePaginator::invoke).getFlow();
    }
}
