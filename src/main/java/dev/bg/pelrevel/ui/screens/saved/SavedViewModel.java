package dev.bg.pelrevel.ui.screens.saved;

import androidx.lifecycle.ViewModel;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import dev.bg.pelrevel.paginators.SavedPostsPaginator;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

/**
 * Same paging setup as the home screen, over the saved posts.
 */
public final class SavedViewModel extends ViewModel {
    public final Function0<SavedPostsPaginator> savedPostsPaginator;
    public final Flow<PagingData<Object>> posts;

    public SavedViewModel(Function0<SavedPostsPaginator> savedPostsPaginator) {
        this.savedPostsPaginator = savedPostsPaginator;
        PagingConfig config = new PagingConfig(30);
        // Paging asks for a new source at every refresh, so each generation gets its own.
        posts = new Pager<>(config, this.savedPostsPaginator::invoke).getFlow();
    }
}
