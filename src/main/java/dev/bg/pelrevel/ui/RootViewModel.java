package dev.bg.pelrevel.ui;

import androidx.lifecycle.ViewModel;

import dev.bg.pelrevel.repository.EventBusRepository;
import dev.bg.pelrevel.repository.EventBusRepositoryImpl;

import kotlinx.coroutines.flow.ChannelAsFlow;

public final class RootViewModel extends ViewModel {

    public final ChannelAsFlow bus;

    /**
     * The cast requires EventBusRepositoryImpl. false means collecting does not cancel _bus, as
     * with receiveAsFlow.
     */
    public RootViewModel(EventBusRepository eventBusRepository) {
        EventBusRepositoryImpl eventBusRepositoryImpl = (EventBusRepositoryImpl) eventBusRepository;
        this.bus = new ChannelAsFlow(eventBusRepositoryImpl._bus, false);
    }
}
