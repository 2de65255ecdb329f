/*
 * Wraps a nullable call with a captured String argument in a suspend function of CoroutineScope
 * that returns a TestClass or null.
 */
package kotlinx.rpc.krpc.test

import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall

class KRPCTestServiceRpcServiceStubNullableInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
	private val arg1: String
) : suspend (CoroutineScope) -> TestClass? {
    override suspend fun invoke(scope: CoroutineScope): TestClass? {
        // typeOf<TestClass?>() marks the result type as nullable, so a null reply still matches
        // the declared return type of invoke.
        return stub.__rpc_client.call(RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "nullable",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`nullable$rpcMethod`(arg1),
            typeOf<KRPCTestService.`$rpcServiceStub`.`nullable$rpcMethod`>(),
            typeOf<TestClass?>()
        ))
    }
}
