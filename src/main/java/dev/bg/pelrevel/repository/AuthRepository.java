package dev.bg.pelrevel.repository;

/**
 * Declares no members; callers work through whichever implementation is bound.
 */
public interface AuthRepository {}
