/*
 * Exercises KRPCTestService end to end in one process. Each test gets a fresh backend and a
 * `$rpcServiceStub` client built over LocalRPCClient, which reflectively calls the backend
 * function whose name and parameter names match the call. Tests cover plain values, nulls, streams
 * in each direction, nested flows, shared and state flows, and exceptions. rpcTest bounds each
 * test with a 10 s timeout and cancels the backend afterwards.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.rpc.LocalRPCClient
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue

class KRPCTestServiceTest {
    // The backend, the in-process client and the stub, joined as Example.kt joins them.
    private fun rpcTest(block: suspend CoroutineScope.(KRPCTestServiceBackend, KRPCTestService) -> Unit) = runBlocking {
        // A new backend per test keeps state, such as the state flows read in sharedAndStateFlows,
        // from carrying over between tests.
        val backend = KRPCTestServiceBackend(Job())
        // The key must equal the service type string in each call; LocalRPCClient looks it up with
        // getValue, so a mismatch throws NoSuchElementException on the first call.
        val client = LocalRPCClient(mapOf("kotlinx.rpc.krpc.test.KRPCTestService" to backend))
        try {
            // withTimeout throws TimeoutCancellationException after 10,000 ms, so a stream that
            // never ends fails the test instead of blocking runBlocking forever.
            withTimeout(10_000) { block(backend, KRPCTestService.`$rpcServiceStub`(1, client)) }
        } finally {
            // This sits in finally so the backend is cancelled even when the block fails or times
            // out.
            backend.cancel()
        }
    }

    /**
     * The name is fixed to "payload" and the stream carries the given strings, so payload("a",
     * "b") has a 2-element stream, which the stream tests count.
     */
    private fun payload(vararg strings: String) = PayloadWithStream("payload", flowOf(*strings))

    @Test
    fun plainCallsAndValues() = rpcTest { _, service ->
        service.empty()
        // Nothing these calls return is checked; they pass as long as each call completes without
        // throwing.
        service.paramsSingle("one")
        service.paramsDouble("one", "two")
        service.genericParams(listOf("a", "b"))
        service.doubleGenericParams(listOf(listOf("a"), listOf("b")))
        service.mapParams(mapOf(1 to TestClass(1)))
        service.bytes(ByteArray(3))
        service.nullableBytes(ByteArray(0))
        assertEquals("test", service.returnType())
        // The expected value shows the argument reversed: "hello" becomes "olleh".
        assertEquals("olleh", service.simpleWithParams("hello"))
        assertEquals(listOf("hello", "world"), service.genericReturnType())
        assertEquals(listOf(listOf("1", "2"), listOf("a", "b")), service.doubleGenericReturnType())
        assertEquals(TestClass(7), service.customType(TestClass(7)))
        assertEquals(42, service.answerToAnything("anything"))
    }

    @Test
    fun nullableValues() = rpcTest { _, service ->
        assertEquals(TestClass(42), service.nullable("42"))
        // A string that isn't a number gives null rather than an exception.
        assertNull(service.nullable("not a number"))
        assertEquals(5, service.nullableInt(5))
        assertNull(service.nullableInt(null))
        assertEquals(listOf(1, 2), service.nullableList(listOf(1, 2)))
        assertNull(service.nullableList(null))
    }

    @Test
    fun streamsIntoTheService() = rpcTest { _, service ->
        assertEquals(3, service.incomingStreamSyncCollect(flowOf(1, 2, 3)))
        assertEquals(4, service.incomingStreamAsyncCollect(flowOf(1, 2, 3, 4)))
        assertEquals(2, service.streamInDataClass(payload("a", "b")))
        // The strings are counted across payloads: 1 from payload("a") plus 2 from payload("b",
        // "c") gives 3.
        assertEquals(3, service.streamInStream(flowOf(payload("a"), payload("b", "c"))))
        val payloadWithPayload = PayloadWithPayload("outer", flowOf(payload("a"), payload("b", "c")))
        assertEquals(3, service.streamInDataClassWithStream(payloadWithPayload))
        // The same payloadWithPayload is sent twice; flowOf is cold, so each collection replays
        // its 3 strings and the total is 3 + 3 = 6.
        assertEquals(6, service.streamInStreamWithStream(flowOf(payloadWithPayload, payloadWithPayload)))
    }

    @Test
    fun streamsOutOfTheService() = rpcTest { _, service ->
        assertEquals((1..25).toList(), service.getNInts(25).toList())
        // Each batch is a list; flattened, the batches must give 1..25 in order.
        val batches = service.getNIntsBatched(25).toList()
        assertEquals((1..25).toList(), batches.flatten())
        // Only an upper bound of 10 per batch is checked, so any split such as 10, 10, 5 passes.
        assertTrue(batches.all { it.size <= 10 })
        // From here on only lower bounds (at least 2 elements per level) are asserted, not exact
        // contents.
        assertTrue(service.outgoingStream().toList().size >= 2)
        assertTrue(service.streamOutDataClass().stream.toList().size >= 2)
        assertTrue(service.streamOfStreamsInReturn().toList().all { it.toList().size >= 2 })
        assertTrue(service.streamOfPayloadsInReturn().toList().all { it.stream.toList().size >= 2 })
        assertTrue(service.returnPayloadWithPayload().flow.toList().all { it.stream.toList().size >= 2 })
        val payloads = service.returnFlowPayloadWithPayload().toList()
        assertTrue(payloads.size >= 2 && payloads.all { it.flow.toList().size >= 2 })
    }

    @Test
    fun streamsBothWays() = rpcTest { _, service ->
        assertEquals(listOf("cba", "fed"), service.bidirectionalStream(flowOf("abc", "def")).toList())
        assertEquals(listOf(1, 2, 3), service.echoStream(flowOf(1, 2, 3)).toList())
        val sent = flowOf(PayloadWithPayload("one", flowOf(payload("a", "b"))), PayloadWithPayload("two", flowOf(payload("c"))))
        val echoed = service.bidirectionalFlowOfPayloadWithPayload(sent)
        // flatMapConcat keeps order, so the strings come back as a, b from "one" and then c from
        // "two".
        assertEquals(listOf("a", "b", "c"), echoed.flatMapConcat { it.flow }.flatMapConcat { it.stream }.toList())
    }

    @Test
    fun delayForeverIsCancelledByTheCallerAfterItsFirstElement() = rpcTest { _, service ->
        assertTrue(service.delayForever().first())
    }

    @Test
    fun sharedAndStateFlows() = rpcTest { backend, service ->
        service.emitNextForStateFlowOfInts(1)
        service.emitNextForStateFlowOfFlowsOfInts(2)
        service.emitNextForStateFlowOfFlowsOfFlowsOfInts(3)
        // The calls write into the backend's state flows, which the test reads directly; each
        // extra .value reaches one level deeper into the nested flows.
        assertEquals(1, backend.stateFlowOfInts.value)
        assertEquals(2, backend.stateFlowOfFlowsOfInts.value.value)
        assertEquals(3, backend.stateFlowOfFlowsOfFlowsOfInts.value.value.value)

        // With replay = 1 and no subscribers, tryEmit succeeds and leaves 10 in the replay cache
        // for the service to pick up.
        val sharedFlow = MutableSharedFlow<Int>(replay = 1).apply { tryEmit(10) }
        val followsShared = service.sharedFlowInFunction(sharedFlow)
        // The returned flow already holds the replayed 10 when the call returns.
        assertEquals(10, followsShared.value)
        sharedFlow.emit(11)
        // This waits with first instead of reading value, since the new 11 reaches followsShared
        // asynchronously.
        assertEquals(11, followsShared.first { it == 11 })

        val stateFlow = MutableStateFlow(20)
        val followsState = service.stateFlowInFunction(stateFlow)
        // As in the shared flow case, the current value 20 is present when the call returns, and
        // 21 is awaited with first.
        assertEquals(20, followsState.value)
        stateFlow.value = 21
        assertEquals(21, followsState.first { it == 21 })
    }

    @Test
    fun errorsReachTheCaller() = rpcTest { _, service ->
        val illegalArgument = assertFailsWith<IllegalArgumentException> { service.throwsIllegalArgument("bad argument") }
        // LocalRPCClient rethrows the target of an InvocationTargetException, so the original
        // exception type and message reach here.
        assertEquals("bad argument", illegalArgument.message)
        // assertFailsWith<Exception> accepts any subtype; only the message and a non-null cause
        // are checked.
        val withCause = assertFailsWith<Exception> { service.throwsSerializableWithMessageAndCause("with cause") }
        assertEquals("with cause", withCause.message)
        assertNotNull(withCause.cause)
    }
}
