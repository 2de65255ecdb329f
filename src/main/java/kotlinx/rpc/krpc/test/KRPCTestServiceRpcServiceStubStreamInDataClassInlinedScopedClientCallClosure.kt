/*
 * Wraps one streamInDataClass call as a suspend function of a CoroutineScope, sending the captured
 * PayloadWithStream through the stub's client and returning its Int result.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

/** Sends the client call for `streamInDataClass` through the stub's client. */
class KRPCTestServiceRpcServiceStubStreamInDataClassInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val payloadWithStream: PayloadWithStream,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        val client = stub.__rpc_client
        // The service is named by its fully qualified name, and the call is marked with the Method
        // type of RPCCall.Type.
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "streamInDataClass",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`streamInDataClass$rpcMethod`(payloadWithStream),
            typeOf<KRPCTestService.`$rpcServiceStub`.`streamInDataClass$rpcMethod`>(),
            typeOf<Int>(),
        )
        return client.call(call)
    }
}
