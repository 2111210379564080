package dev.bg.pelrevel.ui.screens.saved;

import androidx.lifecycle.ViewModel;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import dev.bg.pelrevel.paginators.SavedPostsPaginator;

import kotlinx.coroutines.flow.Flow;

/**
 * Same paging setup as the home screen, over the saved posts.
 */
public final class SavedViewModel extends ViewModel {
    public final SavedPostsPaginator savedPostsPaginator;
    public final Flow posts;

    public SavedViewModel(SavedPostsPaginator savedPostsPaginator) {
        this.savedPostsPaginator = savedPostsPaginator;
        PagingConfig config = new PagingConfig(30);
        // posts is final and built once here, so this fetcher lives exactly as long as the view
        // model.
        posts = new Pager<>(config, () -> this.savedPostsPaginator).getFlow();
    }
}
