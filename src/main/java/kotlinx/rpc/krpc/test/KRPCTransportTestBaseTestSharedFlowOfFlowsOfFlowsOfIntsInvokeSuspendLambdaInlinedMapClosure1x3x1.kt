/*
 * Adapts an untyped source flow into a Flow<List<Int>>: each collect runs the source once, passing
 * it a FirstThreeIntsMapCollector that wraps the downstream collector.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class KRPCTransportTestBaseTestSharedFlowOfFlowsOfFlowsOfIntsInvokeSuspendLambdaInlinedMapClosure1x3x1(private val source: Flow<Any?>) : Flow<List<Int>> {
	public override suspend fun collect(collector: FlowCollector<List<Int>>): Unit {
		return source.collect(FirstThreeIntsMapCollector(collector))
	}
}
