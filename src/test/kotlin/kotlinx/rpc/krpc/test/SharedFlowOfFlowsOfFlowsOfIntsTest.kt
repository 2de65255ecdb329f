/*
 * Checks two map closure flows over a 6 x 6 x 6 tree of replayed shared flows against expected
 * nested int lists, taking only 2 outer elements because the shared flows never complete.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals

class SharedFlowOfFlowsOfFlowsOfIntsTest {
    /**
     * replay = values.size lets tryEmit store every value with no subscribers, so each collector
     * sees all of them and then waits forever.
     */
    private fun <T> replayed(values: List<T>): SharedFlow<T> =
        MutableSharedFlow<T>(replay = values.size).apply { values.forEach { tryEmit(it) } }

    // 6 x 6 x 6 replayed shared flows; the int at (i, j, k) is i * 100 + j * 10 + k
    private val source = replayed(List(6) { i -> replayed(List(6) { j -> replayed(List(6) { k -> i * 100 + j * 10 + k }) }) })

    /**
     * expected(n) holds i = 0 and 1, each an n x n grid: expected(3)[1][2] is [120, 121, 122].
     */
    private fun expected(n: Int) = List(2) { i -> List(n) { j -> List(n) { k -> i * 100 + j * 10 + k } } }

    @Test
    fun mapClosuresCollectTheFirstInnerFlowsAndInts() = runBlocking {
        // take(2) ends collection after two outer elements; toList alone would never return.
        assertEquals(expected(5), KRPCTransportTestBaseTestSharedFlowOfFlowsOfFlowsOfIntsInvokeSuspendInlinedMapClosure1x1(source).take(2).toList())
        assertEquals(expected(3), KRPCTransportTestBaseTestSharedFlowOfFlowsOfFlowsOfIntsInvokeSuspendInlinedMapClosure1x2(source).take(2).toList())
    }
}
