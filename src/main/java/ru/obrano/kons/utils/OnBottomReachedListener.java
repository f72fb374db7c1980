/*
 * Single-method callback interface whose implementers receive an int position argument from
 * whoever invokes it.
 */
package ru.obrano.kons.utils;

public interface OnBottomReachedListener {
    void onBottomReached(int position);
}
