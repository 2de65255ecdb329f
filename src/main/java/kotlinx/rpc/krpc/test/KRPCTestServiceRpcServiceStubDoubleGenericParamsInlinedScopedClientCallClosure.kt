/*
 * Wraps a doubleGenericParams call as a suspending function of a CoroutineScope, passing the
 * stored List<List<String>> through the stub's client with a Unit result.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

public class KRPCTestServiceRpcServiceStubDoubleGenericParamsInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val arg1: List<List<String>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val client = stub.__rpc_client

        // Only the argument object's type and Unit are recorded, and the nested List<List<String>>
        // travels inside that object.
        return client.call(
            RPCCall(
                "kotlinx.rpc.krpc.test.KRPCTestService",
                stub.__rpc_stub_id,
                "doubleGenericParams",
                RPCCall.Type.Method,
                KRPCTestService.`$rpcServiceStub`.`doubleGenericParams$rpcMethod`(arg1),
                typeOf<KRPCTestService.`$rpcServiceStub`.`doubleGenericParams$rpcMethod`>(),
                typeOf<Unit>(),
            ),
        )
    }
}
