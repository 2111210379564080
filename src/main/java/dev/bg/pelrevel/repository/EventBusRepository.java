package dev.bg.pelrevel.repository;

/**
 * RootViewModel casts this to EventBusRepositoryImpl; any other implementation throws
 * ClassCastException there.
 */
public interface EventBusRepository {}
