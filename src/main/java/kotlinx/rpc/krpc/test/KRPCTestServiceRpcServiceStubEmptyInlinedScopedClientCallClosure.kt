/*
 * Issues the parameterless `empty` method as an RPCCall tagged with the stub's id, then suspends
 * on the stub's client until it finishes.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

/** Sends the `empty` call through the stub's client. */
class KRPCTestServiceRpcServiceStubEmptyInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val client = stub.__rpc_client
        // The argument holder is a bare object because the method takes nothing, and
        // typeOf<Unit>() marks that no value comes back.
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "empty",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`empty$rpcMethod`,
            typeOf<KRPCTestService.`$rpcServiceStub`.`empty$rpcMethod`>(),
            typeOf<Unit>()
        )
        return client.call(call)
    }
}
