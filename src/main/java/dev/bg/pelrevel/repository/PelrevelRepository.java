package dev.bg.pelrevel.repository;

/**
 * Has no members; all behaviour comes from the bound implementation.
 */
public interface PelrevelRepository {}
