/*
 * Answers KRPCTestService calls with fixed, echoed or computed values, and doubles as a
 * CoroutineScope over the given context. Coroutines started by async and stateIn here belong to
 * the backend, not to the calling coroutine, and live until that context is cancelled. Three
 * nested MutableStateFlow fields, starting at -1, hold state across calls, and the emitNext
 * methods overwrite them. Two private builders make the payloads returned by the stream methods.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.count
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.fold
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.CoroutineContext

/** The service that answers KRPCTestService's calls. */
class KRPCTestServiceBackend(override val coroutineContext: CoroutineContext) : KRPCTestService, CoroutineScope {
    /**
     * No interface method returns these fields; they are read straight from the backend object.
     */
    val stateFlowOfInts = MutableStateFlow(-1)
    val stateFlowOfFlowsOfInts = MutableStateFlow(MutableStateFlow(-1))
    val stateFlowOfFlowsOfFlowsOfInts = MutableStateFlow(MutableStateFlow(MutableStateFlow(-1)))

    /**
     * payload(2) gives the label "payload 2" and a cold flow of a2, b2, c2, so its stream counts
     * 3.
     */
    private fun payload(i: Int) = PayloadWithStream("payload $i", flowOf("a$i", "b$i", "c$i"))

    /**
     * payloadWithPayload(0) wraps payload(0) and payload(1), six strings in all.
     */
    private fun payloadWithPayload(i: Int) = PayloadWithPayload("payload $i", flowOf(payload(i), payload(i + 1)))

    override suspend fun empty() = println("empty")
    override suspend fun returnType() = "test"
    override suspend fun simpleWithParams(name: String) = name.reversed()
    override suspend fun genericReturnType() = listOf("hello", "world")
    override suspend fun doubleGenericReturnType() = listOf(listOf("1", "2"), listOf("a", "b"))
    override suspend fun paramsSingle(arg1: String) = println("SINGLE: $arg1")
    override suspend fun paramsDouble(arg1: String, arg2: String) = println("double: $arg1 $arg2")
    override suspend fun genericParams(list: List<String>) = println("Single generic: $list")
    override suspend fun doubleGenericParams(arg1: List<List<String>>) = println("Double generic: $arg1")
    override suspend fun mapParams(arg1: Map<Int, TestClass>) = println("map: $arg1")
    override suspend fun customType(arg1: TestClass) = arg1
    /**
     * toIntOrNull decides the case: "12" gives TestClass(12), while "1.5" or "abc" gives null.
     */
    override suspend fun nullable(arg1: String) = arg1.toIntOrNull()?.let(::TestClass)
    override suspend fun nullableInt(v: Int?) = v
    override suspend fun nullableList(v: List<Int>?) = v
    override suspend fun bytes(byteArray: ByteArray) = println("bytes: ${byteArray.size}")
    override suspend fun nullableBytes(byteArray: ByteArray) = println("nullable bytes: ${byteArray.size}")
    override suspend fun answerToAnything(arg: String) = 42
    override suspend fun incomingStreamSyncCollect(arg1: Flow<Int>) = arg1.count()
    /**
     * async resolves to the backend's scope, so the counting coroutine is not a child of the
     * caller's. await suspends for the count and rethrows any failure.
     */
    override suspend fun incomingStreamAsyncCollect(arg1: Flow<Int>) = async { arg1.count() }.await()
    override suspend fun outgoingStream() = flowOf("a", "b", "c")
    override suspend fun bidirectionalStream(arg1: Flow<String>) = arg1.map { it.reversed() }
    override suspend fun echoStream(flow: Flow<Int>) = flow
    override suspend fun streamInDataClass(payloadWithStream: PayloadWithStream) = payloadWithStream.stream.count()
    /**
     * Folds the outer flow, adding each payload's stream size; two payload(i) values give 0 + 3 +
     * 3 = 6.
     */
    override suspend fun streamInStream(payloadWithStream: Flow<PayloadWithStream>) =
        payloadWithStream.fold(0) { count, payload -> count + streamInDataClass(payload) }
    override suspend fun streamOutDataClass() = payload(0)
    override suspend fun streamOfStreamsInReturn() = flowOf(flowOf("a", "b"), flowOf("c", "d"))
    override suspend fun streamOfPayloadsInReturn() = flowOf(payload(0), payload(1))
    override suspend fun streamInDataClassWithStream(payloadWithPayload: PayloadWithPayload) = streamInStream(payloadWithPayload.flow)
    /**
     * Each PayloadWithPayload is counted through streamInStream, so the two items from
     * returnFlowPayloadWithPayload give 6 + 6 = 12.
     */
    override suspend fun streamInStreamWithStream(payloadWithPayload: Flow<PayloadWithPayload>) =
        payloadWithPayload.fold(0) { count, payload -> count + streamInDataClassWithStream(payload) }
    override suspend fun returnPayloadWithPayload() = payloadWithPayload(0)
    override suspend fun returnFlowPayloadWithPayload() = flowOf(payloadWithPayload(0), payloadWithPayload(1))
    override suspend fun bidirectionalFlowOfPayloadWithPayload(payloadWithPayload: Flow<PayloadWithPayload>) = payloadWithPayload
    override suspend fun getNInts(n: Int) = (1..n).asFlow()
    /**
     * chunked(10) splits eagerly before emitting: n = 25 gives [1..10], [11..20], [21..25].
     */
    override suspend fun getNIntsBatched(n: Int) = (1..n).chunked(10).asFlow()
    override suspend fun delayForever() = flow {
        emit(true)
        awaitCancellation()
    }
    /**
     * The expression type is Nothing, which the Unit override accepts.
     */
    override suspend fun throwsIllegalArgument(message: String) = throw IllegalArgumentException(message)
    override suspend fun throwsSerializableWithMessageAndCause(message: String) =
        throw IllegalStateException(message, IllegalArgumentException("cause of $message"))
    override suspend fun emitNextForStateFlowOfInts(value: Int) {
        stateFlowOfInts.value = value
    }
    override suspend fun emitNextForStateFlowOfFlowsOfInts(value: Int) {
        // Installs a new inner MutableStateFlow instead of changing the old one, so anyone holding
        // the previous inner flow sees no update.
        stateFlowOfFlowsOfInts.value = MutableStateFlow(value)
    }
    override suspend fun emitNextForStateFlowOfFlowsOfFlowsOfInts(value: Int) {
        stateFlowOfFlowsOfFlowsOfInts.value = MutableStateFlow(MutableStateFlow(value))
    }
    /**
     * stateIn(this) suspends until a first value arrives; for the StateFlow overload that value is
     * already present.
     */
    override suspend fun sharedFlowInFunction(sharedFlow: SharedFlow<Int>) = sharedFlow.stateIn(this)
    override suspend fun stateFlowInFunction(stateFlow: StateFlow<Int>) = stateFlow.stateIn(this)
}
