/*
 * Turns a getNIntsBatched call with its captured n into a suspend function of CoroutineScope that
 * yields the Flow<List<Int>> returned by the stub's client.
 */
package kotlinx.rpc.krpc.test

import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.rpc.RPCCall

class KRPCTestServiceRpcServiceStubGetNIntsBatchedInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
	private val n: Int
) : suspend (CoroutineScope) -> Flow<List<Int>> {
    override suspend fun invoke(scope: CoroutineScope): Flow<List<Int>> {
        // n is wrapped in the method data object, and both that object's type and the nested
        // Flow<List<Int>> result type go along as reflected types.
        return stub.__rpc_client.call(RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "getNIntsBatched",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`getNIntsBatched$rpcMethod`(n),
            typeOf<KRPCTestService.`$rpcServiceStub`.`getNIntsBatched$rpcMethod`>(),
            typeOf<Flow<List<Int>>>()
        ))
    }
}
