/*
 * Wraps the `echoStream` method and its Int flow in an RPCCall tagged with the stub's id, then
 * suspends on the stub's client for the returned flow.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

/** Sends the `echoStream` call with the given flow through the stub's client. */
class KRPCTestServiceRpcServiceStubEchoStreamInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val flow: Flow<Int>
) : suspend (CoroutineScope) -> Flow<Int> {
    override suspend fun invoke(scope: CoroutineScope): Flow<Int> {
        val client = stub.__rpc_client
        // The flow captured at construction travels inside the argument holder. The declared
        // result type is Flow<Int>, which matches the return type of invoke.
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "echoStream",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`echoStream$rpcMethod`(flow),
            typeOf<KRPCTestService.`$rpcServiceStub`.`echoStream$rpcMethod`>(),
            typeOf<Flow<Int>>()
        )
        return client.call(call)
    }
}
