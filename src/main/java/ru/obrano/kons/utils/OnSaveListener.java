/*
 * Single-method callback interface taking no arguments and returning nothing, invoked by its
 * holder.
 */
package ru.obrano.kons.utils;

public interface OnSaveListener {
    void action();
}
