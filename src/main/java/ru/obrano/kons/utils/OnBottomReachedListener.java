package ru.obrano.kons.utils;

/**
 * Has exactly one abstract method, so a lambda can implement it.
 */
public interface OnBottomReachedListener {
    void onBottomReached(int position);
}
