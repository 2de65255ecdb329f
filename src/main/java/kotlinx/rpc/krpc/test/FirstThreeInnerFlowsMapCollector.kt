/*
 * Passes the first three inner flows of each incoming shared flow of shared flows through
 * KRPCTransportTestBaseTestSharedFlowOfFlowsOfFlowsOfIntsInvokeSuspendLambdaInlinedMapClosure1x3x1.
 * It then emits the collected list downstream; a value that is not a SharedFlow fails the cast.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList

public class FirstThreeInnerFlowsMapCollector<T>(private val downstream: FlowCollector<List<List<Int>>>) : FlowCollector<T> {
	public override suspend fun emit(value: T): Unit {
		// first 3 inner flows, each collected as its first 3 ints
		return downstream.emit(
			KRPCTransportTestBaseTestSharedFlowOfFlowsOfFlowsOfIntsInvokeSuspendLambdaInlinedMapClosure1x3x1(
				(value as SharedFlow<SharedFlow<Int>>).take(3)
			).toList()
		)
	}
}
