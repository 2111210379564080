package dev.bg.pelrevel.plugins
