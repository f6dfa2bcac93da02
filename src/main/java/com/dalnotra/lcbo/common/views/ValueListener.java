package com.dalnotra.lcbo.common.views;

/**
 * Single-value callback; T is chosen by the caller.
 */
public interface ValueListener<T> {
    void accept(T t);
}
