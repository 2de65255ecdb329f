/*
 * Wraps one returnPayloadWithPayload call as a suspend function of a CoroutineScope. Invoking it
 * builds an RPCCall from the stub's id and sends it through the stub's client.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

/** Sends the client call for `returnPayloadWithPayload` through the stub's client. */
class KRPCTestServiceRpcServiceStubReturnPayloadWithPayloadInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
) : suspend (CoroutineScope) -> PayloadWithPayload {
    override suspend fun invoke(scope: CoroutineScope): PayloadWithPayload {
        val client = stub.__rpc_client
        // The method has no arguments to carry, so the `$rpcMethod` type is passed as a value
        // instead of being constructed.
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "returnPayloadWithPayload",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`returnPayloadWithPayload$rpcMethod`,
            typeOf<KRPCTestService.`$rpcServiceStub`.`returnPayloadWithPayload$rpcMethod`>(),
            typeOf<PayloadWithPayload>(),
        )
        return client.call(call)
    }
}
