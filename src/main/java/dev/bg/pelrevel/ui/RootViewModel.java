package dev.bg.pelrevel.ui;

import androidx.lifecycle.ViewModel;

import dev.bg.pelrevel.repository.EventBusRepository;

import kotlinx.coroutines.flow.Flow;

public final class RootViewModel extends ViewModel {

    public final Flow<Object> bus;

    /**
     * Collecting the bus does not cancel it, as with receiveAsFlow.
     */
    public RootViewModel(EventBusRepository eventBusRepository) {
        this.bus = eventBusRepository.getBus();
    }
}
