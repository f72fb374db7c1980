package ru.obrano.kons.utils;

public interface OnSaveListener {
    /**
     * Takes no arguments and returns nothing, so callers get no result back.
     */
    void action();
}
