/*
 * Wraps one stateFlowInFunction call as a suspend function of a CoroutineScope. It puts the
 * captured StateFlow<Int> in the method's argument object, builds an RPCCall under the stub's id,
 * and returns the StateFlow<Int> from the stub's client.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

/** Sends the client call for `stateFlowInFunction` through the stub's client. */
class KRPCTestServiceRpcServiceStubStateFlowInFunctionInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val stateFlow: StateFlow<Int>,
) : suspend (CoroutineScope) -> StateFlow<Int> {
    override suspend fun invoke(scope: CoroutineScope): StateFlow<Int> {
        // The client and stub id are read from the stub at each invocation, not at construction.
        val client = stub.__rpc_client
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "stateFlowInFunction",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`stateFlowInFunction$rpcMethod`(stateFlow),
            typeOf<KRPCTestService.`$rpcServiceStub`.`stateFlowInFunction$rpcMethod`>(),
            typeOf<StateFlow<Int>>(),
        )
        return client.call(call)
    }
}
