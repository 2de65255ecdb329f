/*
 * Declares the suspend contract of the test service, along with a client stub that implements it.
 * The methods cover plain values, generics, maps, nullables, byte arrays, flows as arguments and
 * results, flows nested inside data classes and inside other flows, thrown exceptions, and
 * SharedFlow and StateFlow arguments. The stub keeps a Long id and an RPCClient. Each override
 * builds a per-method closure from the stub and its arguments, then runs it as a coroutineScope
 * block, so every call suspends in its own child scope until that block and anything it starts
 * have finished. One nested class or object per method mirrors that method's parameters.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.rpc.RPCClient

/** The test service; its client stub sends each call through an RPCClient. */
interface KRPCTestService {
    /**
     * Plain request and reply calls: the backend returns a fixed or echoed value or only prints,
     * so a Unit result just means the call finished without a reply value.
     */
    suspend fun empty()
    suspend fun returnType(): String
    suspend fun simpleWithParams(name: String): String
    suspend fun genericReturnType(): List<String>
    suspend fun doubleGenericReturnType(): List<List<String>>
    suspend fun paramsSingle(arg1: String)
    suspend fun paramsDouble(arg1: String, arg2: String)
    suspend fun genericParams(list: List<String>)
    suspend fun doubleGenericParams(arg1: List<List<String>>)
    /**
     * Map keys are Int and values are TestClass, so one call carries both a primitive key type and
     * a data-class value type.
     */
    suspend fun mapParams(arg1: Map<Int, TestClass>)
    suspend fun customType(arg1: TestClass): TestClass
    /**
     * Returns null when the backend cannot parse arg1 as an Int: "7" yields TestClass(7) and "abc"
     * yields null. The nullableInt and nullableList methods that follow hand back whatever they
     * get, null included.
     */
    suspend fun nullable(arg1: String): TestClass?
    suspend fun nullableInt(v: Int?): Int?
    suspend fun nullableList(v: List<Int>?): List<Int>?
    suspend fun bytes(byteArray: ByteArray)
    suspend fun nullableBytes(byteArray: ByteArray)
    /**
     * The backend ignores arg and answers 42 for any input.
     */
    suspend fun answerToAnything(arg: String): Int
    /**
     * Both methods count an incoming flow of Int and return the count, so sending flowOf(1, 2, 3)
     * returns 3. The Sync variant collects inside the call itself. The Async variant collects in a
     * coroutine started with async in the backend's own scope and awaits it.
     */
    suspend fun incomingStreamSyncCollect(arg1: Flow<Int>): Int
    suspend fun incomingStreamAsyncCollect(arg1: Flow<Int>): Int
    /**
     * In the backend, outgoingStream emits a, b, c. bidirectionalStream maps each incoming string
     * to its reverse, so sending "ab" gets back "ba".
     */
    suspend fun outgoingStream(): Flow<String>
    suspend fun bidirectionalStream(arg1: Flow<String>): Flow<String>
    /**
     * The backend returns the very flow it received, so the caller gets the same elements in the
     * same order.
     */
    suspend fun echoStream(flow: Flow<Int>): Flow<Int>
    /**
     * Streams carried inside a data class and inside a flow. The backend counts each
     * PayloadWithStream as the size of its stream, and streamInStream adds those sizes up across
     * the outer flow.
     */
    suspend fun streamInDataClass(payloadWithStream: PayloadWithStream): Int
    suspend fun streamInStream(payloadWithStream: Flow<PayloadWithStream>): Int
    suspend fun streamOutDataClass(): PayloadWithStream
    /**
     * Nested results: a flow whose elements are themselves flows, here two flows of two strings
     * each.
     */
    suspend fun streamOfStreamsInReturn(): Flow<Flow<String>>
    suspend fun streamOfPayloadsInReturn(): Flow<PayloadWithStream>
    /**
     * PayloadWithPayload holds a flow of PayloadWithStream, so these calls carry streams two
     * levels deep. Counting one backend payloadWithPayload(i) gives 3 + 3 = 6 strings.
     */
    suspend fun streamInDataClassWithStream(payloadWithPayload: PayloadWithPayload): Int
    suspend fun streamInStreamWithStream(payloadWithPayload: Flow<PayloadWithPayload>): Int
    suspend fun returnPayloadWithPayload(): PayloadWithPayload
    suspend fun returnFlowPayloadWithPayload(): Flow<PayloadWithPayload>
    suspend fun bidirectionalFlowOfPayloadWithPayload(payloadWithPayload: Flow<PayloadWithPayload>): Flow<PayloadWithPayload>
    /**
     * getNInts emits 1 through n one at a time, and getNIntsBatched emits the same values in lists
     * of at most ten. An n of 0 or less gives an empty flow in both.
     */
    suspend fun getNInts(n: Int): Flow<Int>
    suspend fun getNIntsBatched(n: Int): Flow<List<Int>>
    /**
     * Emits true once and then suspends until the collector cancels, so this flow ends only by
     * cancellation.
     */
    suspend fun delayForever(): Flow<Boolean>
    /**
     * In the backend both methods throw. The first throws IllegalArgumentException with message.
     * The second throws IllegalStateException with message, whose cause is an
     * IllegalArgumentException reading "cause of " followed by message.
     */
    suspend fun throwsIllegalArgument(message: String)
    suspend fun throwsSerializableWithMessageAndCause(message: String)
    /**
     * Each overwrites the current value of the matching backend state flow, one, two or three
     * MutableStateFlow levels deep. Each flow starts at -1.
     */
    suspend fun emitNextForStateFlowOfInts(value: Int)
    suspend fun emitNextForStateFlowOfFlowsOfInts(value: Int)
    suspend fun emitNextForStateFlowOfFlowsOfFlowsOfInts(value: Int)
    /**
     * The backend turns the argument into a StateFlow with stateIn in its own scope. The call
     * returns once a first value exists, and the sharing keeps running until that scope is
     * cancelled.
     */
    suspend fun sharedFlowInFunction(sharedFlow: SharedFlow<Int>): StateFlow<Int>
    suspend fun stateFlowInFunction(stateFlow: StateFlow<Int>): StateFlow<Int>

    /** Client stub: every method runs its client-call closure. */
    @Suppress("ClassName", "PropertyName")
    class `$rpcServiceStub`(val __rpc_stub_id: Long, val __rpc_client: RPCClient) : KRPCTestService {
        // One nested type per method, holding that method's parameters as read-only properties
        // with the same names; methods without parameters get an object instead.
        object `empty$rpcMethod`
        object `returnType$rpcMethod`
        class `simpleWithParams$rpcMethod`(val name: String)
        object `genericReturnType$rpcMethod`
        object `doubleGenericReturnType$rpcMethod`
        class `paramsSingle$rpcMethod`(val arg1: String)
        class `paramsDouble$rpcMethod`(val arg1: String, val arg2: String)
        class `genericParams$rpcMethod`(val list: List<*>)
        class `doubleGenericParams$rpcMethod`(val arg1: List<List<String>>)
        class `mapParams$rpcMethod`(val arg1: Map<Int, TestClass>)
        class `customType$rpcMethod`(val arg1: TestClass)
        class `nullable$rpcMethod`(val arg1: String)
        class `nullableInt$rpcMethod`(val v: Int?)
        class `nullableList$rpcMethod`(val v: List<Int>?)
        class `bytes$rpcMethod`(val byteArray: ByteArray)
        class `nullableBytes$rpcMethod`(val byteArray: ByteArray)
        class `answerToAnything$rpcMethod`(val arg: String)
        class `incomingStreamSyncCollect$rpcMethod`(val arg1: Flow<Int>)
        class `incomingStreamAsyncCollect$rpcMethod`(val arg1: Flow<Int>)
        object `outgoingStream$rpcMethod`
        class `bidirectionalStream$rpcMethod`(val arg1: Flow<String>)
        class `echoStream$rpcMethod`(val flow: Flow<Int>)
        class `streamInDataClass$rpcMethod`(val payloadWithStream: PayloadWithStream)
        class `streamInStream$rpcMethod`(val payloadWithStream: Flow<*>)
        object `streamOutDataClass$rpcMethod`
        object `streamOfStreamsInReturn$rpcMethod`
        object `streamOfPayloadsInReturn$rpcMethod`
        class `streamInDataClassWithStream$rpcMethod`(val payloadWithPayload: PayloadWithPayload)
        class `streamInStreamWithStream$rpcMethod`(val payloadWithPayload: Flow<*>)
        object `returnPayloadWithPayload$rpcMethod`
        object `returnFlowPayloadWithPayload$rpcMethod`
        class `bidirectionalFlowOfPayloadWithPayload$rpcMethod`(val payloadWithPayload: Flow<PayloadWithPayload>)
        class `getNInts$rpcMethod`(val n: Int)
        class `getNIntsBatched$rpcMethod`(val n: Int)
        object `delayForever$rpcMethod`
        class `throwsIllegalArgument$rpcMethod`(val message: String)
        class `throwsSerializableWithMessageAndCause$rpcMethod`(val message: String)
        class `emitNextForStateFlowOfInts$rpcMethod`(val value: Int)
        class `emitNextForStateFlowOfFlowsOfInts$rpcMethod`(val value: Int)
        class `emitNextForStateFlowOfFlowsOfFlowsOfInts$rpcMethod`(val value: Int)
        class `sharedFlowInFunction$rpcMethod`(val sharedFlow: SharedFlow<Int>)
        class `stateFlowInFunction$rpcMethod`(val stateFlow: StateFlow<Int>)

        // Each override passes this stub and its arguments, in declaration order, to a closure
        // constructor and runs the closure as the coroutineScope block. The return type is
        // inferred from that block, so it must fit the interface's declared type. A failure inside
        // the block cancels the scope and is rethrown to the caller.
        override suspend fun empty() = coroutineScope(KRPCTestServiceRpcServiceStubEmptyInlinedScopedClientCallClosure(this))
        override suspend fun returnType() = coroutineScope(KRPCTestServiceRpcServiceStubReturnTypeInlinedScopedClientCallClosure(this))
        override suspend fun simpleWithParams(name: String) = coroutineScope(KRPCTestServiceRpcServiceStubSimpleWithParamsInlinedScopedClientCallClosure(this, name))
        override suspend fun genericReturnType() = coroutineScope(KRPCTestServiceRpcServiceStubGenericReturnTypeInlinedScopedClientCallClosure(this))
        override suspend fun doubleGenericReturnType() = coroutineScope(KRPCTestServiceRpcServiceStubDoubleGenericReturnTypeInlinedScopedClientCallClosure(this))
        override suspend fun paramsSingle(arg1: String) = coroutineScope(KRPCTestServiceRpcServiceStubParamsSingleInlinedScopedClientCallClosure(this, arg1))
        override suspend fun paramsDouble(arg1: String, arg2: String) = coroutineScope(KRPCTestServiceRpcServiceStubParamsDoubleInlinedScopedClientCallClosure(this, arg1, arg2))
        override suspend fun genericParams(list: List<String>) = coroutineScope(KRPCTestServiceRpcServiceStubGenericParamsInlinedScopedClientCallClosure(this, list))
        override suspend fun doubleGenericParams(arg1: List<List<String>>) = coroutineScope(KRPCTestServiceRpcServiceStubDoubleGenericParamsInlinedScopedClientCallClosure(this, arg1))
        override suspend fun mapParams(arg1: Map<Int, TestClass>) = coroutineScope(KRPCTestServiceRpcServiceStubMapParamsInlinedScopedClientCallClosure(this, arg1))
        override suspend fun customType(arg1: TestClass) = coroutineScope(KRPCTestServiceRpcServiceStubCustomTypeInlinedScopedClientCallClosure(this, arg1))
        override suspend fun nullable(arg1: String) = coroutineScope(KRPCTestServiceRpcServiceStubNullableInlinedScopedClientCallClosure(this, arg1))
        override suspend fun nullableInt(v: Int?) = coroutineScope(KRPCTestServiceRpcServiceStubNullableIntInlinedScopedClientCallClosure(this, v))
        override suspend fun nullableList(v: List<Int>?) = coroutineScope(KRPCTestServiceRpcServiceStubNullableListInlinedScopedClientCallClosure(this, v))
        override suspend fun bytes(byteArray: ByteArray) = coroutineScope(KRPCTestServiceRpcServiceStubBytesInlinedScopedClientCallClosure(this, byteArray))
        override suspend fun nullableBytes(byteArray: ByteArray) = coroutineScope(KRPCTestServiceRpcServiceStubNullableBytesInlinedScopedClientCallClosure(this, byteArray))
        override suspend fun answerToAnything(arg: String) = coroutineScope(KRPCTestServiceRpcServiceStubAnswerToAnythingInlinedScopedClientCallClosure(this, arg))
        // Flow arguments go to the closure untouched; the stub itself never collects them.
        override suspend fun incomingStreamSyncCollect(arg1: Flow<Int>) = coroutineScope(KRPCTestServiceRpcServiceStubIncomingStreamSyncCollectInlinedScopedClientCallClosure(this, arg1))
        override suspend fun incomingStreamAsyncCollect(arg1: Flow<Int>) = coroutineScope(KRPCTestServiceRpcServiceStubIncomingStreamAsyncCollectInlinedScopedClientCallClosure(this, arg1))
        override suspend fun outgoingStream() = coroutineScope(KRPCTestServiceRpcServiceStubOutgoingStreamInlinedScopedClientCallClosure(this))
        override suspend fun bidirectionalStream(arg1: Flow<String>) = coroutineScope(KRPCTestServiceRpcServiceStubBidirectionalStreamInlinedScopedClientCallClosure(this, arg1))
        override suspend fun echoStream(flow: Flow<Int>) = coroutineScope(KRPCTestServiceRpcServiceStubEchoStreamInlinedScopedClientCallClosure(this, flow))
        override suspend fun streamInDataClass(payloadWithStream: PayloadWithStream) = coroutineScope(KRPCTestServiceRpcServiceStubStreamInDataClassInlinedScopedClientCallClosure(this, payloadWithStream))
        override suspend fun streamInStream(payloadWithStream: Flow<PayloadWithStream>) = coroutineScope(KRPCTestServiceRpcServiceStubStreamInStreamInlinedScopedClientCallClosure(this, payloadWithStream))
        override suspend fun streamOutDataClass() = coroutineScope(KRPCTestServiceRpcServiceStubStreamOutDataClassInlinedScopedClientCallClosure(this))
        override suspend fun streamOfStreamsInReturn() = coroutineScope(KRPCTestServiceRpcServiceStubStreamOfStreamsInReturnInlinedScopedClientCallClosure(this))
        override suspend fun streamOfPayloadsInReturn() = coroutineScope(KRPCTestServiceRpcServiceStubStreamOfPayloadsInReturnInlinedScopedClientCallClosure(this))
        override suspend fun streamInDataClassWithStream(payloadWithPayload: PayloadWithPayload) = coroutineScope(KRPCTestServiceRpcServiceStubStreamInDataClassWithStreamInlinedScopedClientCallClosure(this, payloadWithPayload))
        override suspend fun streamInStreamWithStream(payloadWithPayload: Flow<PayloadWithPayload>) = coroutineScope(KRPCTestServiceRpcServiceStubStreamInStreamWithStreamInlinedScopedClientCallClosure(this, payloadWithPayload))
        override suspend fun returnPayloadWithPayload() = coroutineScope(KRPCTestServiceRpcServiceStubReturnPayloadWithPayloadInlinedScopedClientCallClosure(this))
        override suspend fun returnFlowPayloadWithPayload() = coroutineScope(KRPCTestServiceRpcServiceStubReturnFlowPayloadWithPayloadInlinedScopedClientCallClosure(this))
        override suspend fun bidirectionalFlowOfPayloadWithPayload(payloadWithPayload: Flow<PayloadWithPayload>) = coroutineScope(KRPCTestServiceRpcServiceStubBidirectionalFlowOfPayloadWithPayloadInlinedScopedClientCallClosure(this, payloadWithPayload))
        override suspend fun getNInts(n: Int) = coroutineScope(KRPCTestServiceRpcServiceStubGetNIntsInlinedScopedClientCallClosure(this, n))
        override suspend fun getNIntsBatched(n: Int) = coroutineScope(KRPCTestServiceRpcServiceStubGetNIntsBatchedInlinedScopedClientCallClosure(this, n))
        override suspend fun delayForever() = coroutineScope(KRPCTestServiceRpcServiceStubDelayForeverInlinedScopedClientCallClosure(this))
        override suspend fun throwsIllegalArgument(message: String) = coroutineScope(KRPCTestServiceRpcServiceStubThrowsIllegalArgumentInlinedScopedClientCallClosure(this, message))
        override suspend fun throwsSerializableWithMessageAndCause(message: String) = coroutineScope(KRPCTestServiceRpcServiceStubThrowsSerializableWithMessageAndCauseInlinedScopedClientCallClosure(this, message))
        override suspend fun emitNextForStateFlowOfInts(value: Int) = coroutineScope(KRPCTestServiceRpcServiceStubEmitNextForStateFlowOfIntsInlinedScopedClientCallClosure(this, value))
        override suspend fun emitNextForStateFlowOfFlowsOfInts(value: Int) = coroutineScope(KRPCTestServiceRpcServiceStubEmitNextForStateFlowOfFlowsOfIntsInlinedScopedClientCallClosure(this, value))
        override suspend fun emitNextForStateFlowOfFlowsOfFlowsOfInts(value: Int) = coroutineScope(KRPCTestServiceRpcServiceStubEmitNextForStateFlowOfFlowsOfFlowsOfIntsInlinedScopedClientCallClosure(this, value))
        override suspend fun sharedFlowInFunction(sharedFlow: SharedFlow<Int>) = coroutineScope(KRPCTestServiceRpcServiceStubSharedFlowInFunctionInlinedScopedClientCallClosure(this, sharedFlow))
        override suspend fun stateFlowInFunction(stateFlow: StateFlow<Int>) = coroutineScope(KRPCTestServiceRpcServiceStubStateFlowInFunctionInlinedScopedClientCallClosure(this, stateFlow))
    }
}
