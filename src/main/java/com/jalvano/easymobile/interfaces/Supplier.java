/*
 * Single-method interface that hands out a value of type T on demand.
 */
package com.jalvano.easymobile.interfaces;

public interface Supplier<T> { T get(); }
