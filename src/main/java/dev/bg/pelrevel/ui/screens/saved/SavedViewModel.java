package dev.bg.pelrevel.ui.screens.saved;

import androidx.lifecycle.ViewModel;
import androidx.paging.PageFetcher;
import androidx.paging.Pager$pageFetcher$2;
import androidx.paging.PagingConfig;

import coil3.ImageLoader$Builder$$ExternalSyntheticLambda1;

import dev.bg.pelrevel.paginators.SavedPostsPaginator;

import kotlinx.coroutines.flow.Flow;

/**
 * Same paging setup as the home screen, except the source factory gets id 23 instead of 22.
 */
public final class SavedViewModel extends ViewModel {
    public final SavedPostsPaginator savedPostsPaginator;
    public final Flow posts;

    public SavedViewModel(SavedPostsPaginator savedPostsPaginator) {
        this.savedPostsPaginator = savedPostsPaginator;
        PagingConfig config = new PagingConfig();
        // Shared synthetic lambda; id 23 supplies this model's paging source
        ImageLoader$Builder$$ExternalSyntheticLambda1 sourceFactory = new ImageLoader$Builder$$ExternalSyntheticLambda1(23, this);
        // posts is final and built once here, so this fetcher lives exactly as long as the view
        // model.
        posts = new PageFetcher(new Pager$pageFetcher$2(sourceFactory, null, 0), config).flow;
    }
}
