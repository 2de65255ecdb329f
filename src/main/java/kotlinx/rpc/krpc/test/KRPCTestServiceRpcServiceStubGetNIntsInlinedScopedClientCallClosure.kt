/*
 * Turns a getNInts call with its captured n into a suspend function of CoroutineScope that returns
 * the Flow<Int> given back by the stub's client.
 */
package kotlinx.rpc.krpc.test

import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.rpc.RPCCall

class KRPCTestServiceRpcServiceStubGetNIntsInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
	private val n: Int
) : suspend (CoroutineScope) -> Flow<Int> {
    override suspend fun invoke(scope: CoroutineScope): Flow<Int> {
        // The RPCCall names the service, this stub instance and the method, and n travels inside
        // the method data object.
        return stub.__rpc_client.call(RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "getNInts",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`getNInts$rpcMethod`(n),
            typeOf<KRPCTestService.`$rpcServiceStub`.`getNInts$rpcMethod`>(),
            typeOf<Flow<Int>>()
        ))
    }
}
