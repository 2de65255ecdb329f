/*
 * Packs the no-argument `doubleGenericReturnType` method into an RPCCall tagged with the stub's
 * id, then suspends on the stub's client for the result.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

/** Sends the `doubleGenericReturnType` call through the stub's client. */
class KRPCTestServiceRpcServiceStubDoubleGenericReturnTypeInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`
) : suspend (CoroutineScope) -> List<List<String>> {
    override suspend fun invoke(scope: CoroutineScope): List<List<String>> {
        val client = stub.__rpc_client
        // The method takes no parameters, so the argument holder is a bare object. typeOf keeps
        // both generic levels of List<List<String>>, not just List.
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "doubleGenericReturnType",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`doubleGenericReturnType$rpcMethod`,
            typeOf<KRPCTestService.`$rpcServiceStub`.`doubleGenericReturnType$rpcMethod`>(),
            typeOf<List<List<String>>>()
        )
        return client.call(call)
    }
}
