/*
 * Wraps one returnFlowPayloadWithPayload request on the given stub as a suspending function of a
 * CoroutineScope, returning the Flow<PayloadWithPayload> that the stub's client yields.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

class KRPCTestServiceRpcServiceStubReturnFlowPayloadWithPayloadInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
) : suspend (CoroutineScope) -> Flow<PayloadWithPayload> {
    override suspend fun invoke(scope: CoroutineScope): Flow<PayloadWithPayload> {
        val client = stub.__rpc_client
        // No arguments are sent, so the method object is referenced directly, and typeOf records
        // the full generic type Flow<PayloadWithPayload>, which a plain class reference would
        // reduce to Flow and lose the element type.
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "returnFlowPayloadWithPayload",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`returnFlowPayloadWithPayload$rpcMethod`,
            typeOf<KRPCTestService.`$rpcServiceStub`.`returnFlowPayloadWithPayload$rpcMethod`>(),
            typeOf<Flow<PayloadWithPayload>>(),
        )

        return client.call<Flow<PayloadWithPayload>>(call)
    }
}
