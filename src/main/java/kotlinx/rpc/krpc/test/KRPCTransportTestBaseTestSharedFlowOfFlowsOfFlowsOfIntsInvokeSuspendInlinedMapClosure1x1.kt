/*
 * When collected, routes every source value through FirstFiveInnerFlowsMapCollector, so the
 * collector gets one list of five int lists per value.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class KRPCTransportTestBaseTestSharedFlowOfFlowsOfFlowsOfIntsInvokeSuspendInlinedMapClosure1x1(private val source: Flow<Any?>) : Flow<List<List<Int>>> {
	public override suspend fun collect(collector: FlowCollector<List<List<Int>>>): Unit {
		return source.collect(FirstFiveInnerFlowsMapCollector(collector))
	}
}
