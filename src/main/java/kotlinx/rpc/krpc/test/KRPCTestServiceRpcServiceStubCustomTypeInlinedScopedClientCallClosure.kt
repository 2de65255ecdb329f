/*
 * Wraps a customType call as a suspending function of a CoroutineScope, sending the stored
 * TestClass through the stub's client and returning the TestClass it yields.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

public class KRPCTestServiceRpcServiceStubCustomTypeInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val arg1: TestClass,
) : suspend (CoroutineScope) -> TestClass {
    override suspend fun invoke(scope: CoroutineScope): TestClass {
        val client = stub.__rpc_client

        // The last typeOf gives the expected result type, matching this function's TestClass
        // return.
        return client.call(
            RPCCall(
                "kotlinx.rpc.krpc.test.KRPCTestService",
                stub.__rpc_stub_id,
                "customType",
                RPCCall.Type.Method,
                KRPCTestService.`$rpcServiceStub`.`customType$rpcMethod`(arg1),
                typeOf<KRPCTestService.`$rpcServiceStub`.`customType$rpcMethod`>(),
                typeOf<TestClass>(),
            ),
        )
    }
}
