/*
 * Turns an incomingStreamSyncCollect call into a suspend function of CoroutineScope that passes
 * along the captured Flow<Int> and returns the Int that the stub's client produces.
 */
package kotlinx.rpc.krpc.test

import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.rpc.RPCCall

class KRPCTestServiceRpcServiceStubIncomingStreamSyncCollectInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
	private val arg1: Flow<Int>
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        // The call is marked as a method call, and the Flow argument is handed to the method data
        // object before the request is built.
        return stub.__rpc_client.call(RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "incomingStreamSyncCollect",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`incomingStreamSyncCollect$rpcMethod`(arg1),
            typeOf<KRPCTestService.`$rpcServiceStub`.`incomingStreamSyncCollect$rpcMethod`>(),
            typeOf<Int>()
        ))
    }
}
