/*
 * Wraps a stub as a suspending function that builds an RPCCall for `returnType` and returns the
 * String the stub's client yields.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

/** Sends the client call for `returnType` through the stub's client. */
class KRPCTestServiceRpcServiceStubReturnTypeInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        val client = stub.__rpc_client
        // The call holds the service name, stub id, method name and kind, argument object with its
        // type, and String as result type.
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "returnType",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`returnType$rpcMethod`,
            typeOf<KRPCTestService.`$rpcServiceStub`.`returnType$rpcMethod`>(),
            typeOf<String>(),
        )
        // Suspends until the client returns the result; any exception from the client reaches the
        // caller unchanged.
        return client.call(call)
    }
}
