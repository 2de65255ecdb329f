/*
 * Turns an incomingStreamAsyncCollect call into a suspend function of CoroutineScope that sends
 * the captured Flow<Int> argument and returns the Int result from the stub's client.
 */
package kotlinx.rpc.krpc.test

import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.rpc.RPCCall

class KRPCTestServiceRpcServiceStubIncomingStreamAsyncCollectInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
	private val arg1: Flow<Int>
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        // The Flow object itself is put in the method data object, and typeOf<Int>() gives the
        // client the expected result type.
        return stub.__rpc_client.call(RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "incomingStreamAsyncCollect",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`incomingStreamAsyncCollect$rpcMethod`(arg1),
            typeOf<KRPCTestService.`$rpcServiceStub`.`incomingStreamAsyncCollect$rpcMethod`>(),
            typeOf<Int>()
        ))
    }
}
