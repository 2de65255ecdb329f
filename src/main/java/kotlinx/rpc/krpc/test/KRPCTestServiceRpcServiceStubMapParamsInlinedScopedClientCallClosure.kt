/*
 * Wraps a mapParams call that carries a captured Map<Int, TestClass> in a suspend function of
 * CoroutineScope that has no result.
 */
package kotlinx.rpc.krpc.test

import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall

class KRPCTestServiceRpcServiceStubMapParamsInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
	private val arg1: Map<Int, TestClass>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The result type is given as typeOf<Unit>(), so invoke returns Unit, and the map is
        // handed to the method data object.
        return stub.__rpc_client.call(RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "mapParams",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`mapParams$rpcMethod`(arg1),
            typeOf<KRPCTestService.`$rpcServiceStub`.`mapParams$rpcMethod`>(),
            typeOf<Unit>()
        ))
    }
}
