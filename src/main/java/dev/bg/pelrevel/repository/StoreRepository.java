package dev.bg.pelrevel.repository;

/**
 * Declares nothing itself; callers depend on the concrete implementation bound.
 */
public interface StoreRepository {}
