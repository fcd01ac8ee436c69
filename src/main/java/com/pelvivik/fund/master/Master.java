package com.pelvivik.fund.master;

import com.pelvivik.fund.Predicate;

import java.util.Collection;

/**
 * A Master stores read/write-able objects like Positions, Trades and their data...
 *
 * @param <T> the type of object that can be stored
 */
public interface Master<T> {

  Collection<T> get(Predicate<T> predicate);

}
