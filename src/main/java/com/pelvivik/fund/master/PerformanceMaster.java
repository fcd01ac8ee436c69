/*
 * Performance data store, queried only by predicate through the base master.
 */
package com.pelvivik.fund.master;

import com.pelvivik.fund.api.PerformanceData;

public interface PerformanceMaster extends Master<PerformanceData> {

}
