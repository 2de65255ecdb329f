/*
 * Turns each incoming shared flow of shared flows into one list of int lists. It builds that list
 * with FirstFiveIntsMapFlow and then emits it downstream.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList

public class FirstFiveInnerFlowsMapCollector<T>(private val downstream: FlowCollector<List<List<Int>>>) : FlowCollector<T> {
	public override suspend fun emit(value: T): Unit {
		// first 5 inner flows, each collected as its first 5 ints
		return downstream.emit(FirstFiveIntsMapFlow((value as SharedFlow<SharedFlow<Int>>).take(5)).toList())
	}
}
