/*
 * Wraps one remote genericReturnType call in a suspend function that takes a CoroutineScope and
 * returns List<String>, using the client and stub id held by the captured stub.
 */
package kotlinx.rpc.krpc.test

import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall

class KRPCTestServiceRpcServiceStubGenericReturnTypeInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`
) : suspend (CoroutineScope) -> List<String> {
    override suspend fun invoke(scope: CoroutineScope): List<String> {
        // typeOf keeps the String type argument of the result, which JVM erasure alone would lose.
        return stub.__rpc_client.call(RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "genericReturnType",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`genericReturnType$rpcMethod`,
            typeOf<KRPCTestService.`$rpcServiceStub`.`genericReturnType$rpcMethod`>(),
            typeOf<List<String>>()
        ))
    }
}
