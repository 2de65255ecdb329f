/*
 * Passes a captured list of any element type to the `genericParams` method in an RPCCall tagged
 * with the stub's id, suspending on the stub's client until it finishes.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

/** Sends the `genericParams` call with the given list through the stub's client. */
class KRPCTestServiceRpcServiceStubGenericParamsInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val list: List<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val client = stub.__rpc_client
        // The list is typed List<*>, so its element type is not fixed here. Only the holder type
        // and Unit are given to typeOf.
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "genericParams",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`genericParams$rpcMethod`(list),
            typeOf<KRPCTestService.`$rpcServiceStub`.`genericParams$rpcMethod`>(),
            typeOf<Unit>()
        )
        return client.call(call)
    }
}
