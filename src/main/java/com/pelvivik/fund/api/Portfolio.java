/*
 * Named portfolio with a base currency and inception date, holding its positions in a JavaFX
 * observable list.
 */
package com.pelvivik.fund.api;

import java.time.LocalDate;
import java.util.Iterator;

import javafx.collections.ObservableList;

public interface Portfolio extends Iterable<Position> {
    String getName();

    LocalDate getInceptionDate();

    Currency getBaseCurrency();

    ObservableList<Position> getPositions();

    /**
     * For-each loops walk the list that getPositions returns.
     */
    @Override
    default Iterator<Position> iterator() {
        return getPositions().iterator();
    }
}
