/*
 * For each incoming shared flow of ints, emits one list that holds its first three values.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList

public class FirstThreeIntsMapCollector<T>(private val downstream: FlowCollector<List<Int>>) : FlowCollector<T> {
	public override suspend fun emit(value: T): Unit {
		// take(3) is what lets toList finish, because a shared flow never completes; it suspends
		// until three ints arrive.
		return downstream.emit((value as SharedFlow<Int>).take(3).toList())
	}
}
