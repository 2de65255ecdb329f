/*
 * Wraps one outgoingStream request on the given stub as a suspending function of a CoroutineScope,
 * returning a Flow<String> obtained from the stub's client.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

class KRPCTestServiceRpcServiceStubOutgoingStreamInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
) : suspend (CoroutineScope) -> Flow<String> {
    override suspend fun invoke(scope: CoroutineScope): Flow<String> {
        val client = stub.__rpc_client
        // The method takes no arguments, so the method object itself is passed rather than
        // constructed with values.
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "outgoingStream",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`outgoingStream$rpcMethod`,
            typeOf<KRPCTestService.`$rpcServiceStub`.`outgoingStream$rpcMethod`>(),
            typeOf<Flow<String>>(),
        )

        return client.call<Flow<String>>(call)
    }
}
