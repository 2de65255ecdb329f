/*
 * Wraps one streamInDataClassWithStream call as a suspend function of a CoroutineScope. It puts
 * the captured PayloadWithPayload into the method's argument object and returns the Int that the
 * stub's client gives for the call.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

/** Sends the client call for `streamInDataClassWithStream` through the stub's client. */
class KRPCTestServiceRpcServiceStubStreamInDataClassWithStreamInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val payloadWithPayload: PayloadWithPayload,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        val client = stub.__rpc_client
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "streamInDataClassWithStream",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`streamInDataClassWithStream$rpcMethod`(payloadWithPayload),
            typeOf<KRPCTestService.`$rpcServiceStub`.`streamInDataClassWithStream$rpcMethod`>(),
            typeOf<Int>(),
        )
        // The result is whatever client.call yields for this RPCCall, typed as Int by the declared
        // return type.
        return client.call(call)
    }
}
