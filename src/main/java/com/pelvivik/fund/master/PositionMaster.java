/*
 * Position store, queried only by predicate, with no identifier lookup or create.
 */
package com.pelvivik.fund.master;

import com.pelvivik.fund.api.Position;

public interface PositionMaster extends Master<Position> {

}
