package com.github.brisarex.base;

/**
 * Implemented by views that are handed a presenter of type P.
 */
public interface BaseView<P> {
    void setPresenter(P presenter);
}
