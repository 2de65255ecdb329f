/*
 * Sends the Int captured at construction as the `emitNextForStateFlowOfInts` argument in an
 * RPCCall tagged with the stub's id, suspending on the stub's client until it completes.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

/** Sends the `emitNextForStateFlowOfInts` call through the stub's client. */
class KRPCTestServiceRpcServiceStubEmitNextForStateFlowOfIntsInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val value: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val client = stub.__rpc_client
        // Unit is given as the result type, so the call yields no value and invoke returns Unit.
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "emitNextForStateFlowOfInts",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`emitNextForStateFlowOfInts$rpcMethod`(value),
            typeOf<KRPCTestService.`$rpcServiceStub`.`emitNextForStateFlowOfInts$rpcMethod`>(),
            typeOf<Unit>()
        )
        return client.call(call)
    }
}
