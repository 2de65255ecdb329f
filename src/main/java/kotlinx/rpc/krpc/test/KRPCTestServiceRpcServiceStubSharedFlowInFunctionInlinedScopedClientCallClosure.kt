/*
 * Wraps one sharedFlowInFunction call as a suspend function of a CoroutineScope. The SharedFlow
 * captured at construction goes into the call's argument object, and the call is sent through the
 * stub's client, which gives back a StateFlow<Int>.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

/** Sends the client call for `sharedFlowInFunction` through the stub's client. */
class KRPCTestServiceRpcServiceStubSharedFlowInFunctionInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val sharedFlow: SharedFlow<Int>,
) : suspend (CoroutineScope) -> StateFlow<Int> {
    override suspend fun invoke(scope: CoroutineScope): StateFlow<Int> {
        val client = stub.__rpc_client
        // The last two arguments give the argument object's type and the StateFlow<Int> result
        // type for the call.
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "sharedFlowInFunction",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`sharedFlowInFunction$rpcMethod`(sharedFlow),
            typeOf<KRPCTestService.`$rpcServiceStub`.`sharedFlowInFunction$rpcMethod`>(),
            typeOf<StateFlow<Int>>(),
        )
        return client.call(call)
    }
}
