/*
 * Wraps a bidirectionalStream call as a suspending function of a CoroutineScope that sends a Flow
 * of String through the stub's client and returns its Flow of String.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

public class KRPCTestServiceRpcServiceStubBidirectionalStreamInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val arg1: Flow<String>,
) : suspend (CoroutineScope) -> Flow<String> {
    override suspend fun invoke(scope: CoroutineScope): Flow<String> {
        val client = stub.__rpc_client

        // Service name, stub id and method name identify the target, and the reified types
        // describe the argument object and the Flow<String> result.
        return client.call(
            RPCCall(
                "kotlinx.rpc.krpc.test.KRPCTestService",
                stub.__rpc_stub_id,
                "bidirectionalStream",
                RPCCall.Type.Method,
                KRPCTestService.`$rpcServiceStub`.`bidirectionalStream$rpcMethod`(arg1),
                typeOf<KRPCTestService.`$rpcServiceStub`.`bidirectionalStream$rpcMethod`>(),
                typeOf<Flow<String>>(),
            ),
        )
    }
}
